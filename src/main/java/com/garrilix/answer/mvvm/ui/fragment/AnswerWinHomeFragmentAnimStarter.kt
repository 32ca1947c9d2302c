/*
 * Wraps an ObjectAnimator in a Runnable whose run starts it.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.animation.ObjectAnimator

internal class AnswerWinHomeFragmentAnimStarter(
    private val anim: ObjectAnimator
) : Runnable {

    override fun run() {
        anim.start()
    }
}
