/*
 * A callback that posts the fragment's tab change event only when its type is nonzero.
 */
package com.garrilix.answer.mvvm.ui.fragment

import unnamed.UnitCallback

internal class AnswerWinHomeFragmentChallengeCallback(
    private val type: Int,
    private val fragment: AnswerWinHomeFragment
) : UnitCallback<Unit> {

    override fun invoke() {
        if (type != 0) fragment.postTabChangeEvent()
    }
}
