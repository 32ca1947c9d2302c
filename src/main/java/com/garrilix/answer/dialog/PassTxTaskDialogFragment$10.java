/*
 * Handles the verify button of the withdrawal verification dialog opened by showVerifyDialog.
 * onClick does no work of its own: it builds a join point and hands an invoker to the shared
 * VoiceAspect. The click's effect is in handleClick, which closes the verification dialog and
 * starts the captcha flow of the owning fragment.
 */
package com.garrilix.answer.dialog;

import android.view.View;

import com.garrilix.common.dialog.CommonDialog;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectFactory;
import unnamed.VoiceAspect;

class PassTxTaskDialogFragment$10 implements View.OnClickListener {

    /**
     * Built once by the static initializer and shared by every instance; onClick passes it to
     * AspectFactory.makeJoinPoint on each click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    final PassTxTaskDialogFragment this$0;

    final CommonDialog val$dialog;

    PassTxTaskDialogFragment$10(PassTxTaskDialogFragment passTxTaskDialogFragment, CommonDialog commonDialog) {
        this.this$0 = passTxTaskDialogFragment;
        this.val$dialog = commonDialog;
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = AspectFactory.makeJoinPoint(onClickJoinPoint, this, this, v);
        VoiceAspect aspect = VoiceAspect.getInstance();
        Object[] args = {this, v, jp};
        aspect.dispatch(new PassTxTaskDialog10ClickInvoker(args).invoke(69648));
    }

    /**
     * If the dialog reference is null, the dismiss is skipped, but showCaptcha still runs, so the
     * captcha flow starts whether or not a dialog was captured.
     */
    static final void handleClick(PassTxTaskDialogFragment$10 passTxTaskDialogFragment$10, View v, JoinPoint jp) {
        if (passTxTaskDialogFragment$10.val$dialog != null) {
            passTxTaskDialogFragment$10.val$dialog.dismiss();
        }
        passTxTaskDialogFragment$10.this$0.showCaptcha();
    }

    private static void PassTxTaskDialogFragment$10_initJoinPoint0() {
        AspectFactory factory = new AspectFactory("PassTxTaskDialogFragment.java", PassTxTaskDialogFragment$10.class);
        onClickJoinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSignature("1", "onClick", "com.garrilix.answer.dialog.PassTxTaskDialogFragment$15", "android.view.View", "v", "", "void"), 1162);
    }

    static {
        PassTxTaskDialogFragment$10_initJoinPoint0();
    }
}
