/*
 * Holds a captured click on the nine-lottery gold dialog. When proceed runs, it unpacks the
 * fragment, view and join point held in state and passes them to that dialog's static handleClick.
 */
package com.garrilix.answer.yudong;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.ClickInvoker;

public class NineLotteryClickInvoker extends ClickInvoker {

    public NineLotteryClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] args) {
        Object[] params = state;
        NineLotteryGoldDialogFragment.handleClick((NineLotteryGoldDialogFragment) params[0], (View) params[1], (JoinPoint) params[2]);
        return null;
    }
}
