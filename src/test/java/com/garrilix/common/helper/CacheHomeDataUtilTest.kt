package com.garrilix.common.helper

import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeWifi
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.mvvm.room.manager.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CacheHomeDataUtilTest {

    /**
     * Six entries: user info, an entry with no type, unknown type 99, a task group with two tasks,
     * an empty task group, and type 12. Only three of them are kept.
     */
    private val home = """{"list":[
        {"type":1,"data":{"nickname":"Ann","gold":120,"residuetime":30,"isOldUser":true}},
        {"data":{}},
        {"type":99},
        {"type":4,"data":{"list":[{"title":"a","apkPackagename":""},{"title":"b"}]}},
        {"type":4,"data":{"list":[]}},
        {"type":12}
    ]}"""

    @Before
    fun setUp() {
        AppConstants.appContext = RuntimeEnvironment.getApplication()
    }

    /**
     * The stored rows, once the save has written [expectedData] and parsed it into [itemCount]
     * items; the app reads the database off the main thread, and so does this.
     */
    private fun savedRows(expectedData: String, itemCount: Int): List<String> = runBlocking(Dispatchers.IO) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            val rows = DatabaseManager.database().homeCacheDao().all.map { it.data }
            // The saved row shows up before the background parse finishes, so the wait also checks
            // the parsed item count.
            if (rows.contains(expectedData) && CacheHomeDataUtil.homeItems?.size == itemCount) return@runBlocking rows
            Thread.sleep(20)
        }
        throw AssertionError("the home response was not stored")
    }

    private fun loadCached() = runBlocking(Dispatchers.IO) { CacheHomeDataUtil.loadCachedHomeData() }

    @Test
    fun storesHomeResponseGivesItBackAndKeepsOnlyTheLatest() {
        CacheHomeDataUtil.saveHomeData(home)
        // Exactly one row was written.
        assertEquals(listOf(home), savedRows(home, 3))

        val items = loadCached()!!
        // untyped, unknown and empty task entries are left out
        assertEquals(listOf(NewHomeMainUserInfo::class.java, HomeTask::class.java, HomeWifi::class.java), items.map { it.javaClass })
        // Comes from the user-info entry's residuetime of 30.
        assertEquals(30, CacheHomeDataUtil.residueTime)
        assertEquals("Ann", CacheHomeDataUtil.userInfo!!.data.nickname)
        val tasks = (items[1] as HomeTask).data.list
        // The first task is flagged first, and the last task is flagged last.
        assertTrue(tasks[0].isFirst && !tasks[0].isLast && tasks[1].isLast)

        // the table holds one row: a later response overwrites it
        val later = """{"list":[{"type":12}]}"""
        CacheHomeDataUtil.saveHomeData(later)
        assertEquals(listOf(later), savedRows(later, 1))
        assertEquals(1, loadCached()!!.size)
    }
}
