/*
 * A CaptchaCallback whose gold result and error handlers both do nothing, so either outcome is
 * dropped.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.bean.GoldBean
import unnamed.CaptchaCallback

class AnswerWinHomeFragmentCaptchaCallback : CaptchaCallback {

    override fun onGoldResult(goldBean: GoldBean?, message: String?) {
    }

    override fun onGoldError(errMsg: String?) {
    }
}
