package com.garrilix.walk.guide

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.walk.R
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
import unnamed.SpUtils

@RunWith(RobolectricTestRunner::class)
class HomeGuideTest {

    class Recorder {
        val events = mutableListOf<HomeGuideEvent>()

        @Subscribe
        fun on(event: HomeGuideEvent) {
            events += event
        }
    }

    private val recorder = Recorder()

    @Before
    fun setUp() {
        AppConstants.appContext = RuntimeEnvironment.getApplication()
        EventBus.getDefault().register(recorder)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(recorder)
    }

    /**
     * DOWN then UP at one point and one time make a tap. Each event is recycled after dispatch.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(now, now, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    @Test
    fun withdrawGuideShowsOnceAndNotAgainAfterItsMark() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = FrameLayout(activity)
        val target = View(activity).apply { id = R.id.money_withdraw_lay }
        // The target is 200 by 100 at (50, 300).
        root.addView(target, FrameLayout.LayoutParams(200, 100).apply { leftMargin = 50; topMargin = 300 })
        activity.setContentView(root)
        shadowOf(Looper.getMainLooper()).idle()
        val decor = activity.window.decorView as ViewGroup
        // The guide adds one layer to the decor, and it is counted against this.
        val before = decor.childCount

        GuideMainUtils.showGuide4(root, activity)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(GuideMainUtils.getGuideShowing())
        assertEquals(before + 1, decor.childCount)
        assertEquals(HomeGuideEvent.Status.START, recorder.events.last().status)

        // A tap on the highlighted target ends the guide and marks it as seen.
        val layer = decor.getChildAt(decor.childCount - 1)
        // The target's window position minus the layer's, plus half of 200 by 100, gives the
        // target's centre in the layer's coordinates: +100, +50.
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val self = IntArray(2).also { layer.getLocationInWindow(it) }
        tap(layer, at[0] - self[0] + 100f, at[1] - self[1] + 50f)

        assertFalse(GuideMainUtils.getGuideShowing())
        assertEquals(before, decor.childCount)
        // This mark is what stops the guide showing again.
        assertTrue(SpUtils.getBoolean("KEY_WALK_MAIN_GUIDE_4", false))
        assertEquals(HomeGuideEvent.Status.END, recorder.events.last().status)

        // Once marked, the guide only reports its end.
        recorder.events.clear()
        GuideMainUtils.showGuide4(root, activity)
        // A marked guide adds no layer and does not set the showing flag.
        assertFalse(GuideMainUtils.getGuideShowing())
        assertEquals(before, decor.childCount)
        assertEquals(listOf(HomeGuideEvent.Status.END), recorder.events.map { it.status })
    }
}
