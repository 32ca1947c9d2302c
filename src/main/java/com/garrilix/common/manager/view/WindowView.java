package com.garrilix.common.manager.view;

import android.widget.RelativeLayout;

public class WindowView extends RelativeLayout {

    /**
     * Protected so only subclasses can build one, passing a null context to RelativeLayout.
     */
    protected WindowView() {
        super(null);
    }
}
