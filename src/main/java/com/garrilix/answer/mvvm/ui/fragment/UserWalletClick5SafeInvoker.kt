/*
 * Replays a stored click by casting the three state slots and passing them to
 * UserWalletFragmentClick5.onClickAspect.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.InvokerBase

// Closure state: click target, clicked view, join point.
class UserWalletClick5SafeInvoker(args: Array<out Any?>) : InvokerBase(args) {

    @Throws(Throwable::class)
    override fun runAdvice(args: Array<Any?>): Any? {
        val s = state
        UserWalletFragmentClick5.onClickAspect(
            s[0] as UserWalletFragmentClick5,
            s[1] as View,
            s[2] as JoinPoint
        )
        // Whatever the handler does, callers receive null.
        return null
    }
}
