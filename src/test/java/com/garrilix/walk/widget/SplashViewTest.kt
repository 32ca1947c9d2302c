package com.garrilix.walk.widget

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.garrilix.ad.msdk.MSdkInitializer
import com.garrilix.common.app.AppConstants
import com.garrilix.common.event.SplashCloseEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import unnamed.SpUtils
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashViewTest {

    /** What the splash page hears: the close listener's calls and the close events. */
    class Page {
        var closes = 0
        var events = 0

        @Subscribe
        fun on(event: SplashCloseEvent) {
            events++
        }
    }

    private val page = Page()
    private lateinit var activity: FragmentActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppConstants.appContext = app
        AppConstants.vip = false
        AppConstants.adSwitchOff = false
        // The ad SDK is initialized and idled before the splash asks it for an ad.
        MSdkInitializer.initialize(app, true)
        idle()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Registered per test and unregistered in tearDown, so one test's page never counts
        // another test's events.
        EventBus.getDefault().register(page)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(page)
        AppConstants.adSwitchOff = false
    }

    private fun openSplash(): SplashView = SplashView(activity).apply {
        setCloseListener { page.closes++ }
        show2()
    }

    @Test
    fun shownAndClosedSplashAdClosesTheSplash() {
        SpUtils.putInt("KEY_TO_MAIN_ACTIVITY", 0)
        val splash = openSplash()
        idle()

        // The ad draws into the first child of the splash's first child.
        val adContainer = (splash.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        assertTrue("the ad drew into the splash", adContainer.childCount > 0)
        // One shown and closed ad must give exactly one close event and one listener call.
        assertEquals(1, page.events)
        assertEquals(1, page.closes)
        assertEquals(View.GONE, splash.visibility)
    }

    @Test
    fun withTheAdSwitchOffTheSplashClosesAtOnce() {
        AppConstants.adSwitchOff = true
        SpUtils.putInt("KEY_TO_MAIN_ACTIVITY", 0)
        val splash = openSplash()
        // 100 ms is enough because with the switch off the close does not wait for an ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals(View.GONE, splash.visibility)
        assertEquals(1, page.events)
        // Here only some listener call is required; more than one still passes.
        assertTrue(page.closes > 0)
    }
}
