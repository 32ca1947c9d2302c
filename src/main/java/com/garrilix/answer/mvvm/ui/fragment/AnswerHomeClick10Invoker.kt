/*
 * Forwards a stored click to AnswerHomeClickListener.handleClick, casting the three state slots to
 * their expected types.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.InvokerBase

// Closure state: click target, clicked view, join point.
class AnswerHomeClick10Invoker(args: Array<out Any?>) : InvokerBase(args) {

    /**
     * The args parameter is ignored, and a slot of the wrong type throws ClassCastException.
     */
    override fun proceed(args: Array<Any?>): Any? {
        val s = state
        AnswerHomeClickListener.handleClick(
            s[0] as AnswerHomeClickListener,
            s[1] as View,
            s[2] as JoinPoint
        )
        return null
    }
}
