package com.garrilix.answer.mvvm.ui.fragment

import kotlinx.coroutines.delay

/**
 * Waits 200 ms, sets the reward flag and then ends the animation.
 */
internal suspend fun AnswerIdiomThousandFragment.showAnimThenEnd() {
    delay(200L)
    // The reward flag is set before endAnimOf runs, so that call sees it already true.
    isRewardPending = true
    endAnimOf()
}
