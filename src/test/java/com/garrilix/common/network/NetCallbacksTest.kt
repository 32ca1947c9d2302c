package com.garrilix.common.network

import android.os.Looper
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.event.LoginExpiredEvent
import com.garrilix.common.helper.CacheHomeDataUtil
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.walk.server.StandInServer
import com.zzxy.httplibrary.HttpConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppConfigRequest
import unnamed.SpUtils
import unnamed.StatusCallback
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class NetCallbacksTest {
    private lateinit var server: StandInServer
    /**
     * Counts LoginExpiredEvent posts while this test is registered on the bus.
     */
    private var loginExpired = 0

    @Before
    fun setUp() {
        AppConstants.appContext = RuntimeEnvironment.getApplication()
        server = StandInServer.start(0)
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
        UserManager.getInstance().setUid("u1")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Subscribe
    fun onLoginExpired(event: LoginExpiredEvent) {
        loginExpired++
    }

    /** Runs the main looper, where Retrofit delivers results, until [done] holds. */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // Fails after 10 s. The sleep lets the HTTP thread answer, and idle then delivers the
        // callback.
        while (!done()) {
            assertTrue("no answer in time", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private class Outcome : NetCallbacks.ResultCallback<Any> {
        var success: Any? = null
        var error: Triple<Boolean, Int, String>? = null
        /**
         * Unit stands in for a null body, so that a success with no data still counts as done.
         */
        override fun onSuccess(data: Any?, status: Int, msg: String?) { success = data ?: Unit }
        override fun onError(serverError: Boolean, errCode: Int, errMsg: String) { error = Triple(serverError, errCode, errMsg) }
        val done get() = success != null || error != null
    }

    private fun post(path: String, params: Map<String, String> = emptyMap()): Outcome {
        val outcome = Outcome()
        NetCallbacks().post(path, HashMap(params), Any::class.java, outcome)
        await { outcome.done }
        return outcome
    }

    @Test
    fun configIsAppliedAndTheHomeFeedCached() {
        var answered = false
        AppConfigRequest(object : StatusCallback {
            override fun onSuccess(statusCode: Int, body: String?) { answered = true }
            override fun onFail(statusCode: Int, body: String?) {}
        }).cancelRequest()
        await { answered }

        assertTrue(AppConfigRequest.appConfig.tab_list.isNotEmpty())
        assertEquals(0, SpUtils.getInt("KEY_TO_MAIN_ACTIVITY", -1))
        // after the config, the home feed is fetched and stored for the next start; the save parses
        // it afterwards in the background, done once the feed's last entry (the task group) is in
        // (a parse still running would otherwise run into the next test's)
        await { runBlocking(Dispatchers.IO) { DatabaseManager.database().homeCacheDao().all.isNotEmpty() } }
        await { CacheHomeDataUtil.homeItems?.lastOrNull() is HomeTask }
    }

    @Test
    fun serverRulesHttpFailuresAndLoginExpiry() {
        // The first sign-in of the day succeeds. The same call again is refused by the server's
        // rules.
        assertTrue(post("Sign/cycgqd").success != null)
        // the body's failure status comes back as a server error with its message
        val again = post("Sign/cycgqd").error!!
        assertEquals(true, again.first)
        assertTrue(again.second != 200 && again.third.isNotEmpty())

        // An HTTP failure is reported with serverError false, the status code and the status text.
        assertEquals(Triple(false, 404, "Not Found"), post("No/such").error)

        EventBus.getDefault().register(this)
        SpUtils.putString("KEY_USER_TOKEN", "expired")
        assertEquals(80001, post("Index/appConfig").error!!.second)
        assertEquals(1, loginExpired)
        EventBus.getDefault().unregister(this)

        // With the server gone the connection fails, which is reported as false and -1 with no
        // HTTP status.
        server.stop()
        val offline = post("Index/appConfig").error!!
        assertEquals(false to -1, offline.first to offline.second)
    }
}
