/*
 * Action-button handler for the withdrawal status dialog. The dialog type chosen in
 * showWithdrawStatusDialog decides what a click does before the dialog closes. Clicks are routed
 * through VoiceAspect with a join point, and the effect sits in the static onStatusButtonClick.
 */
package com.garrilix.answer.view;

import android.view.View;

import com.garrilix.common.app.ActivityStack;
import com.garrilix.common.dialog.CommonDialog;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectFactory;
import unnamed.VoiceAspect;

class StatusDialogClickListener implements View.OnClickListener {
    final UserWalletView walletView;
    /**
     * Same type code as showWithdrawStatusDialog. Only 0, 4 and 8 trigger an action here; every
     * other type just dismisses.
     */
    final int type;
    final CommonDialog dialog;

    StatusDialogClickListener(UserWalletView walletView, int type, CommonDialog dialog) {
        this.walletView = walletView;
        this.type = type;
        this.dialog = dialog;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initClickPointcut();
    }

    private static void initClickPointcut() {
        AspectFactory factory = new AspectFactory("UserWalletView.java", StatusDialogClickListener.class);
        clickJoinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.answer.view.UserWalletView$3",
                "android.view.View", "v", "", "void"), 519);

    }

    static final void onStatusButtonClick(StatusDialogClickListener statusDialogClickListener,
                                          View v, JoinPoint joinPoint) {
        // Type 0 asks the presenter to bindWechat, type 4 finishes every activity on the
        // ActivityStack, and type 8 backs out of the wallet activity. A null presenter or activity
        // skips that action.
        int i = statusDialogClickListener.type;
        if (i == 0) {
            if (statusDialogClickListener.walletView.walletPresenter != null) {
                statusDialogClickListener.walletView.walletPresenter.bindWechat();
            }
        } else if (i == 4) {
            ActivityStack.getInstance().finishAll();
        } else if (i == 8) {
            if (statusDialogClickListener.walletView.activity != null) {
                statusDialogClickListener.walletView.activity.onBackPressed();
            }
        }
        // Runs for every type, including after finishAll.
        statusDialogClickListener.dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = AspectFactory.makeJoinPoint(clickJoinPoint, this, this, v);
        VoiceAspect aspect = VoiceAspect.getInstance();
        aspect.invoke(new ViewClickInvokerC(new Object[]{this, v, joinPoint}).dispatch(69648));
    }
}
