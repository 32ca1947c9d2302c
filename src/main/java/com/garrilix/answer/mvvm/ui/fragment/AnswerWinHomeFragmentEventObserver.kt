/*
 * On an auth result, binds Alipay through the view model unless the fragment is gone.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.event.AuthResultEvent
import unnamed.IntCallback

internal class AnswerWinHomeFragmentEventObserver(
    private val fragment: AnswerWinHomeFragment
) : IntCallback<AuthResultEvent, Unit> {

    override fun invoke(event: AuthResultEvent) {
        // A missing user id, open id or auth code is sent as an empty string.
        if (!fragment.isFragmentGone()) fragment.mViewModel.bindAlipay(event.userId ?: "", event.alipayOpenId ?: "", event.authCode ?: "")
    }
}
