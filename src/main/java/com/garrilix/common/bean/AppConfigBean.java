package com.garrilix.common.bean;

import com.garrilix.common.bean.walk.TabBean;

import java.util.List;

/**
 * App config returned by Index/appConfig; newConfig is set on the client and is not serialized.
 */
public class AppConfigBean {
    /**
     * Each field is filled from the key of the same name, so renaming a field changes which key it
     * reads. The names stand as they are.
     */
    private boolean nhtyujm;
    private String poiuythm;
    private String zxcvbgrew;
    private String mnbvhuiop;
    /**
     * Null when the config carries no user part.
     */
    private UserDataBean userData;
    /**
     * Typed Object, so any shape that arrives is kept. Check its runtime type before use.
     */
    private Object ad_switch_list;
    /**
     * The int switches read 0 and the booleans read false when their key is absent.
     */
    private int adSwitch;
    private int toolSwitch;
    private int adHeGui;
    private String splashScreenPicUrl;
    private String yiDunOneClickBusinessId;
    private String kfUrl;
    private String audiourl;
    private int app_cp_cd_time;
    private int videoTextTipsSwitch;
    private int xxlWrongClickSwitch;
    private int redSwitch;
    private int red_need_news_num;
    private int shop_switch;
    private int sytxcs;
    private int ksptxtc_gban_djs;
    private int ksptxtc_qwcan_djs;
    private int cpad_switch_mrscjrwdym;
    private int auto_jump_time;
    private int kspjssmjlgn_num;
    private boolean kspjssmjlgn_switch;
    private boolean kspjssmsy_switch;
    private boolean dialog_bottom_ad_switch;
    private boolean jump_wx_login;
    private boolean is_show_zfb_sign_in;
    private boolean is_rta_target;
    private boolean rta_is_tx;
    private boolean zfb_rta_switch;
    /**
     * Text, not a number. Parse it before doing arithmetic, and expect null when the key is
     * absent.
     */
    private String rta_money;
    /**
     * Text here, while GuideBean holds is_guide as an Int.
     */
    private String is_guide;
    private String ctivity_rules_link;
    private String protocol_url;
    private String conceal_url;
    /**
     * Null when absent. An empty list is also possible.
     */
    private List<TabBean> tab_list;
    /**
     * Transient, so it is left out of serialization. It stays false after parsing until the client
     * sets it.
     */
    private transient boolean newConfig;

    /**
     * Kotlin sees this getter as the property isNhtyujm.
     */
    public boolean isNhtyujm() {
        return nhtyujm;
    }

    public void setNhtyujm(boolean nhtyujm) {
        this.nhtyujm = nhtyujm;
    }

    public String getPoiuythm() {
        return poiuythm;
    }

    public void setPoiuythm(String poiuythm) {
        this.poiuythm = poiuythm;
    }

    public String getZxcvbgrew() {
        return zxcvbgrew;
    }

    public void setZxcvbgrew(String zxcvbgrew) {
        this.zxcvbgrew = zxcvbgrew;
    }

    public String getMnbvhuiop() {
        return mnbvhuiop;
    }

    public void setMnbvhuiop(String mnbvhuiop) {
        this.mnbvhuiop = mnbvhuiop;
    }

    public UserDataBean getUserData() {
        return userData;
    }

    public void setUserData(UserDataBean userData) {
        this.userData = userData;
    }

    /**
     * Returns the same untyped object that was stored, with no conversion.
     */
    public Object getAd_switch_list() {
        return ad_switch_list;
    }

    public void setAd_switch_list(Object ad_switch_list) {
        this.ad_switch_list = ad_switch_list;
    }

    public int getAdSwitch() {
        return adSwitch;
    }

    public void setAdSwitch(int adSwitch) {
        this.adSwitch = adSwitch;
    }

    public int getToolSwitch() {
        return toolSwitch;
    }

    public void setToolSwitch(int toolSwitch) {
        this.toolSwitch = toolSwitch;
    }

    public int getAdHeGui() {
        return adHeGui;
    }

    public void setAdHeGui(int adHeGui) {
        this.adHeGui = adHeGui;
    }

    public String getSplashScreenPicUrl() {
        return splashScreenPicUrl;
    }

    public void setSplashScreenPicUrl(String splashScreenPicUrl) {
        this.splashScreenPicUrl = splashScreenPicUrl;
    }

    public String getYiDunOneClickBusinessId() {
        return yiDunOneClickBusinessId;
    }

    public void setYiDunOneClickBusinessId(String yiDunOneClickBusinessId) {
        this.yiDunOneClickBusinessId = yiDunOneClickBusinessId;
    }

    public String getKfUrl() {
        return kfUrl;
    }

    public void setKfUrl(String kfUrl) {
        this.kfUrl = kfUrl;
    }

    public String getAudiourl() {
        return audiourl;
    }

