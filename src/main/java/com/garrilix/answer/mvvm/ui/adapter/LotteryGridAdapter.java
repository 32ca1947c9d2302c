/*
 * Binds a list of LotteryData to grid cells inflated from item_nine_lottery_grid: getCount reports
 * the list size and getView fills one cell per position, reusing recycled views. The list is kept
 * by reference, so edits the caller makes to it show up in later getView calls.
 */
package com.garrilix.answer.mvvm.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.garrilix.answer.R;
import com.garrilix.answer.databinding.ItemNineLotteryGridBinding;
import com.garrilix.common.bean.LotteryData;

import java.util.List;

import unnamed.ImageLoader;

public class LotteryGridAdapter extends BaseAdapter {

    private Context context;
    private List<LotteryData> items;

    public LotteryGridAdapter(Context context, List<LotteryData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_nine_lottery_grid, null);
        }
        // A recycled view is bound again here, and the selected state, money view and icon are all
        // set on every call, so none of them keeps the value from the view's previous position.
        ItemNineLotteryGridBinding binding = DataBindingUtil.bind(convertView);
        LotteryData data = items.get(position);
        binding.itemLayout.setSelected(data.isSelect());
        // Only a type equal to "money" shows the money view; a null type hides it, because equals
        // is called on the literal.
        binding.moneyView.setVisibility("money".equals(data.getType()) ? View.VISIBLE : View.GONE);
        ImageLoader.INSTANCE.load(context, data.getUrl() == null ? "" : data.getUrl(), binding.iconView);
        return convertView;
    }
}
