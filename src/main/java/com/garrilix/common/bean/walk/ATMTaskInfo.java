package com.garrilix.common.bean.walk;

/**
 * Home list item of type 17, the ATM task banner. Only the presence of data is checked.
 */
public class ATMTaskInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Empty: callers only check that data is non-null, whatever it holds.
     */
    public static class DataBean {
    }
}
