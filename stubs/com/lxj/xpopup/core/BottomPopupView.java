// Stand-in for XPopup (com.lxj.xpopup), written from the app's calls.
package com.lxj.xpopup.core;

import android.content.Context;

/** A popup whose content spans the screen's width at the bottom edge. */
public class BottomPopupView extends BasePopupView {
    /**
     * No drag-down dismissal here, unlike XPopup's.
     */
    public BottomPopupView(Context context) {
        super(context);
    }
}
