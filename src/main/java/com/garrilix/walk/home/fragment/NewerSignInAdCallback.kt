/*
 * Only ad close has an effect: it posts a SignInRewardEvent with an empty first argument and the
 * newer sign-in position. Show and complete do nothing.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.event.EventCodes
import com.garrilix.common.event.SignInRewardEvent
import org.greenrobot.eventbus.EventBus
import unnamed.AdCallback

internal class NewerSignInAdCallback : AdCallback {
    override fun onAdShow() {
    }

    override fun onAdComplete() {
    }

    override fun onAdClose() {
        EventBus.getDefault().post(SignInRewardEvent("", EventCodes.POSITION_NEWER_SIGN_IN))
    }

}
