/*
 * Holds a captured click on the extra-video gold dialog. When proceed runs, it passes the
 * fragment, view and join point held in state to that dialog's static handleClick.
 */
package com.garrilix.answer.yudong;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.ClickInvoker;

public class ExtraVideoClickInvoker extends ClickInvoker {

    public ExtraVideoClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] args) {
        Object[] params = state;
        ExtraVideoGoldDialogFragment.handleClick((ExtraVideoGoldDialogFragment) params[0], (View) params[1], (JoinPoint) params[2]);
        return null;
    }
}
