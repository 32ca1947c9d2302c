/*
 * A WindowView that passes each visibility change on to its anchor view, when one is set, before
 * applying it to itself.
 */
package com.garrilix.common.manager.view;

import android.content.Context;
import android.view.View;

public class SmallWindowView extends WindowView{

    private View anchorView;

    public SmallWindowView(Context context) {
        super(context);
    }

    @Override
    public void setVisibility(int visibility) {
        if (anchorView != null) {
            anchorView.setVisibility(visibility);
        }
        super.setVisibility(visibility);
    }
}
