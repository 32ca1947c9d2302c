package com.garrilix.answer.mvvm.ui.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Updates the auto-click state of the keys off the main thread, then refreshes the key list.
 */
internal suspend fun AnswerIdiomThousandFragment.refreshKeyAdapter() {
    // The flag updates run on a background dispatcher; the list refresh runs on the caller's
    // context after they finish.
    withContext(Dispatchers.Default) { updateAutoClickStates() }
    keyAdapter.notifyDataSetChanged()
}
