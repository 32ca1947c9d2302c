/*
 * Binds each level-withdrawal rule to a row that shows progress toward the rule's target level,
 * its description, its amount and an action button. The button's label, background, stroke and
 * enabled state all depend on withdraw_status. Each button carries its rule as a view tag, so
 * WithdrawButtonClickListener can tell which rule was tapped.
 */
package com.garrilix.answer.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.garrilix.answer.R;
import com.garrilix.answer.widget.TextProgressBar;
import com.garrilix.common.bean.tx.UserWalletRuleListBean;
import com.garrilix.common.utils.MoneyFormatter;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;

import java.util.List;

class SpeedRuleAdapter extends CommonRecyclerAdapter<UserWalletRuleListBean> {
    final UserWalletView walletView;

    SpeedRuleAdapter(UserWalletView walletView, Context context, int layoutId, List<UserWalletRuleListBean> datas) {
        super(context, layoutId, datas);
        this.walletView = walletView;
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, UserWalletRuleListBean item, int position) {
        TextView taskTipsTv = (TextView) helper.getView(R.id.taskTargetTextTv);
        TextProgressBar taskPb = (TextProgressBar) helper.getView(R.id.taskTargetPb);
        TextView txTipsTv = (TextView) helper.getView(R.id.taskTargetTipsTv);
        StrokeTextView txBtn = (StrokeTextView) helper.getView(R.id.txTargetTv);
        // Clamps progress to the target so the bar never overshoots: user level 7 against target 5
        // shows 5 of 5.
        int curLevel = Math.min(item.getUser_level(), item.getLevel());
        taskPb.setMax(item.getLevel());
        taskPb.setProgress(curLevel);
        taskTipsTv.setText(item.getDescribe());

        // Statuses 3 and 5 disable the button. UserWalletView sets 5 after a withdrawal is
        // submitted, and 3 is labelled as already withdrawn.
        txBtn.setEnabled(item.getWithdraw_status() != 3 && item.getWithdraw_status() != 5);
        // Status 4 replaces the amount text with a withdrawal-failed note.
        if (item.getWithdraw_status() == 4) {
            txTipsTv.setText("提现失败");
        } else {
            txTipsTv.setText(MoneyFormatter.format(item.getMoney()) + "元");
        }
        // Button label by status: 1 pending withdrawal, 2 withdraw now, 3 withdrawn, 4 view
        // reason. Any other value, including 5, shows transfer in progress.
        if (item.getWithdraw_status() == 1) {
            txBtn.setStrokeColor(Color.parseColor("#36A231"));
            txBtn.setText("待提现");
            txBtn.setBackgroundResource(R.mipmap.icon_wallet_btn_green);
        } else if (item.getWithdraw_status() == 2) {
            txBtn.setStrokeColor(Color.parseColor("#CD660A"));
            txBtn.setText("立即提现");
            txBtn.setBackgroundResource(R.mipmap.icon_wallet_btn_yellow);
        } else if (item.getWithdraw_status() == 3) {
            txBtn.setStrokeColor(Color.parseColor("#A2A2A2"));
            txBtn.setText("已提现");
            txBtn.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);
        } else if (item.getWithdraw_status() == 4) {
            txBtn.setStrokeColor(Color.parseColor("#C01B21"));
            txBtn.setText("查看原因");
            txBtn.setBackgroundResource(R.mipmap.icon_wallet_btn_red);
        } else {
            txBtn.setStrokeColor(Color.parseColor("#A2A2A2"));
            txBtn.setText("正在转账");
            txBtn.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);

        }
        // Stored under R.id.tagId; WithdrawButtonClickListener reads the same key to recover the
        // rule.
        txBtn.setTag(R.id.tagId, item);
        txBtn.setOnClickListener(new WithdrawButtonClickListener(this));
    }
}
