package com.garrilix.walk.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garrilix.ad.msdk.MSdkInitializer
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.event.TaskRewardEvent
import com.garrilix.walk.R
import com.walk.home.Phone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.SpUtils
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RedPacketDialogsTest {

    class Recorder {
        val events = mutableListOf<Any>()

        @Subscribe
        fun on(event: TaskRewardEvent) {
            events += event
        }

        @Subscribe
        fun on(event: GoldCloseEvent) {
            events += event
        }
    }

    private val recorder = Recorder()
    private lateinit var page: ActivityController<FragmentActivity>
    private lateinit var activity: FragmentActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppConstants.appContext = app
        AppConstants.vip = false
        AppConstants.adSwitchOff = false
        MSdkInitializer.initialize(app, true)
        idle()
        page = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity = page.get()
        EventBus.getDefault().register(recorder)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(recorder)
    }

    @Test
    fun zeroThresholdPacketOpensItselfWhenItsCountdownEnds() {
        val dialog = NewLmkHongbaoDialogFragment.newInstance()
        dialog.showWithTask(activity.supportFragmentManager, "lmk", "task-9", 77, 2000)
        idle()
        val desc = dialog.requireView().findViewById<TextView>(R.id.descTv)!!
        assertEquals("2s后自动开启", desc.text.toString())
        assertTrue(recorder.events.none { it is TaskRewardEvent })

        // two seconds on, the packet opens as a tap would: the reward video plays and its reward
        // names the packet's position
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        Phone().settle()

        val reward = recorder.events.filterIsInstance<TaskRewardEvent>().single()
        assertEquals(77, reward.position)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun walkingGoldAddsToTheUsersGold() {
        SpUtils.putString("KEY_USER_GOLD", "1200")
        val dialog = ShowRandomGoldDialogFragment.newInstance()
        dialog.setData(GoldBean().apply { gold = 300; btn_text = "开心收下" }, 0, false, "走路奖励")
        dialog.show(activity.supportFragmentManager, "gold")
        idle()

        assertEquals("1500", SpUtils.getString("KEY_USER_GOLD", "0"))
        val view = dialog.requireView()
        assertEquals("1500", view.findViewById<TextView>(R.id.userGoldTv)!!.text.toString())
        assertEquals("≈0.15元", view.findViewById<TextView>(R.id.userMoneyTv)!!.text.toString())

        view.findViewById<View>(R.id.doubleBtnLay)!!.performClick()
        idle()
        assertEquals("走路奖励", recorder.events.filterIsInstance<GoldCloseEvent>().single().name)
        assertFalse(dialog.isAdded)

        // shown again, then rebuilt by the system (as on a rotation): with no reward to show it
        // closes, and the gold is added once
        ShowRandomGoldDialogFragment.newInstance().apply { setData(GoldBean().apply { gold = 300 }, 0, false, "") }
            .show(activity.supportFragmentManager, "gold")
        idle()
        val rebuilt = page.recreate().get()
        idle()
        assertEquals(null, rebuilt.supportFragmentManager.findFragmentByTag("gold"))
        assertEquals("1800", SpUtils.getString("KEY_USER_GOLD", "0"))
    }
}
