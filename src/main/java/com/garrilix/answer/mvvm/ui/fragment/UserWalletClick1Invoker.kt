/*
 * Replays a stored click by casting the three state slots and passing them to
 * UserWalletFragmentClick1.onClickAspect.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.InvokerBase

// Closure state: click target, clicked view, join point.
class UserWalletClick1Invoker(args: Array<out Any?>) : InvokerBase(args) {

    /**
     * The args parameter is unused, and the handler's result is not returned, so callers always
     * get null.
     */
    @Throws(Throwable::class)
    override fun runAdvice(args: Array<Any?>): Any? {
        val s = state
        UserWalletFragmentClick1.onClickAspect(
            s[0] as UserWalletFragmentClick1,
            s[1] as View,
            s[2] as JoinPoint
        )
        return null
    }
}
