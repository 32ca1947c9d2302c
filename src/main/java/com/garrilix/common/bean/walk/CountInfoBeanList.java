package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * Gold/records: one page of the user's gold records, newest first.
 */
public class CountInfoBeanList {
    /**
     * Null when the body lacks it, so check it before iterating the page.
     */
    private List<CountInfoBean> list;
    /**
     * A primitive int, 0 when absent.
     */
    private int skip;

    public List<CountInfoBean> getList() {
        return list;
    }

    public void setList(List<CountInfoBean> list) {
        this.list = list;
    }

    public int getSkip() {
        return skip;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }
}
