/*
 * Loads a mediated splash ad through TTAdNative and shows it by adding a freshly inflated layout
 * to the top activity's content view. Construction starts a preload, and showRewardVideo later
 * calls showSplash. If the ad is rendered and ready, showSplash shows it at once. Otherwise it
 * opens a loading dialog, starts a 20-second timer and loads; the render callback then shows the
 * ad if a show is still waiting. The flags splashAd, loadSuccess and loading link the two paths.
 * Showing an ad starts the next preload, and a close or a failure goes to destroyAd, which hides
 * the view and notifies the dismiss listener.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.ad.msdk.AdManager
import com.garrilix.ad.msdk.R
import com.garrilix.common.app.App
import com.garrilix.common.app.AppManager
import com.garrilix.common.dialog.LoadingDialog
import unnamed.ActivityUtils
import unnamed.AdConfig
import unnamed.AdLog
import unnamed.AdSdkManager
import unnamed.EcpmReporter
import unnamed.ScreenUtils
import unnamed.SingletonHolder
import unnamed.SpUtils
import unnamed.StatsReporter
import unnamed.SwitchConfig

/**
 * 内部开屏管理器
 */
class InnerSplashPresenter private constructor(activity: Activity) {

    private val logTag = "InnerSplashPresenter"

    /**
     * Replaced on every showRewardVideo call, and used for the dialog, for creating the ad native
     * and for stats reports.
     */
    private var activity: Activity = activity

    /**
     * Holds the most recently rendered ad and is overwritten on each render success.
     */
    private var splashAd: CSJSplashAd? = null
    /**
     * Holds only the first rendered ad until destroyAd destroys its mediation manager and clears
     * it, so destroyAd releases this ad, which need not be splashAd.
     */
    private var cachedAd: CSJSplashAd? = null
    /**
     * Read by the loading timer, which clears loading only while this is false; the class itself
     * only ever sets it to false.
     */
    private var forceShow = false
    /**
     * While true, loadSplashAd keeps the current loadSuccess value instead of clearing it.
     */
    private var rewardVideo = false

    /**
     * True while a show is waiting for a load, so onSplashRenderSuccess knows to attach the ad as
     * soon as it is ready.
     */
    private var loading = false
    private var adReady = false
    private var loadSuccess = false
    /**
     * Limits eCPM reporting to once per loaded ad; loadSplashAd resets it.
     */
    private var rewardShown = false
    /**
     * Set together with sdkCompatible in onSplashAdShow, depending on the showing network's sdk
     * name.
     */
    private var showedFallback = false
    private var sdkCompatible = false
    /**
     * Chooses the label used in stats reports.
     */
    private var oldUser = false
    private var skipped = false
    private var clicked = false

    private var loadingDialog: LoadingDialog? = null
    private var timeoutTimer: CountDownTimer? = null
    private var loadingTimer: CountDownTimer? = null
    private var listener: SplashDismissListener? = null
    private var splashSource = "内部开屏"

    /**
     * Decremented on each load failure and never restored in this class. Across the instance's
     * whole life, only two failures cause a reload; any later failure goes straight to destroyAd.
     */
    private var reTryCount = 2

    /**
     * Inflated anew on every showSplash call, so each show gets its own view instance.
     */
    private var splashView: View? = null

    private var adNative: TTAdNative? = null
    private var ecpmReporter: EcpmReporter? = null
    /**
     * Counts the loads started from showSplash. showRewardVideo resets it.
     */
    private var loadRetries = 0
    private var pendingCount = 0
    /**
     * Incremented only by incrementAndLoad.
     */
    private var loadAttempts = 0

    /**
     * Starting a load at construction gives the ad a chance to be ready by the first show.
     */
    init {
        incrementAndLoad()
    }

    /**
     * Public entry point that records the caller's activity and flags, resets the per-show state
     * and then tries to show.
     */
    fun showRewardVideo(activity: Activity, rewardVideo: Boolean) {
        this.rewardVideo = rewardVideo
        AdLog.d(logTag, "showRewardVideo loadSuccess = $loadSuccess")
        oldUser = AdConfig.isOldUser()
        this.activity = activity
        this.loadRetries = 0
        this.pendingCount = pendingCount
        this.skipped = false
        showSplash()
    }

    /**
     * Nulling the field lets startLoadingTimeout create a new timer later.
     */
    private fun cancelLoadingTimer() {
        AdLog.d(logTag, "Video cancelLoadingTimer")
        if (loadingTimer != null) {
            loadingTimer!!.cancel()
        }
        loadingTimer = null
    }

