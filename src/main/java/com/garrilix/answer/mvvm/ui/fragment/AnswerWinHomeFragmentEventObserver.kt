package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.event.EventData
import unnamed.IntCallback

internal class AnswerWinHomeFragmentEventObserver(
    private val fragment: AnswerWinHomeFragment
) : IntCallback<EventData> {

    override fun invoke(event: EventData) {
        // Events arriving after the fragment's state is invalid are dropped, not queued.
        if (!fragment.isStateInvalid()) fragment.mViewModel.handleEvent(event.arg1, event.arg2, event.arg3)
    }
}
