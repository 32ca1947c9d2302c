/*
 * A no-argument callback that sends the fragment into its phone-binding flow through goBindPhone.
 */
package com.garrilix.answer.mvvm.ui.fragment

import unnamed.UnitCallback

internal class AnswerWinHomeFragmentBindPhoneCallback(
    private val fragment: AnswerWinHomeFragment
) : UnitCallback<Unit> {

    override fun invoke() {
        fragment.goBindPhone()
    }
}
