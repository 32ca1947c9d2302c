package com.garrilix.walk.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garrilix.common.bean.walk.MarqueeViewBean;
import com.garrilix.walk.widget.BaseMarqueeAdapter;
import com.garrilix.walk.widget.XMarqueeView;

import java.util.List;

/** The me page's marquee: one line of text per item. */
public class HomeMarqueeAdapter extends BaseMarqueeAdapter<MarqueeViewBean> {
    private final Context context;

    /**
     * type is not kept, so every item shows the same way.
     */
    public HomeMarqueeAdapter(List<MarqueeViewBean> data, Context context, String type) {
        super(data);
        this.context = context;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        TextView text = new TextView(context);
        // Each item stays on one line, so every marquee row keeps the same height.
        text.setSingleLine(true);
        // The alpha byte FF makes the grey opaque; without it the text would be transparent.
        text.setTextColor(0xFF666666);
        return text;
    }

    @Override
    public void onBindView(View view, int position) {
        ((TextView) view).setText(data.get(position).getText());
    }
}
