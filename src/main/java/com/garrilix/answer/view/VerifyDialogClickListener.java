/*
 * Verify-button handler for the large-amount verify dialog. The static onVerifyClick closes that
 * dialog and starts the captcha on the owning UserWalletView. onClick wraps the click with a join
 * point and hands an invoker to VoiceAspect instead of doing this itself.
 */
package com.garrilix.answer.view;

import android.view.View;

import com.garrilix.common.dialog.CommonDialog;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectFactory;
import unnamed.VoiceAspect;

class VerifyDialogClickListener implements View.OnClickListener {
    final UserWalletView walletView;
    final CommonDialog dialog;

    VerifyDialogClickListener(UserWalletView walletView, CommonDialog dialog) {
        this.walletView = walletView;
        this.dialog = dialog;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initClickPointcut();
    }

    private static void initClickPointcut() {
        AspectFactory factory = new AspectFactory("UserWalletView.java", VerifyDialogClickListener.class);
        clickJoinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.answer.view.UserWalletView$6",
                "android.view.View", "v", "", "void"), 719);

    }

    static final void onVerifyClick(VerifyDialogClickListener verifyDialogClickListener, View v,
                                    JoinPoint joinPoint) {
        // A null dialog is tolerated, and the captcha starts either way.
        if (verifyDialogClickListener.dialog != null) {
            verifyDialogClickListener.dialog.dismiss();
        }
        verifyDialogClickListener.walletView.startCaptchaVerify();
    }

    @Override
    public void onClick(View v) {
        // The join point records this listener and the clicked button for the aspect.
        JoinPoint joinPoint = AspectFactory.makeJoinPoint(clickJoinPoint, this, this, v);
        VoiceAspect aspect = VoiceAspect.getInstance();
        aspect.invoke(new ViewClickInvokerA(new Object[]{this, v, joinPoint}).dispatch(69648));
    }
}
