package com.garrilix.ad.msdk

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrilix.ad.msdk.presenter.AdLoader
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.ad.msdk.presenter.InnerSplashPresenter
import com.garrilix.common.app.AppConstants
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.EventCodes
import com.garrilix.common.event.SleepRecordUnlockEvent
import com.garrilix.common.event.VideoAdEvent
import com.garrilix.common.utils.AdSwitchStrategy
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
import unnamed.AdCallback
import unnamed.AdLoadListener
import unnamed.AdShowListener
import unnamed.RewardVideoDispatcher
import unnamed.SpUtils

/**
 * JUnit makes a new instance for each test, so the recorder starts empty in each.
 */
@RunWith(RobolectricTestRunner::class)
class AdFlowTest {

    /** The events the ad flows post, in order. */
    class Recorder {
        val events = mutableListOf<Any>()

        @Subscribe
        fun on(event: ContinueEvent) {
            events += event
        }

        @Subscribe
        fun on(event: AdSkipEvent) {
            events += event
        }

        @Subscribe
        fun on(event: VideoAdEvent) {
            events += event
        }

        @Subscribe
        fun on(event: SleepRecordUnlockEvent) {
            events += event
        }
    }

    /** Passes the ad's callbacks on to the page's callback and notes them. */
    private class Noting(private val page: AdCallback, private val heard: MutableList<String>) : AdCallback {
        override fun onAdShow() {
            heard += "shown"
            page.onAdShow()
        }

        override fun onAdComplete() {
            heard += "reward"
            page.onAdComplete()
        }

        override fun onAdClose() {
            heard += "closed"
            page.onAdClose()
        }

        override fun onAdFail(errorCode: Int, errorMsg: String?) {
            heard += "failed"
            page.onAdFail(errorCode, errorMsg)
        }
    }

