package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * Task/headerTaskList: the tasks of the home header.
 */
public class MainBatteryHeaderTaskBeanList {
    /**
     * Null when the answer has no list; check it before iterating.
     */
    private List<MainHeaderTaskBean> list;

    public List<MainHeaderTaskBean> getList() {
        return list;
    }

    public void setList(List<MainHeaderTaskBean> list) {
        this.list = list;
    }
}
