package com.garrilix.common.event;

import com.garrilix.common.bean.walk.TabBean;

/**
 * Puts the tab newTab in the place of the home tab whose id is oldTab's, and shows it.
 */
public class TabChangeEvent {
    private final TabBean newTab;
    /**
     * Only its id is matched, so oldTab's other fields need not match the shown tab.
     */
    private final TabBean oldTab;

    public TabChangeEvent(TabBean newTab, TabBean oldTab) {
        this.newTab = newTab;
        this.oldTab = oldTab;
    }

    public TabBean getNewTab() {
        return newTab;
    }

    public TabBean getOldTab() {
        return oldTab;
    }
}