    private val recorder = Recorder()
    private lateinit var activity: Activity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppConstants.appContext = app
        // The ad flags are global, so they are set here and reset in tearDown, keeping the tests
        // independent of run order.
        AppConstants.vip = false
        AppConstants.adSwitchOff = false
        // The SDK is initialised before any presenter is built; idle lets the initialisation
        // finish.
        MSdkInitializer.initialize(app, true)
        idle()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Registered last, so only events posted during the test body are recorded.
        EventBus.getDefault().register(recorder)
    }

    @After
    fun tearDown() {
        // Pending main-looper work runs before the recorder is removed.
        idle()
        EventBus.getDefault().unregister(recorder)
        AppConstants.vip = false
        AppConstants.adSwitchOff = false
        // "{}" clears the per-position limits a test may have set.
        AdSwitchStrategy.updateSwitchList("{}")
    }

    @Test
    fun rewardVideoEndsInTheRewardAndTheDispatchersEvent() {
        assertTrue(AppConstants.isSdkInitialized)

        // as the quiz pages call it: a type-5000 dispatcher, its title, AdLoadListener
        val dispatcher = RewardVideoDispatcher(activity, 5000)
        dispatcher.setTaskInfo(EventCodes.POSITION_GUESS_IDIOM, "task-7", "")
        // With no callback, the reward arrives only as the event.
        dispatcher.setCallback(null)
        val heard = mutableListOf<String>()
        BestInterFullRewardAdPresenter.getInstance(activity)
            .showAd(activity, dispatcher.title, Noting(AdLoadListener(dispatcher), heard))
        // the video plays on the ad SDK's own page
        Phone().settle()

        // The ad is shown, then rewarded, then closed, in that order.
        assertEquals(listOf("shown", "reward", "closed"), heard)
        // single() requires exactly one ContinueEvent.
        val reward = recorder.events.filterIsInstance<ContinueEvent>().single()
        assertEquals(5000, reward.type)
        assertEquals(EventCodes.POSITION_GUESS_IDIOM, reward.code)
        assertTrue(recorder.events.none { it is AdSkipEvent })
        assertFalse(AdManager.getInstance().isRewardVideoPlaying)
        // the next video was loaded while the page took its reward
        assertTrue(BestInterFullRewardAdPresenter.getInstance(activity).isReady)

        // the sleep-record unlock (type 24100) posts the event its dialog subscribes to
        val unlock = RewardVideoDispatcher(activity, 24100)
        unlock.setTaskInfo(24100, "", "")
        BestInterFullRewardAdPresenter.getInstance(activity).showAd(activity, unlock.title, AdLoadListener(unlock))
        Phone().settle()
        // Exactly one unlock event is posted.
        assertEquals(1, recorder.events.filterIsInstance<SleepRecordUnlockEvent>().size)

        // through AdLoader, as the sleep page asks for its reward video: the reward comes by request code
        AdLoader.getInstance(activity).loadReward(activity, 1017)
        Phone().settle()
        // Exactly one VideoAdEvent, carrying the request code that was passed in.
        assertEquals(listOf(1017), recorder.events.filterIsInstance<VideoAdEvent>().map { it.requestCode })
    }

    @Test
    fun vipAndAdSwitchesKeepAdsOff() {
        // VIP: no video is shown, and the reward flow still hands out its reward
        AppConstants.vip = true
        val dispatcher = RewardVideoDispatcher(activity, 5000)
        dispatcher.setTaskInfo(EventCodes.POSITION_LEVEL_SKIP_THREE, "", "")
        val heard = mutableListOf<String>()
        BestInterFullRewardAdPresenter.getInstance(activity)
            .showAd(activity, dispatcher.title, Noting(AdLoadListener(dispatcher), heard))
        idle()
        // Under VIP nothing is shown, but the reward and the close still come.
        assertEquals(listOf("reward", "closed"), heard)
        // Exactly one ContinueEvent, carrying the VIP flow's code.
        assertEquals(EventCodes.POSITION_LEVEL_SKIP_THREE, recorder.events.filterIsInstance<ContinueEvent>().single().code)

        // the config's ad switch off: the bottom ad's container is emptied and gone
        AppConstants.vip = false
        AppConstants.adSwitchOff = true
        val container = FrameLayout(activity)
        // The container is attached, so the ad can be added to it and shown.
        activity.setContentView(container)
        BottomAdPresenter.getInstance(activity).apply {
            setAdParams(true, "答题结果页", "")
            showAd(activity, container)
        }
        idle()
        assertEquals(View.GONE, container.visibility)
        assertEquals(0, container.childCount)

        // switched back on, the same call puts the ad in
        AppConstants.adSwitchOff = false
        BottomAdPresenter.getInstance(activity).showAd(activity, container)
        idle()
        assertEquals(View.VISIBLE, container.visibility)
        // Exactly one child: the ad view.
        assertEquals(1, container.childCount)

        // AdSwitchStrategy: a limit of 0 for a position keeps its interstitial off; the page still hears the close
        AdSwitchStrategy.setSwitchFromObject(mapOf("1022" to 0))
        val shown = mutableListOf<String>()
        val loader = AdLoader.getInstance(activity)
        loader.setListener(object : AdShowListener {
            override fun onAdShow() {
                shown += "shown"
            }

            override fun onAdClose() {
                shown += "closed"
            }

            override fun onAdError() {
                shown += "error"
            }
        })
        loader.showAd(activity, 1022)
        idle()
        // Neither shown nor error; only the close reaches the page.
        assertEquals(listOf("closed"), shown)

        // a position without a limit shows
        shown.clear()
        loader.showAd(activity, 1021)
        idle()
        // Position 1021 has no limit, so the ad shows and then closes.
        assertEquals(listOf("shown", "closed"), shown)
    }

    @Test
    fun inAppSplashShowsOverThePageAndCloses() {
        // the mode in which the in-app splash plays (not the store's tool mode)
        SpUtils.putInt("KEY_TO_MAIN_ACTIVITY", 0)
        val page = ConstraintLayout(activity).also { activity.setContentView(it) }
        // Qualified to call the unnamed package's AdManager, not the one in this test's package.
        unnamed.AdManager.showAd()
        idle()

        // peek returns the current splash presenter; the !! fails the test if no splash was made.
        val splash = InnerSplashPresenter.peek()!!.getSplashView()!!
        // The splash is added to the content view, as a sibling of the page's layout.
        assertTrue(splash.parent === activity.findViewById<ViewGroup>(android.R.id.content))
        // the stand-in ad drew into it, was shown and closed, and the layer is hidden again
        assertEquals(1, (splash as ViewGroup).childCount)
        assertEquals(View.GONE, splash.visibility)
        // the page's own layout stays under it
        assertTrue(page.parent === splash.parent)
    }
}
