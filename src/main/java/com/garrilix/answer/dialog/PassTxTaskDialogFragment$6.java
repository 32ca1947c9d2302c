/*
 * Handles the action button of the tip dialog built by showTipDialog. The listener keeps the tip
 * type as val$action, and handleClick picks the follow-up from that type and then closes the tip.
 * The click is routed through VoiceAspect like the fragment's other listeners.
 */
package com.garrilix.answer.dialog;

import android.view.View;

import com.garrilix.common.app.ActivityStack;
import com.garrilix.common.dialog.CommonDialog;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectFactory;
import unnamed.VoiceAspect;

class PassTxTaskDialogFragment$6 implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickJoinPoint;

    final PassTxTaskDialogFragment this$0;

    /**
     * The tip type given to showTipDialog, such as 0 for bind WeChat, 4 for the blocking
     * account-abnormal tip, and 8 for request submitted.
     */
    final int val$action;

    final CommonDialog val$dialog;

    PassTxTaskDialogFragment$6(PassTxTaskDialogFragment passTxTaskDialogFragment, int i, CommonDialog commonDialog) {
        this.this$0 = passTxTaskDialogFragment;
        this.val$action = i;
        this.val$dialog = commonDialog;
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = AspectFactory.makeJoinPoint(onClickJoinPoint, this, this, v);
        VoiceAspect aspect = VoiceAspect.getInstance();
        Object[] args = {this, v, jp};
        aspect.dispatch(new PassTxTaskDialog6ClickInvoker(args).invoke(69648));
    }

    /**
     * Type 0 starts WeChat binding. Type 4, whose button is labelled as exiting the app, calls
     * ActivityStack.finishAll. Type 8 closes the withdrawal fragment with close type 1. Every
     * other type, for example 1 or 2, takes no branch. The tip dialog is dismissed after the
     * branch in every case.
     */
    static final void handleClick(PassTxTaskDialogFragment$6 passTxTaskDialogFragment$6, View v, JoinPoint jp) {
        if (passTxTaskDialogFragment$6.val$action == 0) {
            passTxTaskDialogFragment$6.this$0.bindWechat();
        } else if (passTxTaskDialogFragment$6.val$action == 4) {
            ActivityStack.getInstance().finishAll();
        } else if (passTxTaskDialogFragment$6.val$action == 8) {
            passTxTaskDialogFragment$6.this$0.dismissDialog(1);
        }
        passTxTaskDialogFragment$6.val$dialog.dismiss();
    }

    private static void PassTxTaskDialogFragment$6_initJoinPoint0() {
        AspectFactory factory = new AspectFactory("PassTxTaskDialogFragment.java", PassTxTaskDialogFragment$6.class);
        onClickJoinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSignature("1", "onClick", "com.garrilix.answer.dialog.PassTxTaskDialogFragment$7", "android.view.View", "v", "", "void"), 764);
    }

    static {
        PassTxTaskDialogFragment$6_initJoinPoint0();
    }
}
