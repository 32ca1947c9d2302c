/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.garrilix.answer.mvvm.ui.fragment

import unnamed.UnitCallback

internal object AnswerWinHomeFragmentNoOpCallback : UnitCallback<Unit> {
    override fun invoke() {}
}
