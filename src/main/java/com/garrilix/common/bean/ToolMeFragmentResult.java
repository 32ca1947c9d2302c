/*
 * Gson-mapped response model for a user profile screen. Plain fields take their JSON keys from
 * their own names. The two lists use @SerializedName, so key "sz" fills szList and key "aboutList"
 * fills aboutList. WeeDataBean models the nested wee_data object. InfoItemBean is the element type
 * shared by both lists. A key absent from the JSON leaves its field at the Java default: null for
 * objects, false for bind_wx, 0 for ids.
 */
package com.garrilix.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ToolMeFragmentResult {
    /**
     * These fields keep snake_case names because, without an annotation, Gson matches the JSON key
     * to the Java field name. Renaming one silently stops it from being filled.
     */
    private String user_name;
    private String user_img;
    private boolean bind_wx;
    private String xy_url;
    private WeeDataBean wee_data;

    /**
     * The JSON key "sz" differs from the field name, so this annotation alone links them. The
     * field may be renamed, but the value must stay "sz".
     */
    @SerializedName(value = "sz")
    private List<InfoItemBean> szList;

    /**
     * The value equals the field name, so this annotation pins the key and lets the field be
     * renamed without breaking parsing.
     */
    @SerializedName(value = "aboutList")
    private List<InfoItemBean> aboutList;

    public List<InfoItemBean> getAboutList() {
        return aboutList;
    }

    public List<InfoItemBean> getSzList() {
        return szList;
    }

    public String getUser_img() {
        return user_img;
    }

    public String getUser_name() {
        return user_name;
    }

    public WeeDataBean getWee_data() {
        return wee_data;
    }

    public String getXy_url() {
        return xy_url;
    }

    public boolean isBind_wx() {
        return bind_wx;
    }

    public void setAboutList(List<InfoItemBean> aboutList) {
        this.aboutList = aboutList;
    }

    public void setBind_wx(boolean bind_wx) {
        this.bind_wx = bind_wx;
    }

    public void setSzList(List<InfoItemBean> szList) {
        this.szList = szList;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setWee_data(WeeDataBean wee_data) {
        this.wee_data = wee_data;
    }

    public void setXy_url(String xy_url) {
        this.xy_url = xy_url;
    }

    /**
     * All three values are typed String. If the JSON sends numbers here, Gson's string handling
     * keeps them as text, so callers parse them themselves.
     */
    public static class WeeDataBean {
        private String x_ka;
        private String all_time;
        private String len;

        public String getAll_time() {
            return all_time;
        }

        public String getLen() {
            return len;
        }

        public String getX_ka() {
            return x_ka;
        }

        public void setAll_time(String all_time) {
            this.all_time = all_time;
        }

        public void setLen(String len) {
            this.len = len;
        }

        public void setX_ka(String x_ka) {
            this.x_ka = x_ka;
        }
    }

    /**
     * Used for the elements of both szList and aboutList. An id missing from the JSON stays 0, and
     * missing strings stay null.
     */
    public static class InfoItemBean {
        private int id;
        private String url;
        private String img;
        private String text;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
