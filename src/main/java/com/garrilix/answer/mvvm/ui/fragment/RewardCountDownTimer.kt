/*
 * One-second countdown that shows minutes and seconds in the time label. On finish it notifies the
 * fragment and rechecks the countdown state. Both callbacks do nothing once the fragment is
 * detached.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.os.CountDownTimer
import com.garrilix.common.utils.TimeUtils

class RewardCountDownTimer(
    private val fragment: AnswerHomeFragment,
    private val resetCountdown: Boolean,
    millis: Long
) : CountDownTimer(millis, 1000L) {
    override fun onFinish() {
        if (fragment.isDetachedFromUi()) {
            return
        }
        fragment.onRewardTimerFinish()
        fragment.checkCountdownState()
    }

    override fun onTick(millisUntilFinished: Long) {
        var millisUntilFinished = millisUntilFinished
        if (fragment.isDetachedFromUi()) {
            return
        }
        // In reset mode the shown value comes from fragment.countdownMillis, cut by 2000 per tick,
        // e.g. 10000 becomes 8000 and shows formatMinSec(8).
        if (resetCountdown) {
            fragment.countdownMillis = fragment.countdownMillis - 2000
            millisUntilFinished = fragment.countdownMillis
        }
        if (resetCountdown) {
            // sjjsbTime drops by 2 per tick while positive; once it is not positive, each tick
            // rechecks the countdown state.
            if (fragment.sjjsbTime > 0) {
                fragment.sjjsbTime = fragment.sjjsbTime - 2
            } else {
                fragment.checkCountdownState()
            }
        }
        if (millisUntilFinished <= 0) {
            onFinish()
        } else {
            fragment.mDatabind.includeTime.tvTime.text = TimeUtils.formatMinSec(millisUntilFinished / 1000)
        }
    }
}
