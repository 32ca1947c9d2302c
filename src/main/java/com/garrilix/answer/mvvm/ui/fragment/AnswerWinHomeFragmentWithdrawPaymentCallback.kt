/*
 * A shared integer callback whose invoke ignores its argument and does nothing.
 */
package com.garrilix.answer.mvvm.ui.fragment

import unnamed.IntCallback

internal object AnswerWinHomeFragmentWithdrawPaymentCallback : IntCallback<Int, Unit> {
    override fun invoke(param: Int) {}
}
