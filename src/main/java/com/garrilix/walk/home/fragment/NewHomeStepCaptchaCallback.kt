/*
 * Reward captcha callback that records the reward position on the fragment. Only the five listed
 * positions are stored; any other position leaves currentStep2 unchanged.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.EventCodes
import unnamed.CaptchaCallback

/**
 * Stores the reward position in currentStep2 after a successful reward. An error does
 * nothing.
 */
internal class NewHomeStepCaptchaCallback(
    private val param: RewardVideoParam,
    private val homeFragment: NewHomeStepFragment) : CaptchaCallback {
    override fun onGoldResult(goldBean: GoldBean?, message: String?) {
        // goldBean and message are not read, so null values are harmless here.
        when (param.position) {
            EventCodes.POSITION_STEP_GOLD,
            EventCodes.POSITION_STEP_RED,
            EventCodes.POSITION_NEWER_SIGN_IN,
            EventCodes.POSITION_WATCH_VIDEO,
            EventCodes.POSITION_LOTTERY -> {
                homeFragment.currentStep2 = param.position
            }
        }
    }

    override fun onGoldError(errMsg: String?) {
    }

}
