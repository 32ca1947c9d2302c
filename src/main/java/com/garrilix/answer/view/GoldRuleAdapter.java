/*
 * Binds each normal-withdrawal rule to a selectable amount cell in the grid. While binding, it
 * records the currently selected rule on the owning UserWalletView, so a later withdrawal knows
 * which amount to send.
 */
package com.garrilix.answer.view;

import android.content.Context;
import android.widget.TextView;

import com.garrilix.answer.R;
import com.garrilix.common.bean.tx.UserWalletRuleListBean;
import com.garrilix.common.utils.MoneyFormatter;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;

import java.util.List;

class GoldRuleAdapter extends CommonRecyclerAdapter<UserWalletRuleListBean> {
    final UserWalletView walletView;

    GoldRuleAdapter(UserWalletView walletView, Context context, int layoutId, List<UserWalletRuleListBean> datas) {
        super(context, layoutId, datas);
        this.walletView = walletView;
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, UserWalletRuleListBean item, int position) {
        TextView goldTv = (TextView) helper.getView(R.id.goldTv);
        // The highlight follows the bean's select flag, which refreshNormalRules or
        // GoldRuleClickListener last set.
        goldTv.setSelected(item.isSelect());
        goldTv.setText(MoneyFormatter.format(item.getMoney()) + "元");
        if (item.isSelect()) {
            // Writes only for the selected row, so rebinding unselected rows leaves selectedRule
            // unchanged.
            walletView.selectedRule = item;
        }
        // A new listener on each bind carries this row's position, which the click uses to pick
        // the one rule to select.
        goldTv.setOnClickListener(new GoldRuleClickListener(this, position));
    }
}