    public void setAudiourl(String audiourl) {
        this.audiourl = audiourl;
    }

    public int getApp_cp_cd_time() {
        return app_cp_cd_time;
    }

    public void setApp_cp_cd_time(int app_cp_cd_time) {
        this.app_cp_cd_time = app_cp_cd_time;
    }

    public int getVideoTextTipsSwitch() {
        return videoTextTipsSwitch;
    }

    public void setVideoTextTipsSwitch(int videoTextTipsSwitch) {
        this.videoTextTipsSwitch = videoTextTipsSwitch;
    }

    public int getXxlWrongClickSwitch() {
        return xxlWrongClickSwitch;
    }

    public void setXxlWrongClickSwitch(int xxlWrongClickSwitch) {
        this.xxlWrongClickSwitch = xxlWrongClickSwitch;
    }

    public int getRedSwitch() {
        return redSwitch;
    }

    public void setRedSwitch(int redSwitch) {
        this.redSwitch = redSwitch;
    }

    public int getRed_need_news_num() {
        return red_need_news_num;
    }

    public void setRed_need_news_num(int red_need_news_num) {
        this.red_need_news_num = red_need_news_num;
    }

    public int getShop_switch() {
        return shop_switch;
    }

    public void setShop_switch(int shop_switch) {
        this.shop_switch = shop_switch;
    }

    public int getSytxcs() {
        return sytxcs;
    }

    public void setSytxcs(int sytxcs) {
        this.sytxcs = sytxcs;
    }

    public int getKsptxtc_gban_djs() {
        return ksptxtc_gban_djs;
    }

    public void setKsptxtc_gban_djs(int ksptxtc_gban_djs) {
        this.ksptxtc_gban_djs = ksptxtc_gban_djs;
    }

    public int getKsptxtc_qwcan_djs() {
        return ksptxtc_qwcan_djs;
    }

    public void setKsptxtc_qwcan_djs(int ksptxtc_qwcan_djs) {
        this.ksptxtc_qwcan_djs = ksptxtc_qwcan_djs;
    }

    public int getCpad_switch_mrscjrwdym() {
        return cpad_switch_mrscjrwdym;
    }

    public void setCpad_switch_mrscjrwdym(int cpad_switch_mrscjrwdym) {
        this.cpad_switch_mrscjrwdym = cpad_switch_mrscjrwdym;
    }

    public int getAuto_jump_time() {
        return auto_jump_time;
    }

    public void setAuto_jump_time(int auto_jump_time) {
        this.auto_jump_time = auto_jump_time;
    }

    public int getKspjssmjlgn_num() {
        return kspjssmjlgn_num;
    }

    public void setKspjssmjlgn_num(int kspjssmjlgn_num) {
        this.kspjssmjlgn_num = kspjssmjlgn_num;
    }

    public boolean isKspjssmjlgn_switch() {
        return kspjssmjlgn_switch;
    }

    public void setKspjssmjlgn_switch(boolean kspjssmjlgn_switch) {
        this.kspjssmjlgn_switch = kspjssmjlgn_switch;
    }

    public boolean isKspjssmsy_switch() {
        return kspjssmsy_switch;
    }

    public void setKspjssmsy_switch(boolean kspjssmsy_switch) {
        this.kspjssmsy_switch = kspjssmsy_switch;
    }

    public boolean isDialog_bottom_ad_switch() {
        return dialog_bottom_ad_switch;
    }

    public void setDialog_bottom_ad_switch(boolean dialog_bottom_ad_switch) {
        this.dialog_bottom_ad_switch = dialog_bottom_ad_switch;
    }

    public boolean isJump_wx_login() {
        return jump_wx_login;
    }

    public void setJump_wx_login(boolean jump_wx_login) {
        this.jump_wx_login = jump_wx_login;
    }

    /**
     * Same value as isIs_show_zfb_sign_in(); Kotlin callers use it both as is_show_zfb_sign_in
     * and as isIs_show_zfb_sign_in, so both getters exist.
     */
    public boolean getIs_show_zfb_sign_in() {
        return is_show_zfb_sign_in;
    }

    public boolean isIs_show_zfb_sign_in() {
        return is_show_zfb_sign_in;
    }

    public void setIs_show_zfb_sign_in(boolean is_show_zfb_sign_in) {
        this.is_show_zfb_sign_in = is_show_zfb_sign_in;
    }

    public boolean isIs_rta_target() {
        return is_rta_target;
    }

    public void setIs_rta_target(boolean is_rta_target) {
        this.is_rta_target = is_rta_target;
    }

    /**
     * Same value as isRta_is_tx(); Kotlin callers use it both as rta_is_tx and as
     * isRta_is_tx, so both getters exist.
     */
    public boolean getRta_is_tx() {
        return rta_is_tx;
    }

    public boolean isRta_is_tx() {
        return rta_is_tx;
    }

