/*
 * Holds a WithdrawButtonClickListener, the clicked View and a JoinPoint. On proceed it casts them
 * back and calls WithdrawButtonClickListener.onTagClick, returning null.
 */
package com.garrilix.answer.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvokerBase;

public class WithdrawButtonClickInvoker extends InvokerBase{
    public WithdrawButtonClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] args) {
        WithdrawButtonClickListener.onTagClick((WithdrawButtonClickListener) this.args[0],(View)this.args[1],(JoinPoint)this.args[2]);
        return null;
    }
}
