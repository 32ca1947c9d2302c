package com.garrilix.common.bean;

/**
 * Decoded ad-platform id sets: qwertypoiu fills slot "2" and asdfglkjh fills slot "3".
 */
public class AppTencentBaiduListBean {
    /**
     * Either set is null when its key is missing from the decoded data.
     */
    private AppTencentBaiduBean qwertypoiu;
    private AppTencentBaiduBean asdfglkjh;

    public AppTencentBaiduBean getAsdfglkjh() {
        return asdfglkjh;
    }

    public AppTencentBaiduBean getQwertypoiu() {
        return qwertypoiu;
    }

    public void setAsdfglkjh(AppTencentBaiduBean asdfglkjh) {
        this.asdfglkjh = asdfglkjh;
    }

    public void setQwertypoiu(AppTencentBaiduBean qwertypoiu) {
        this.qwertypoiu = qwertypoiu;
    }
}
