/*
 * Mutable holder for one clock-in entry: an id, a type, an icon resource int, a title, a day
 * count, a date string and an edit flag. Values are stored as given, with no validation.
 */
package com.garrilix.common.bean;

public class ToolClockInBean {
    private int id;
    private int type;

    private int iconRes; //图片
    private String title; //标题
    private int countDay; //天数
    private String date;//打卡日期

    private boolean edit;//是否编辑中

    public ToolClockInBean() {
    }

    public int getCountDay() {
        return countDay;
    }

    public String getDate() {
        return date;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setCountDay(int countDay) {
        this.countDay = countDay;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets only the icon and the edit flag. id, type and countDay stay 0, and title and date stay
     * null.
     */
    public ToolClockInBean(int iconRes, boolean edit) {
        this.iconRes = iconRes;
        this.edit = edit;
    }

    /**
     * Fills the display fields but leaves id at 0 and edit at false. Callers must set those
     * afterwards if they need them.
     */
    public ToolClockInBean(int type, int iconRes, String title, int countDay, String date) {
        this.type = type;
        this.iconRes = iconRes;
        this.title = title;
        this.countDay = countDay;
        this.date = date;
    }
}
