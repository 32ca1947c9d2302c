/*
 * Casts the three state slots and passes them to UserWalletFragmentClick5.handleClick, and the
 * result is always null.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.InvokerBase

// Closure state: click target, clicked view, join point.
class UserWalletClick5Invoker(args: Array<out Any?>) : InvokerBase(args) {

    /**
     * The args parameter is ignored, and all input comes from state.
     */
    override fun runAdvice(args: Array<Any?>): Any? {
        val s = state
        UserWalletFragmentClick5.handleClick(
            s[0] as UserWalletFragmentClick5,
            s[1] as View,
            s[2] as JoinPoint
        )
        return null
    }
}
