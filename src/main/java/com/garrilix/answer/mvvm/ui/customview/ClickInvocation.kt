/*
 * Running this closure casts the three stored state slots to a CountTimeProgressView, a View and a
 * JoinPoint and hands them to onClickAroundBody.
 */
package com.garrilix.answer.mvvm.ui.customview

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.JoinPointClosure

open class ClickInvocation(os: Array<Any?>) : JoinPointClosure(os) {
    override fun run(os: Array<Any?>): Any? {
        val os1 = state
        CountTimeProgressView.onClickAroundBody(
            os1[0] as CountTimeProgressView,
            os1[1] as View,
            os1[2] as JoinPoint
        )
        return null
    }
}
