package com.garrilix.common.bean.walk;

/**
 * One home tab from the app config's tab_list, also posted in tab change events.
 */
public class TabBean {
    /**
     * The same ids that HomeViewPageEvent's pages hold, for example 19 as HOME_HBY_PAGE.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
