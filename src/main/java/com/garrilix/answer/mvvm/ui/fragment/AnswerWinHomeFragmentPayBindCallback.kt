package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.event.EventCodes
import com.garrilix.common.utils.TimeUtils
import unnamed.IntCallback

internal class AnswerWinHomeFragmentPayBindCallback(
    private val payType: Int,
    private val fragment: AnswerWinHomeFragment
) : IntCallback<Int, Unit> {

    override fun invoke(param: Int) {
        // Type 2 records the bind time in seconds and starts the Alipay authorization; any other
        // type binds through the login helper.
        if (payType == 2) {
            fragment.alipayBindTimeMillis = TimeUtils.currentTimeSeconds()
            fragment.withdrawPresenter?.requestAuth()
        } else {
            // A null helper skips the bind.
            fragment.wxLoginHelper?.sendAuthRequest(EventCodes.PAY_BIND.toString())
        }
    }
}
