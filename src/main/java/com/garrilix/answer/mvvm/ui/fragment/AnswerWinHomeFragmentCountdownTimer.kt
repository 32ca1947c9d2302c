/*
 * Counts down in one-second ticks, shows the whole seconds left on the fragment, and refreshes its
 * data shortly after finishing.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.os.CountDownTimer

class AnswerWinHomeFragmentCountdownTimer(
    millisInFuture: Long,
    private val fragment: AnswerWinHomeFragment
) : CountDownTimer(millisInFuture, 1000L) {

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // Both callbacks do nothing once the fragment is gone.
        if (fragment.isFragmentGone()) return
        // Integer division truncates, so 59,400 ms shows as 59.
        fragment.updatePassCountdown(millisUntilFinished / 1000L)
    }

    override fun onFinish() {
        if (fragment.isFragmentGone()) return
        fragment.cancelCountdown()
        fragment.countdownFinished = true
        fragment.mDatabind.root.postDelayed({ fragment.refreshData() }, 600)
    }
}
