/*
 * Ticks every second, writing the remaining time to the no-withdraw label; on finish it hides that
 * group and notifies the fragment. Both callbacks return early once the fragment is gone.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.os.CountDownTimer
import com.garrilix.common.utils.TimeUtils
import me.hgj.jetpackmvvm.ext.view.gone

class NoWithdrawCountDownTimer(
    private val fragment: AnswerHomeFragment,
    millis: Long
) : CountDownTimer(millis, 1000L) {

    override fun onFinish() {
        if (fragment.isFragmentGone()) {
            return
        }
        fragment.mDatabind.gpNoWithdraw.gone()
        fragment.onNoWithdrawTimerFinish()
    }

    override fun onTick(millisUntilFinished: Long) {
        if (fragment.isFragmentGone()) {
            return
        }
        // Integer division drops the milliseconds, e.g. 61999 ms is passed on as 61 s.
        fragment.mDatabind.tvNoWithdrawRentTime.text =
            TimeUtils.formatTimeHms(millisUntilFinished / 1000)
    }
}
