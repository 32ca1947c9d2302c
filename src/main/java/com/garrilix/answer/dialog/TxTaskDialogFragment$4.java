/*
 * Click listener for the close icon of the withdrawal tip dialog. onClick hands the click to
 * VoiceAspect along with a join point built from the static signature. handleClick then does the
 * actual work, which is to dismiss the CommonDialog given to the constructor.
 */
package com.garrilix.answer.dialog;

import android.view.View;

import com.garrilix.common.dialog.CommonDialog;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectFactory;
import unnamed.VoiceAspect;

class TxTaskDialogFragment$4 implements View.OnClickListener {

    /**
     * This is the tip dialog the listener closes. The fragment passed to the constructor is not
     * stored.
     */
    final CommonDialog dialog;

    TxTaskDialogFragment$4(TxTaskDialogFragment txTaskDialogFragment, CommonDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * This is the click body that runs through the aspect. It receives the listener as this_, and
     * its only effect is to dismiss the dialog that listener holds.
     */
    static final void handleClick(TxTaskDialogFragment$4 this_, View v, JoinPoint clickInvoker) {
        this_.dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The listener, view and join point are packed into an array for the invoker. Whether and
        // when handleClick runs is up to the aspect.
        JoinPoint joinPoint = AspectFactory.makeJoinPoint(clickJoinPointSig, this, this, v);
        VoiceAspect aspect = VoiceAspect.getInstance();
        Object[] args = {this, v, joinPoint};
        aspect.invoke(new TxTaskDialog4ClickInvoker(args).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart clickJoinPointSig;

    static {
        // The static initializer fills clickJoinPointSig when the class loads, so the signature
        // exists before any click reaches onClick.
        initAspect();
    }

    private static void initAspect() {
        AspectFactory factory = new AspectFactory("TxTaskDialogFragment.java", TxTaskDialogFragment$4.class);
        clickJoinPointSig = factory.createExecutionPoint("method-execution", factory.createMethodSignature("1", "onClick", "com.garrilix.answer.dialog.TxTaskDialogFragment$8", "android.view.View", "v", "", "void"), 738);
    }
}
