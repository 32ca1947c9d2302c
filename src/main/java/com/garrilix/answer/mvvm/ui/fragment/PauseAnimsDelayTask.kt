/*
 * Delayed task whose run only pauses the fragment's animations.
 */
package com.garrilix.answer.mvvm.ui.fragment

import unnamed.DelayTask

class PauseAnimsDelayTask(private val fragment: AnswerHomeFragment) : DelayTask() {
    override fun run() {
        fragment.pauseAnims()
    }
}
