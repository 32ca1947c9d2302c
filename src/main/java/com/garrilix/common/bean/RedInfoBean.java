package com.garrilix.common.bean;

import java.util.List;

/**
 * Redrain/index, the red-envelope rain's home. red is the rain money in yuan (text) toward the
 * 100-yuan target, cha the yuan still missing, cha_gold the same in gold and wt_gold_cha the gold
 * short of the next 0.01 yuan; wt_gold the gold of the last rain. shengYuTimes is the rains left
 * today (text), cooling_duration the seconds until the next one (-1 when it can start now) and
 * is_cool 1 while cooling. is_over: 0 playing, 1 no rains left today, 2 the target reached, 3 the
 * activity is over. nextTime is the seconds until the current rain money expires; red_fall_time the
 * seconds one rain falls. renwu are the tasks that give more rains. user_name and user_pic are the
 * account shown, with the WeChat (_wx) and Alipay (_zfb) ones to switch to; is_wx and is_zf say
 * which are bound. updateType is set on the client to tell which refresh produced the bean.
 *
 * Accessors: the client reads is_cool both as a property and as is_cool().
 */
public class RedInfoBean {
    /**
     * red and cha are yuan as text, so parse them before any arithmetic or comparison. The gold
     * fields are boxed Integers.
     */
    private String red;
    private String cha;
    /**
     * Every numeric field here is boxed and stays null until set. Unboxing one that is null, such
     * as comparing is_over to 0, throws NullPointerException.
     */
    private Integer cha_gold;
    private Integer wt_gold;
    private Integer wt_gold_cha;
    private String shengYuTimes;
    /**
     * Check for -1 before treating cooling_duration as seconds to count down.
     */
    private Integer cooling_duration;
    private Integer is_cool;
    private Integer is_over;
    /**
     * nextTime is a Long while the other second counts are Integer, so keep the wider type when
     * passing it to a timer.
     */
    private Long nextTime;
    private Integer red_fall_time;
    private List<Renwu> renwu;
    private String user_name;
    private String user_pic;
    private String user_name_wx;
    private String user_pic_wx;
    private String user_name_zfb;
    private String user_pic_zfb;
    /**
     * is_wx and is_zf are boxed and null until set. Boolean.TRUE.equals(...) reads them without
     * the risk of unboxing null.
     */
    private Boolean is_wx;
    private Boolean is_zf;
    private String gz_url;
    private String kefu_url;
    /**
     * updateType stays null unless the client sets it, so set it before handing the bean on.
     * Readers use it to tell refreshes apart.
     */
    private Integer updateType;

    public String getRed() {
        return red;
    }

    public void setRed(String red) {
        this.red = red;
    }

    public String getCha() {
        return cha;
    }

    public void setCha(String cha) {
        this.cha = cha;
    }

    public Integer getCha_gold() {
        return cha_gold;
    }

    public void setCha_gold(Integer cha_gold) {
        this.cha_gold = cha_gold;
    }

    public Integer getWt_gold() {
        return wt_gold;
    }

    public void setWt_gold(Integer wt_gold) {
        this.wt_gold = wt_gold;
    }

    public Integer getWt_gold_cha() {
        return wt_gold_cha;
    }

    public void setWt_gold_cha(Integer wt_gold_cha) {
        this.wt_gold_cha = wt_gold_cha;
    }

    public String getShengYuTimes() {
        return shengYuTimes;
    }

    public void setShengYuTimes(String shengYuTimes) {
        this.shengYuTimes = shengYuTimes;
    }

    public Integer getCooling_duration() {
        return cooling_duration;
    }

    public void setCooling_duration(Integer cooling_duration) {
        this.cooling_duration = cooling_duration;
    }

    public Integer getIs_cool() {
        return is_cool;
    }

    public void setIs_cool(Integer is_cool) {
        this.is_cool = is_cool;
    }

    public Integer getIs_over() {
        return is_over;
    }

    public void setIs_over(Integer is_over) {
        this.is_over = is_over;
    }

    public Long getNextTime() {
        return nextTime;
    }

    public void setNextTime(Long nextTime) {
        this.nextTime = nextTime;
    }

    public Integer getRed_fall_time() {
        return red_fall_time;
    }

    public void setRed_fall_time(Integer red_fall_time) {
        this.red_fall_time = red_fall_time;
    }

    public List<Renwu> getRenwu() {
        return renwu;
    }

    public void setRenwu(List<Renwu> renwu) {
        this.renwu = renwu;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public String getUser_name_wx() {
        return user_name_wx;
    }

    public void setUser_name_wx(String user_name_wx) {
        this.user_name_wx = user_name_wx;
    }

    public String getUser_pic_wx() {
        return user_pic_wx;
    }

    public void setUser_pic_wx(String user_pic_wx) {
        this.user_pic_wx = user_pic_wx;
    }

    public String getUser_name_zfb() {
        return user_name_zfb;
    }

    public void setUser_name_zfb(String user_name_zfb) {
        this.user_name_zfb = user_name_zfb;
    }

    public String getUser_pic_zfb() {
        return user_pic_zfb;
    }

    public void setUser_pic_zfb(String user_pic_zfb) {
        this.user_pic_zfb = user_pic_zfb;
    }

    public Boolean getIs_wx() {
        return is_wx;
    }

    public void setIs_wx(Boolean is_wx) {
        this.is_wx = is_wx;
    }

    public Boolean getIs_zf() {
        return is_zf;
    }

    public void setIs_zf(Boolean is_zf) {
        this.is_zf = is_zf;
    }

    public String getGz_url() {
        return gz_url;
    }

    public void setGz_url(String gz_url) {
        this.gz_url = gz_url;
    }

    public String getKefu_url() {
        return kefu_url;
    }

    public void setKefu_url(String kefu_url) {
        this.kefu_url = kefu_url;
    }

    public Integer getUpdateType() {
        return updateType;
    }

    public void setUpdateType(Integer updateType) {
        this.updateType = updateType;
    }

    /**
     * This is a second getter over the same field as getIs_cool(), so changing the field's type
     * changes what both return.
     */
    public Integer is_cool() {
        return is_cool;
    }
}
