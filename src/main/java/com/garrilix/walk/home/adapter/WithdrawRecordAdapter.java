package com.garrilix.walk.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrilix.common.bean.walk.WithdrawBeanList;
import com.garrilix.walk.R;

import java.util.List;

/**
 * The rows of the withdraw records: amount, where it went, when, and its state. A null list shows
 * no rows.
 */
public class WithdrawRecordAdapter extends BaseAdapter {
    private final Context context;
    private final List<WithdrawBeanList.WithdrawInfo> list;

    public WithdrawRecordAdapter(Context context, List<WithdrawBeanList.WithdrawInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem is not called for it.
        return list == null ? 0 : list.size();
    }

    @Override
    public WithdrawBeanList.WithdrawInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; every field below is set, so no text of an earlier
        // record stays.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_withdraw_record, parent, false);
        WithdrawBeanList.WithdrawInfo item = getItem(position);
        ((TextView) view.findViewById(R.id.record_money_tv)).setText(item.getMoney() + "元");
        ((TextView) view.findViewById(R.id.record_type_tv)).setText("2".equals(item.getPay_type()) ? "提现到支付宝" : "提现到微信");
        ((TextView) view.findViewById(R.id.record_time_tv)).setText(item.getTime());
        ((TextView) view.findViewById(R.id.record_status_tv)).setText(item.getStatus_text());
        return view;
    }
}
