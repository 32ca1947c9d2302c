/*
 * Retry task with the same effect: its run pauses the fragment's animations.
 */
package com.garrilix.answer.mvvm.ui.fragment

import unnamed.DelayTask

class PauseAnimsRetryTask(private val fragment: AnswerHomeFragment) : DelayTask() {
    override fun run() {
        fragment.pauseAnims()
    }
}
