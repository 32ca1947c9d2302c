package com.garrilix.common.app

import android.content.Context
import unnamed.SpUtils

/**
 * App-wide values shared by every module.
 */
object AppConstants {

    /** The application context, set when the app starts. */
    lateinit var appContext: Context

    /** Tool mode: the plain pages without rewards, as the config's toolSwitch says. */
    var toolMode = false

    /** The config turned the ads off. */
    var adSwitchOff = false

    /** The user is a VIP: no ads, and a reward flow grants its reward without a video. */
    var vip = false

    /** The ad SDK has been started (MSdkInitializer). */
    var isSdkInitialized = false

    /** Set by the centre and full-screen popups as they are created and dismissed. */
    var isDialogShowing = false

    /** The gold dialogs (BaseYDDialogFragment) hide their close button for 3 seconds. */
    var isCloseCountDownEnabled = true

    /** Set as the sleep recording page comes to the front. */
    var isResumed = false

    /** True from a WeChat bind request of the pass challenge until WeChat answers. */
    var isWechatBinding = false

    /** The captcha of the withdraw checks. */
    val captchaSettings = CaptchaSettings()

    /**
     * Reads vip only. isAdDisabled also counts adSwitchOff.
     */
    fun isVip(): Boolean = vip

    /** Asks the server for the app config again and applies it (AppConfigRequest, no listener). */
    fun refreshConfig() = unnamed.AppConfigRequest(null).cancelRequest()

    /** The config's compliance switch (adHeGui): the login pages ask for the protocol checkbox. */
    fun isProtocolEnabled(): Boolean = SpUtils.getInt("KEY_AD_HE_GUI", 0) == 1

    /** No ads for this user: a VIP, or the config's ad switch is off. */
    fun isAdDisabled(): Boolean = vip || adSwitchOff

    /** A dialog's close icon comes late (after 3 s) while ads are shown, at once when they are off. */
    fun needDelayedClose(): Boolean = !isAdDisabled()

    /** The daily step count that the home starts from before the counter reports. */
    const val XXL_STEP_DEFAULT = 0

    /** Steps the home adds to the step counter's count of today. */
    const val STEP_OFFSET = 0

    /** The category of the home's tracked clicks. */
    const val TRACK_CATEGORY = "walk_home"

    /** Steps added to the step counter's count before the tool mode's sports page shows it. */
    const val EXTRA_STEP = 0
    /** The event module of the idiom quiz's pages. */
    const val ANSWER_MODULE = "answer"

    /** The event page of the quiz's task list. */
    const val PAGE_GAME_TASK = "game_task"

    /** The event module of the walk module's pages (the music pages and their dialog). */
    const val PAGE = "walk"

    /** The event page of the step home (the floating video red packet's events). */
    const val PAGE_HOME = "home"

    /** The mark that a WeChat bind the quiz started waits for WeChat's answer. */
    object bindPreferences {
        /**
         * Written under KEY_WX_BIND_PENDING. isWechatBinding is the in-memory flag for the same
         * wait.
         */
        fun setBindPending(pending: Boolean) = SpUtils.putBoolean("KEY_WX_BIND_PENDING", pending)
    }
}
