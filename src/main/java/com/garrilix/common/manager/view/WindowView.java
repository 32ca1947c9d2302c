package com.garrilix.common.manager.view;

import android.content.Context;
import android.widget.RelativeLayout;

public class WindowView extends RelativeLayout {

    /**
     * Protected so only subclasses can build one, passing their context on to RelativeLayout.
     */
    protected WindowView(Context context) {
        super(context);
    }
}