    /**
     * Creates a timer only if none is pending. When it fires, it drops the current load state,
     * starts a fresh load and closes the dialog.
     */
    private fun startTimeout() {
        if (timeoutTimer == null) {
            AdLog.d(logTag, "Video startTimeOut")
            timeoutTimer = object : CountDownTimer((30 * 1000).toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    loadSuccess = false
                    loading = false
                    incrementAndLoad()
                    closeLoadingDialog()
                    cancelTimeout()
                }
            }
            (timeoutTimer as CountDownTimer).start()
        }
    }

    private fun cancelTimeout() {
        AdLog.d(logTag, "Video cancelTimerOut")
        if (timeoutTimer != null) {
            timeoutTimer!!.cancel()
        }
        timeoutTimer = null
    }

    private fun closeLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog!!.dismissDialog()
        }
        loadingDialog = null
        AdLog.d(logTag, "shutDialog onDismiss")
    }

    /**
     * Returns early while a timer is pending, so repeated shows do not stack 20-second timers.
     */
    private fun startLoadingTimeout() {
        if (loadingTimer != null) return
        AdLog.d(logTag, "Video startLoadingTimeOut")
        loadingTimer = object : CountDownTimer((20 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // Clearing loading means a render that finishes after the timeout is kept but not
                // attached automatically.
                if (!forceShow) {
                    loading = false
                }
                AdLog.d(logTag, "Video startLoadingTimeOut onFinish forceShow = $forceShow")
                forceShow = false
                cancelLoadingTimer()
                closeLoadingDialog()
            }
        }
        (loadingTimer as CountDownTimer).start()
    }

    private fun showLoadingDialog() {
        AdLog.d(logTag, "initDialog show 0")
        // Skips the dialog when the activity is no longer alive. The earlier dialog is closed
        // first, so at most one is held.
        if (!ActivityUtils.isActivityAlive(activity)) return
        closeLoadingDialog()
        loadingDialog = LoadingDialog(
            activity,
            "加载中,请稍候...", false, false
        )
        if (loadingDialog != null) {
            loadingDialog!!.show()
            AdLog.d(logTag, "initDialog show 1")
        }
    }

    /**
     * Uses the top activity from AppManager, not the stored activity, for both inflation and
     * attachment.
     */
    private fun showSplash() {
        val topActivity = AppManager.getInstance().topActivity

        splashView = LayoutInflater.from(topActivity).inflate(R.layout.inner_splash_layout, null)

        App.setSplashFlag(true)
        oldUser = AdConfig.isOldUser()

        App.setSplashState(0)
        AdLog.i(logTag, "showSplashAd loadSuccess = $loadSuccess")
        AdLog.i(logTag, "TTSplashAd = $splashAd")
        Log.d(logTag, "showSplashAd TTSplashAd isReady = " + splashAd?.mediationManager?.isReady)

        // The ad is shown only when all three hold: the load succeeded, the ad exists and its
        // mediation manager reports ready. Any other case takes the load path.
        if (!loadSuccess || splashAd == null || splashAd!!.mediationManager?.isReady() != true) {
            showLoadingDialog()
            AdLog.d(logTag, "showRewardAd Loading 加载并展示 forceShow = $forceShow")
            // After showRewardVideo resets the count to 0, loads start while the count is 0, 1, 2
            // or 3. A fifth attempt returns here with the dialog already open.
            if (loadRetries > 3) {
                AdLog.i(logTag, "---广告加载失败重试次数大于3次---")
                return
            }
            loadRetries++
            startLoadingTimeout()
            // Set before loading so the render callback treats this as a waiting show.
            loading = true
            loadSplashAd()
        } else {
            AdLog.d(logTag, "showRewardAd 展示")
            splashAd?.apply {
                val rootView = topActivity.window.decorView.findViewById<ViewGroup>(android.R.id.content)

                Log.d(logTag, "showSplashAd rootView = $rootView")

                // Registers the ad callbacks and hands splashView to showSplashView before the
                // view is added to the content root.
                attachSplashListener()

                rootView.addView(splashView)

                // Only when the showing network's sdkName equals "ks" does the 30-second fallback
                // timer start.
                if ("ks" == splashAd!!.mediationManager?.showEcpm?.sdkName) {
                    startTimeout()
                }
                forceShow = false
            }
        }
    }

    /**
     * Resets per-ad state and creates the ad native lazily. If creation throws, it returns
     * silently and leaves adNative null, so the next call tries again.
     */
    fun loadSplashAd() {
        rewardShown = false
        if (!rewardVideo) {
            loadSuccess = false
        }
        if (adNative == null) {
            try {
                adNative = AdSdkManager.getInstance().createAdNative(activity)
            } catch (e: Exception) {
                return
            }
        }
        val aid = AdConfig.getAid()
        val appKey = AdConfig.getAppKey()
        val splashRequestInfo = SplashRequestInfo(aid, appKey)

        val width: Int = ScreenUtils.getScreenWidth(activity)
        // The requested image height is the screen height plus 90; for example, 1920 becomes 2010.
        val height: Int = ScreenUtils.getScreenHeight(activity) + 90

        val adSlot = AdSlot.Builder()
            .setCodeId(AdConfig.getCodeId())//广告位id
            .setImageAcceptedSize(width, height)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .setVolume(1f)
                    .setBidNotify(true)
                    .setSplashPreLoad(true)
                    .setMediationSplashRequestInfo(splashRequestInfo)
                    .build()
            )
            .build()

        // The last argument, 15000, is the load timeout in milliseconds passed to the SDK.
        adNative?.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                splashAd = ad
                loadSuccess = true
                adReady = true

                if (cachedAd == null) {
                    cachedAd = splashAd
                }
                // The stored start type defaults to 1. If it is 1 with the store switch off, or 0
                // with all ads closed, the ad is discarded at once through destroyAd, which also
                // fires the dismiss listener.
                val startActivityType =
                    SpUtils.getInt("KEY_TO_MAIN_ACTIVITY", 1)
                if (startActivityType == 1 && !SwitchConfig.config
                        .isStoreKpSwitch
                ) {
                    destroyAd()
                    return
                } else if (startActivityType == 0 && AdManager.getInstance()
                        .isCloseAllAd
                ) {
                    destroyAd()
                    Log.e(logTag, "onSplashAdLoadSuccess startHomeActivity isCloseAllAd true")
                    return
                }
                if (activity != null && !AdManager.getInstance().isCloseAllAd) {
                    MainActivityHolder.setMainActivity(activity)
                    if (SwitchConfig.config.isSsp_is_view) {
                        SspUtils.bindSspView(activity)
                    }
                }
                // The multi-bidding eCPM entries are only logged; null entries are skipped.
                val multiBiddingEcpm = ad?.mediationManager?.multiBiddingEcpm
                if (multiBiddingEcpm != null) {
                    for (ecpmInfo in multiBiddingEcpm) {
                        if (ecpmInfo != null) {
                            Log.e(
                                logTag,
                                "多阶+client相关信息 " +
                                        "AdNetworkPlatformId" + ecpmInfo.slotId +
                                        "  ReqBiddingType:" + ecpmInfo.reqBiddingType +
                                        "  PreEcpm:" + ecpmInfo.ecpm +
                                        "  LevelTag:" + ecpmInfo.levelTag +
                                        "  ErrorMsg:" + ecpmInfo.errorMsg
                            )
                        }
                    }
                }
                // Attaches the ad only when a show is waiting and the freshly rendered ad reports
                // ready.
                if (loading) {
                    if (splashView != null && splashAd?.mediationManager?.isReady() == true) {
                        loading = false
                        closeLoadingDialog()
                        Log.e(
                            logTag,
                            "加载新的广告成功：" + (splashAd?.mediationManager?.isReady)
                        )
                        Log.e(logTag, "加载新的广告成功：$splashAd")
                        val rootView = AppManager.getInstance().topActivity.window.decorView
                        val topRoot = rootView.findViewById<ViewGroup>(android.R.id.content)
                        // Keeps a reference to the current view before showSplash replaces
                        // splashView.
                        val oldSplashView = splashView
                        // Because loadSuccess is now true and the ad is ready, showSplash takes
                        // its show branch. It inflates a new view and adds it to the content root.
                        showSplash()

                        // 移除旧的开屏布局后再添加新的
                        val it: MutableIterator<View?> = topRoot.iterator()
                        // Removes every instance of the old or new splash view, including the one
                        // showSplash just added, so that exactly one copy is re-added below.
                        while (it.hasNext()) {
                            val nextChild = it.next()
                            if (nextChild === oldSplashView || nextChild === splashView) {
                                it.remove()
                            }
                        }

                        topRoot.addView(splashView)
                    }
                }
                Log.e(logTag, "开屏 load splash ad success ------mTTSplashAd: $splashAd")
                StatsReporter.getInstance().report(
                    activity,
                    "count_splash_load_success",
                    if (oldUser) "老" else "新"
                )
            }

            // A render failure ends the splash through destroyAd, which dismisses it.
            override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                destroyAd()
            }

            override fun onSplashLoadSuccess() {

            }

            // With reTryCount at 2, the first failure reloads with 1 left and the second reloads
            // with 0 left. The third failure destroys the ad and reports a load failure.
            override fun onSplashLoadFail(error: CSJAdError?) {
                loadSuccess = false
                Log.e(logTag, "开屏 load splash ad error : ${error?.code}, ${error?.msg} reTry = $reTryCount")
                if (reTryCount > 0) {
                    reTryCount--
                    Log.e(logTag, "开屏 onSplashAdLoadFail reload ... reTry = $reTryCount")
                    loadSplashAd()
                    StatsReporter.reportWithExtra(
                        activity,
                        "count_splash_re_load",
                        if (oldUser) "old" else "new",
                        "" + reTryCount
                    )
                } else {
                    destroyAd()
                    StatsReporter.getInstance().report(
                        activity,
                        "count_splash_load_fail",
                        if (oldUser) "老" else "新"
                    )
                }

            }
        }, 15000)
    }

    /**
     * Acts only while the stored activity is alive. It hides the view, destroys cachedAd and
     * notifies the dismiss listener; the root view is fetched only for the child-count log.
     */
    private fun destroyAd() {
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val rootView =
                AppManager.getInstance().topActivity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
            // The splash view is hidden rather than removed, so it stays in the content view until
            // a later show removes it.
            splashView?.visibility = View.GONE

            AdLog.d(logTag, "ad-destroy-childCount-:" + rootView.childCount)

            if (cachedAd != null) {
                cachedAd?.mediationManager?.destroy()
                cachedAd = null
            }
            if (listener != null) {
                listener?.onDismiss()
            }
        }
    }

    /**
     * The ad's callbacks drive the rest of the flow: a show reports and preloads, a click reports,
     * and a close dismisses.
     */
    private fun attachSplashListener() {
        splashAd?.apply {
            setSplashAdListener(object : CSJSplashAd.SplashAdListener {

                override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {
                    AdLog.i(logTag, "开屏展示 onAdShow ")
                    adReady = true
                    // Reports eCPM and sets the network flags only on the first show of each
                    // loaded ad.
                    if (!rewardShown) {
                        rewardShown = true

                        csjSplashAd.mediationManager.showEcpm?.let {
                            // 如果需要外部真实插屏或者开屏数据，请务必判空。
                            reportEcpmInfo(it, "1")

                            // Both flags are set true for the listed sdk or custom sdk names, and
                            // false for any other network.
                            if ("baidu" == it.sdkName || "1708" == it.sdkName || "ADbd" == it.customSdkName) {
                                //如果是baidu平台
                                sdkCompatible = true
                                showedFallback = true
                            } else {
                                sdkCompatible = false
                                showedFallback = false
                            }
                        }
                    }
                    StatsReporter.getInstance()
                        .report(activity, "count_splash_show", if (oldUser) "老" else "新")

                    Log.e(logTag, "开始加载下一个：")
                    // Starts preloading the next ad as soon as this one is shown, so a later show
                    // may find it ready.
                    incrementAndLoad()
                }

                override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
                    AdLog.i(logTag, "开屏 onAdClick")

                    clicked = true

                    // With no show eCPM there is nothing to report, so the click handler ends
                    // here.
                    val showAdEcpmInfo = csjSplashAd.mediationManager.showEcpm ?: return
                    if (TextUtils.isEmpty(showAdEcpmInfo.slotId)) {
                        val aid = AdConfig.getAid()
                        AdLog.i(logTag, "aid == null 使用兜底  = $aid")
                    }
                    reportEcpmInfo(showAdEcpmInfo, "2")
                }

                // Closing by any close type ends the splash through destroyAd.
                override fun onSplashAdClose(csjSplashAd: CSJSplashAd, closeType: Int) {
                    adReady = true

                    destroyAd()
                }
            })

            showSplashView(splashView as ViewGroup?)
        }
    }

    /**
     * The shared path for background loads from init, the fallback timer and each ad show.
     */
    private fun incrementAndLoad() {
        loadAttempts++
        loadSplashAd()
    }

    fun interface SplashDismissListener {

        fun onDismiss()
    }

    /**
     * The constructor is private, so instances are obtained through this SingletonHolder, which is
     * given the constructor reference.
     */
    companion object :
        SingletonHolder<InnerSplashPresenter, Activity>(::InnerSplashPresenter)

    /**
     * Returns this so the setter can be chained before showRewardVideo.
     */
    fun setDismissListener(listener: SplashDismissListener): InnerSplashPresenter {
        this.listener = listener
        return this
    }

    fun getSplashView(): View? {
        return splashView
    }

    /**
     * Creates the reporter lazily on first use. Type "1" is sent on show and "2" on click,
     * together with the splashSource label.
     */
    private fun reportEcpmInfo(splashAdInfo: MediationAdEcpmInfo, type: String) {
        if (ecpmReporter == null) {
            ecpmReporter = EcpmReporter()
        }

        ecpmReporter?.report(splashAdInfo, "开屏", type, splashSource)
    }
}
