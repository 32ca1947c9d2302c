/*
 * Close-button handler for the withdrawal status dialog built by UserWalletView. A click is
 * wrapped with a join point and handed to VoiceAspect, and the static onDismissClick carries the
 * effect: it dismisses the dialog captured at construction.
 */
package com.garrilix.answer.view;

import android.view.View;

import com.garrilix.common.dialog.CommonDialog;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectFactory;
import unnamed.VoiceAspect;

class DismissDialogListener implements View.OnClickListener {
    final CommonDialog dialog;

    DismissDialogListener(UserWalletView walletView, CommonDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Shared by all instances and filled once by the static initializer, before any onClick can
     * read it.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initClickPointcut();
    }

    private static void initClickPointcut() {
        AspectFactory factory = new AspectFactory("UserWalletView.java", DismissDialogListener.class);
        clickJoinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.answer.view.UserWalletView$4", "android.view.View", "v", "", "void"), 538);

    }

    /**
     * Static, so it takes the listener explicitly and reads the dialog from it.
     */
    static final void onDismissClick(DismissDialogListener dismissDialogListener, View v, JoinPoint joinPoint) {
        dismissDialogListener.dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Builds a join point for each click from the static part, with this listener as both this
        // and target and the clicked view as the argument. It then hands an invoker to the aspect
        // singleton rather than dismissing directly.
        JoinPoint joinPoint = AspectFactory.makeJoinPoint(clickJoinPoint, this, this, v);
        VoiceAspect aspect = VoiceAspect.getInstance();
        aspect.invoke(new DismissDialogClickInvoker(new Object[]{this, v, joinPoint}).dispatch(69648));
    }
}
