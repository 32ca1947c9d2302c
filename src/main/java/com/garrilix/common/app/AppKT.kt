package com.garrilix.common.app

import android.app.Application
import android.content.pm.ApplicationInfo
import android.util.Log
import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.network.manager.StateLiveData
import androidx.lifecycle.ViewModel
import unnamed.SpUtils

/** The modules reach the running application as App (com.pelletia.app.App extends AppKT). */
typealias App = AppKT

/**
 * The application's base: the state that App's activity callbacks keep (started activities,
 * foreground and background times, the splash skip), the debug flag and the SDK start, which
 * App overrides and which runs once the user has agreed to the protocol.
 */
open class AppKT : Application() {

    /**
     * Subclasses can replace the tag that logMissingUrl writes under.
     */
    @JvmField
    protected var logTag = "App"

    /**
     * False until onCreate has run. Read it only after the application is created.
     */
    @JvmField
    var isDebug = false

    /** Started and not yet stopped activities. */
    @JvmField
    protected var activityCount = 0

    @JvmField
    protected var foregroundTime = 0L

    @JvmField
    protected var lastBackgroundTime = 0L

    /** The next return to the foreground shows no splash (set before leaving for another app). */
    @JvmField
    var skipSplashOnce = false

    /** The ad activities get the video tip overlay. */
    @JvmField
    protected var videoTipsEnabled = true

    private var homeActivityVisible = false

    private var loginFlowActive = false

    private var loading = false

    override fun onCreate() {
        super.onCreate()
        // instance and appContext are set before initSdk may run below, so an override of initSdk
        // can already use them.
        instance = this
        AppConstants.appContext = this
        // FLAG_DEBUGGABLE follows the manifest's debuggable attribute, so a debuggable build
        // reports true here without a separate build field.
        isDebug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        // After the first consent the SDK starts with the app, as AgreementActivity started it.
        if (SpUtils.getBoolean(KEY_AGREE_PROTOCOL, false)) {
            initSdk()
        }
    }

    fun setHomeActivityVisible(visible: Boolean) {
        homeActivityVisible = visible
    }

    /** No interstitial for a VIP or with the ads switched off. */
    fun canShowInterstitial(): Boolean = !AppConstants.isAdDisabled()

    open fun initSdk() {
        // Storing the agreement here makes every later start take the branch in onCreate. An
        // override that skips super leaves the flag unset.
        SpUtils.putBoolean(KEY_AGREE_PROTOCOL, true)
    }

    open fun initMSdkModule() {
    }

    /** The login page is on screen or its WeChat/Alipay round trip is under way. */
    fun setLoginFlowActive(active: Boolean) {
        loginFlowActive = active
    }

    /** The login page asks for the protocol checkbox before WeChat or Alipay. */
    fun isLoginProtocolRequired(): Boolean = AppConstants.isProtocolEnabled()

    fun logMissingUrl() {
        Log.e(logTag, "protocol url missing in the app config")
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    companion object {
        /** The user agreed to the protocol and privacy pages (AgreementActivity). */
        const val KEY_AGREE_PROTOCOL = "KEY_AGREE_PROTOCOL"

        /**
         * Set in onCreate. Reading it before then throws UninitializedPropertyAccessException.
         */
        lateinit var instance: AppKT

        private var splashFlag = false

        private var splashState = 0

        /** The in-app splash is up (set by the ad code). */
        @JvmStatic
        fun setSplashFlag(flag: Boolean) {
            splashFlag = flag
        }

        /** The in-app splash's stage (0 = showing). */
        @JvmStatic
        fun setSplashState(state: Int) {
            splashState = state
        }
    }
}

/** The app-wide state that the screens observe. */
class AppViewModel : ViewModel() {
    /** True while the app runs (App.onCreate); the resume ad waits for it. */
    val appState = MutableLiveData<Boolean>()

    /** True once the user has signed in again; the quiz home reloads on it. */
    val loginState = StateLiveData<Boolean>()

    /** False while the idiom home is on screen (set by the home's visibility changes). */
    val homeVisibility = MutableLiveData<Boolean>()

    /** True when the pass challenge's countdown has run out; the win-1000 home reloads. */
    val passCountdownEvent = StateLiveData<Boolean>()
}

/**
 * There is one AppViewModel per process, made on first use. No ViewModelStore owns it, so it
 * outlives every screen.
 */
private val appViewModelInstance by lazy { AppViewModel() }

/**
 * Java callers reach it as getAppViewModel().
 */
@JvmName("getAppViewModel")
fun appViewModel(): AppViewModel = appViewModelInstance
