/*
 * Click listener for the confirm button of the withdrawal tip dialog. showWithdrawTip builds one
 * per dialog and passes the tip type in as position. A click goes through VoiceAspect with a join
 * point, as in the other listeners. handleClick then acts on the type and closes the dialog.
 */
package com.garrilix.answer.dialog;

import android.view.View;

import com.garrilix.common.app.ActivityStack;
import com.garrilix.common.dialog.CommonDialog;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectFactory;
import unnamed.VoiceAspect;

class TxTaskDialogFragment$6 implements View.OnClickListener {
    final TxTaskDialogFragment fragment;
    /**
     * Holds the tip type from showWithdrawTip, not a list index. The values 0, 4 and 8 are the
     * only ones that trigger an extra action.
     */
    final int position;
    final CommonDialog dialog;

    TxTaskDialogFragment$6(TxTaskDialogFragment txTaskDialogFragment, int position, CommonDialog dialog) {
        this.fragment = txTaskDialogFragment;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * Each tip type maps to one action. Type 0 starts WeChat binding. Type 4 finishes every
     * activity in ActivityStack. Type 8 closes the fragment with result 1. Any other type, such as
     * 1 or 5, only closes the tip dialog.
     */
    static final void handleClick(TxTaskDialogFragment$6 this_, View v, JoinPoint clickInvoker) {
        final int txType = this_.position;
        if (txType == 0) {
            this_.fragment.requestWxLogin();
        } else if (txType == 4) {
            ActivityStack.getInstance().finishAll();
        } else if (txType == 8) {
            this_.fragment.dismissWithResult(1);
        }
        // This runs for every type, so the tip dialog closes even after the fragment has been
        // dismissed or binding has started.
        this_.dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = AspectFactory.makeJoinPoint(clickJoinPointSig, this, this, v);
        VoiceAspect aspect = VoiceAspect.getInstance();
        Object[] args = {this, v, joinPoint};
        aspect.invoke(new TxTaskDialog6ClickInvoker(args).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart clickJoinPointSig;

    static {
        initAspect();
    }

    private static void initAspect() {
        AspectFactory factory = new AspectFactory("TxTaskDialogFragment.java", TxTaskDialogFragment$6.class);
        clickJoinPointSig = factory.createExecutionPoint("method-execution", factory.createMethodSignature("1", "onClick", "com.garrilix.answer.dialog.TxTaskDialogFragment$7", "android.view.View", "v", "", "void"), 723);
    }
}
