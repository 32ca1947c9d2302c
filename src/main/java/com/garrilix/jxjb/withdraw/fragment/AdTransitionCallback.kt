/*
 * Asks the fragment's view model to show a reward ad once a countdown ends, choosing the event
 * code from the type string.
 */
package com.garrilix.jxjb.withdraw.fragment

import android.util.Log

import com.garrilix.common.event.EventCodes
import unnamed.UnitCallback

internal class AdTransitionCallback(
    private val type: String,
    private val fragment: WithdrawFragment
) : UnitCallback<Unit> {
    override fun invoke() {
        Log.e("devlog", "倒计时结束--")
        // Type strings other than these four match no branch, so no ad is shown.
        when (type) {
            "random" -> fragment.mViewModel.showRewardAd(fragment.requireActivity(), EventCodes.RANDOM_REWARD)
            "coin" -> fragment.mViewModel.showRewardAd(fragment.requireActivity(), EventCodes.FLAG_C)
            "sign" -> fragment.mViewModel.showRewardAd(fragment.requireActivity(), EventCodes.SIGN_IN)
            "extra" -> fragment.mViewModel.showRewardAd(fragment.requireActivity(), EventCodes.FLAG_D)
        }
    }
}
