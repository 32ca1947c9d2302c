/*
 * Forwards a captured click: run ignores its argument and passes state slots 0 to 2, the listener,
 * view and JoinPoint, to StatusDialogClickListener.onStatusButtonClick.
 */
package com.garrilix.answer.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.JoinPointClosure;

public class ViewClickInvokerC extends JoinPointClosure {

    public ViewClickInvokerC(Object[] parameters) {
        super(parameters);
    }

    @Override
    public Object run(Object[] parameters) {
        Object[] state = this.state;
        StatusDialogClickListener.onStatusButtonClick((StatusDialogClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
