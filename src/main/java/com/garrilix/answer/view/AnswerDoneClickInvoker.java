/*
 * Holds the AnswerDoneView, the clicked View and the JoinPoint in its args array. When the aspect
 * proceeds, it casts them back in that order, calls AnswerDoneView.handleClick and returns null.
 */
package com.garrilix.answer.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvokerBase;

public class AnswerDoneClickInvoker extends InvokerBase{
    public AnswerDoneClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] args) {
        AnswerDoneView.handleClick((AnswerDoneView) this.args[0],(View)this.args[1],(JoinPoint)this.args[2]);
        return null;
    }
}
