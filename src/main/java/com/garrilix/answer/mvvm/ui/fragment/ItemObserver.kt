/*
 * Forwards each EventData's type, value and extra to the view model, unless the fragment is
 * detached from its UI.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.event.EventData

internal fun itemObserver(fragment: AnswerHomeFragment): (EventData) -> Unit = { itT ->
    if (!fragment.isDetachedFromUi()) {
        fragment.mViewModel.handleEvent(itT.type, itT.value, itT.extra)
    }
}
