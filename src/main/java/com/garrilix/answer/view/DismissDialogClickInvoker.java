/*
 * Holds a DismissDialogListener, the clicked View and a JoinPoint. On proceed it casts them back
 * and calls DismissDialogListener.onDismissClick, returning null.
 */
package com.garrilix.answer.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.InvokerBase;

public class DismissDialogClickInvoker extends InvokerBase{
    public DismissDialogClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] args) {
        DismissDialogListener.onDismissClick((DismissDialogListener) this.args[0],(View)this.args[1],(JoinPoint)this.args[2]);
        return null;
    }
}
