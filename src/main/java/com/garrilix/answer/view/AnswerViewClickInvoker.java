/*
 * Holds an AnswerView, the clicked View and a JoinPoint. On proceed it casts them back in that
 * order and calls AnswerView.handleClick.
 */
package com.garrilix.answer.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvokerBase;

public class AnswerViewClickInvoker extends InvokerBase{
    public AnswerViewClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] args) {
        AnswerView.handleClick((AnswerView) this.args[0],(View)this.args[1],(JoinPoint)this.args[2]);
        return null;
    }
}