    public void setRta_is_tx(boolean rta_is_tx) {
        this.rta_is_tx = rta_is_tx;
    }

    public boolean isZfb_rta_switch() {
        return zfb_rta_switch;
    }

    public void setZfb_rta_switch(boolean zfb_rta_switch) {
        this.zfb_rta_switch = zfb_rta_switch;
    }

    public String getRta_money() {
        return rta_money;
    }

    public void setRta_money(String rta_money) {
        this.rta_money = rta_money;
    }

    public String getIs_guide() {
        return is_guide;
    }

    public void setIs_guide(String is_guide) {
        this.is_guide = is_guide;
    }

    public String getCtivity_rules_link() {
        return ctivity_rules_link;
    }

    public void setCtivity_rules_link(String ctivity_rules_link) {
        this.ctivity_rules_link = ctivity_rules_link;
    }

    public String getProtocol_url() {
        return protocol_url;
    }

    public void setProtocol_url(String protocol_url) {
        this.protocol_url = protocol_url;
    }

    public String getConceal_url() {
        return conceal_url;
    }

    public void setConceal_url(String conceal_url) {
        this.conceal_url = conceal_url;
    }

    public List<TabBean> getTab_list() {
        return tab_list;
    }

    public void setTab_list(List<TabBean> tab_list) {
        this.tab_list = tab_list;
    }

    public boolean isNewConfig() {
        return newConfig;
    }

    public void setNewConfig(boolean newConfig) {
        this.newConfig = newConfig;
    }

    /**
     * The user part of the config.
     */
    public static class UserDataBean {
        private String uid;
        private String wxOpenId;
        /**
         * An int, unlike isOld below, which is a boolean.
         */
        private int isNew;
        private boolean isOld;
        /**
         * gold and money are text. Convert them before comparing or adding.
         */
        private String gold;
        private String money;
        private boolean bind_wx;
        private int bmCgStatus;
        private int nuserRedSwitch;
        private int nuser_red_time;
        private int nuser_red_double_time;
        private String nuser_red_money;
        /**
         * A boxed Boolean, so it stays null when the key is absent. Unboxing null throws
         * NullPointerException, so check it first.
         */
        private Boolean nuser_ad_switch;
        private String nuser_red_desc_img;
        private String nuser_red_jb;
        private String new_money_text;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getWxOpenId() {
            return wxOpenId;
        }

        public void setWxOpenId(String wxOpenId) {
            this.wxOpenId = wxOpenId;
        }

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        /**
         * With isOld() and setOld(), Kotlin sees the property isOld, while bean-style tools name
         * it old.
         */
        public boolean isOld() {
            return isOld;
        }

        public void setOld(boolean isOld) {
            this.isOld = isOld;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        /**
         * The get prefix makes Kotlin see the property bind_wx.
         */
        public boolean getBind_wx() {
            return bind_wx;
        }

        public void setBind_wx(boolean bind_wx) {
            this.bind_wx = bind_wx;
        }

        public int getBmCgStatus() {
            return bmCgStatus;
        }

        public void setBmCgStatus(int bmCgStatus) {
            this.bmCgStatus = bmCgStatus;
        }

        public int getNuserRedSwitch() {
            return nuserRedSwitch;
        }

        public void setNuserRedSwitch(int nuserRedSwitch) {
            this.nuserRedSwitch = nuserRedSwitch;
        }

        public int getNuser_red_time() {
            return nuser_red_time;
        }

        public void setNuser_red_time(int nuser_red_time) {
            this.nuser_red_time = nuser_red_time;
        }

        public int getNuser_red_double_time() {
            return nuser_red_double_time;
        }

        public void setNuser_red_double_time(int nuser_red_double_time) {
            this.nuser_red_double_time = nuser_red_double_time;
        }

        public String getNuser_red_money() {
            return nuser_red_money;
        }

        public void setNuser_red_money(String nuser_red_money) {
            this.nuser_red_money = nuser_red_money;
        }

        /**
         * May return null. See the field.
         */
        public Boolean getNuser_ad_switch() {
            return nuser_ad_switch;
        }

        public void setNuser_ad_switch(Boolean nuser_ad_switch) {
            this.nuser_ad_switch = nuser_ad_switch;
        }

        public String getNuser_red_desc_img() {
            return nuser_red_desc_img;
        }

        public void setNuser_red_desc_img(String nuser_red_desc_img) {
            this.nuser_red_desc_img = nuser_red_desc_img;
        }

        public String getNuser_red_jb() {
            return nuser_red_jb;
        }

        public void setNuser_red_jb(String nuser_red_jb) {
            this.nuser_red_jb = nuser_red_jb;
        }

        public String getNew_money_text() {
            return new_money_text;
        }

        public void setNew_money_text(String new_money_text) {
            this.new_money_text = new_money_text;
        }
    }
}
