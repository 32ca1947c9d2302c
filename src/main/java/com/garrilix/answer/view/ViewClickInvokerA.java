/*
 * run ignores its argument and passes the captured state, which holds the listener, the clicked
 * view and the JoinPoint in slots 0 to 2, to onVerifyClick, then returns null.
 */
package com.garrilix.answer.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.JoinPointClosure;

/**
 * AspectJ 环绕通知闭包，转调被织入的点击方法
 */
public class ViewClickInvokerA extends JoinPointClosure {

    public ViewClickInvokerA(Object[] parameters) {
        super(parameters);
    }

    @Override
    public Object run(Object[] parameters) {
        Object[] state = this.state;
        VerifyDialogClickListener.onVerifyClick((VerifyDialogClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
