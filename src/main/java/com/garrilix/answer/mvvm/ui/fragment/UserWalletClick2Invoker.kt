/*
 * Replays a stored adapter item click by casting the five state slots and passing them to
 * UserWalletFragmentClick2.onClickAspect.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import org.aspectj.lang.JoinPoint
import unnamed.ArgUnboxer
import unnamed.InvokerBase

// Closure state: click target, adapter, clicked view, boxed position, join point.
class UserWalletClick2Invoker(args: Array<out Any?>) : InvokerBase(args) {

    override fun runAdvice(args: Array<Any?>): Any? {
        val s = state
        // Slot 3 holds the boxed position, which ArgUnboxer converts to an Int, and the slot order
        // must match the handler's parameter order.
        UserWalletFragmentClick2.onClickAspect(
            s[0] as UserWalletFragmentClick2,
            s[1] as BaseQuickAdapter<*, *>,
            s[2] as View,
            ArgUnboxer.unboxInt(s[3]),
            s[4] as JoinPoint
        )
        return null
    }
}
