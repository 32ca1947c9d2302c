package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * Index/tabConfig: the bottom tabs of the tab version asked for; version is the server's current
 * one.
 */
public class TabConfigList {
    /**
     * version is kept as text; list may be null when the answer carries no tabs.
     */
    private String version;
    private List<TabBean> list;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<TabBean> getList() {
        return list;
    }

    public void setList(List<TabBean> list) {
        this.list = list;
    }
}
