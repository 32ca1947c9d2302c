package com.garrilix.answer.fragment

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.R
import com.garrilix.common.app.AppConstants
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.walk.server.StandInServer
import com.zzxy.httplibrary.HttpConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.UserManager

/** The quiz's wallet, opened as the result panel's wallet button opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class UserWalletFragmentTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        AppConstants.appContext = RuntimeEnvironment.getApplication()
        // No clock is passed here, unlike the tests that need a chosen day.
        server = StandInServer.start(0)
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
        UserManager.getInstance().setUid("u1")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("no answer in time", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun walletListsTheBalanceAndTheWithdrawRules() {
        // This activity only supplies the context for the page's intent.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = BaseReplaceFragmentActivity.newIntent(UserWalletFragment(), host)
        val page = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
        val levels = page.findViewById<RecyclerView>(R.id.recyclerView)!!
        await { (levels.adapter?.itemCount ?: 0) > 0 }
        // A spec of 0 is unspecified on both sides. Measuring and laying out by hand lets view
        // holders exist for the row checks below.
        levels.measure(0, 0)
        levels.layout(0, 0, 1080, 4000)
        assertEquals("0.5", page.findViewById<TextView>(R.id.goldTv)!!.text.toString())
        // Five withdraw levels are listed, and three items sit in the grid below.
        assertEquals(5, levels.adapter!!.itemCount)
        val first = levels.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("闯过10关可提现0.30元", first.findViewById<TextView>(R.id.taskTargetTextTv)!!.text.toString())
        assertEquals(3, page.findViewById<RecyclerView>(R.id.gridView)!!.adapter!!.itemCount)
    }
}
