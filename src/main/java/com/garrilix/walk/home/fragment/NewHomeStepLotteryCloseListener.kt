/*
 * Turns a lottery close type into a result code for the fragment. Type 1 gives 1008 and any other
 * nonzero type gives 1010. Type 0 applies no result.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.answer.mvvm.ui.fragment.NineLotteryFragment

internal class NewHomeStepLotteryCloseListener(
    private val homeFragment: NewHomeStepFragment) : NineLotteryFragment.CloseListener {
    override fun onAction(type: Int) {
        if (type != 0) {
            homeFragment.applyLotteryResult(when (type) {
                1 -> 1008
                0 -> 10140
                else -> 1010
            })
        }
    }
}
