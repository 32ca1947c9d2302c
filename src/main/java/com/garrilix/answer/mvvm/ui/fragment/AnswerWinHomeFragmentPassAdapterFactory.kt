/*
 * A supplier callback that returns a new PassWithdrawAdapter on each invoke and caches no
 * instance.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.answer.mvvm.ui.adapter.PassWithdrawAdapter
import unnamed.UnitCallback

internal object AnswerWinHomeFragmentPassAdapterFactory : UnitCallback<PassWithdrawAdapter> {

    override fun invoke(): PassWithdrawAdapter = PassWithdrawAdapter()
}
