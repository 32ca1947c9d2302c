/*
 * Action-button handler for level-withdrawal rows. The static onTagClick reads the row's rule from
 * the button tag, makes it the view's selectedRule and acts on its withdraw_status. Clicks are
 * routed through VoiceAspect with a join point.
 */
package com.garrilix.answer.view;

import android.view.View;

import com.garrilix.answer.R;
import com.garrilix.common.bean.tx.UserWalletRuleListBean;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectFactory;
import unnamed.VoiceAspect;

class WithdrawButtonClickListener implements View.OnClickListener {
    final SpeedRuleAdapter adapter;

    WithdrawButtonClickListener(SpeedRuleAdapter speedRuleAdapter) {
        this.adapter = speedRuleAdapter;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initClickPointcut();
    }

    private static void initClickPointcut() {
        AspectFactory factory = new AspectFactory("UserWalletView.java", WithdrawButtonClickListener.class);
        clickJoinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.answer.view.UserWalletView$2$1", "android.view.View", "v", "", "void"), 309);

    }

    static final void onTagClick(WithdrawButtonClickListener withdrawButtonClickListener, View v, JoinPoint joinPoint) {
        // The key matches SpeedRuleAdapter's setTag, so the item is the rule bound to this row at
        // its last bind.
        UserWalletRuleListBean item = (UserWalletRuleListBean) v.getTag(R.id.tagId);
        // Set before any status check, so even a status that does nothing changes the rule a later
        // withdrawal uses.
        withdrawButtonClickListener.adapter.walletView.selectedRule = item;
        // Status 2 withdraws as type 1, status 4 shows the stored failure message, and status 1
        // shows the task-unfinished dialog (type 3). Buttons for 3 and 5 are disabled by the
        // adapter, and any other value does nothing.
        if (item.getWithdraw_status() == 2) {
            withdrawButtonClickListener.adapter.walletView.submitWithdraw(1);
        } else if (item.getWithdraw_status() == 4) {
            withdrawButtonClickListener.adapter.walletView.showWithdrawError(item.getWithdraw_error_msg());
        } else if (item.getWithdraw_status() == 1) {
            withdrawButtonClickListener.adapter.walletView.showStatusDialog(3);
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = AspectFactory.makeJoinPoint(clickJoinPoint, this, this, v);
        VoiceAspect aspect = VoiceAspect.getInstance();
        aspect.invoke(new WithdrawButtonClickInvoker(new Object[]{this, v, joinPoint}).dispatch(69648));
    }
}
