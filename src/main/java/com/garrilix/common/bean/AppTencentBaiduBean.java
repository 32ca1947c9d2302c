package com.garrilix.common.bean;

/**
 * One set of ad-platform app ids, passed as given to HttpManager.setAppId.
 */
public class AppTencentBaiduBean {
    /**
     * Each id is filled from the key of the same name and stays null when that key is absent.
     */
    private String baidu_qweasdzxcrfv;
    private String tencent_poiulkjhmnb;
    private String tyuighjkbnm;
    private String poiuytrewqasdf;
    private String lkjhgfdsasdf;
    private String mnbvzxcasd;

    /**
     * No checks are made anywhere in this bean, so null or empty ids reach setAppId just as they
     * were stored.
     */
    public String getBaidu_qweasdzxcrfv() {
        return baidu_qweasdzxcrfv;
    }

    public String getLkjhgfdsasdf() {
        return lkjhgfdsasdf;
    }

    public String getMnbvzxcasd() {
        return mnbvzxcasd;
    }

    public String getPoiuytrewqasdf() {
        return poiuytrewqasdf;
    }

    public String getTencent_poiulkjhmnb() {
        return tencent_poiulkjhmnb;
    }

    public String getTyuighjkbnm() {
        return tyuighjkbnm;
    }

    public void setBaidu_qweasdzxcrfv(String baidu_qweasdzxcrfv) {
        this.baidu_qweasdzxcrfv = baidu_qweasdzxcrfv;
    }

    public void setLkjhgfdsasdf(String lkjhgfdsasdf) {
        this.lkjhgfdsasdf = lkjhgfdsasdf;
    }

    public void setMnbvzxcasd(String mnbvzxcasd) {
        this.mnbvzxcasd = mnbvzxcasd;
    }

    public void setPoiuytrewqasdf(String poiuytrewqasdf) {
        this.poiuytrewqasdf = poiuytrewqasdf;
    }

    public void setTencent_poiulkjhmnb(String tencent_poiulkjhmnb) {
        this.tencent_poiulkjhmnb = tencent_poiulkjhmnb;
    }

    public void setTyuighjkbnm(String tyuighjkbnm) {
        this.tyuighjkbnm = tyuighjkbnm;
    }
}
