/*
 * Casts the three state slots and hands them to UserWalletFragmentClick1.handleClick, then returns
 * null.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.InvokerBase

// Closure state: click target, clicked view, join point.
class UserWalletClick1SafeInvoker(args: Array<out Any?>) : InvokerBase(args) {

    /**
     * A slot of the wrong type makes the cast throw ClassCastException.
     */
    override fun runAdvice(args: Array<Any?>): Any? {
        val s = state
        UserWalletFragmentClick1.handleClick(
            s[0] as UserWalletFragmentClick1,
            s[1] as View,
            s[2] as JoinPoint
        )
        return null
    }
}
