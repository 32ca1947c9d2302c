/*
 * Forwards a captured click: run ignores its argument and passes state slots 0 to 2, the wallet
 * view, clicked view and JoinPoint, to UserWalletView.handleClick.
 */
package com.garrilix.answer.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.JoinPointClosure;

public class ViewClickInvokerD extends JoinPointClosure {

    public ViewClickInvokerD(Object[] parameters) {
        super(parameters);
    }

    @Override
    public Object run(Object[] parameters) {
        Object[] state = this.state;
        UserWalletView.handleClick((UserWalletView)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
