/*
 * Forwards a captured click: run ignores its argument and passes state slots 0 to 2, the listener,
 * view and JoinPoint, to GoldRuleClickListener.onItemClick.
 */
package com.garrilix.answer.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.JoinPointClosure;

public class ViewClickInvokerB extends JoinPointClosure {

    public ViewClickInvokerB(Object[] parameters) {
        super(parameters);
    }

    @Override
    public Object run(Object[] parameters) {
        Object[] state = this.state;
        GoldRuleClickListener.onItemClick((GoldRuleClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
