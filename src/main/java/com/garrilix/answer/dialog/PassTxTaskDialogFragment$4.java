/*
 * Handles the close button of the tip dialog built by showTipDialog. The click goes through
 * VoiceAspect in the same way as the other listeners, and handleClick only dismisses that tip
 * dialog. The withdrawal fragment itself stays open.
 */
package com.garrilix.answer.dialog;

import android.view.View;

import com.garrilix.common.dialog.CommonDialog;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectFactory;
import unnamed.VoiceAspect;

class PassTxTaskDialogFragment$4 implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickJoinPoint;

    final CommonDialog val$dialog;

    /**
     * The fragment argument is accepted but not kept, because closing the tip never needs the
     * fragment.
     */
    PassTxTaskDialogFragment$4(PassTxTaskDialogFragment passTxTaskDialogFragment, CommonDialog commonDialog) {
        this.val$dialog = commonDialog;
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = AspectFactory.makeJoinPoint(onClickJoinPoint, this, this, v);
        VoiceAspect aspect = VoiceAspect.getInstance();
        Object[] args = {this, v, jp};
        aspect.dispatch(new PassTxTaskDialog4ClickInvoker(args).invoke(69648));
    }

    /**
     * There is no null check here; showTipDialog always passes the CommonDialog it has just
     * created.
     */
    static final void handleClick(PassTxTaskDialogFragment$4 passTxTaskDialogFragment$4, View v, JoinPoint jp) {
        passTxTaskDialogFragment$4.val$dialog.dismiss();
    }

    private static void PassTxTaskDialogFragment$4_initJoinPoint0() {
        AspectFactory factory = new AspectFactory("PassTxTaskDialogFragment.java", PassTxTaskDialogFragment$4.class);
        onClickJoinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSignature("1", "onClick", "com.garrilix.answer.dialog.PassTxTaskDialogFragment$8", "android.view.View", "v", "", "void"), 779);
    }

    static {
        PassTxTaskDialogFragment$4_initJoinPoint0();
    }
}
