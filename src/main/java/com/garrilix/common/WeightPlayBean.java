/*
 * Maps one row of the WeightPlayTable SQLite table to a bean. Static strings name the table and
 * columns and are reused both in CREATE_WEIGHTPLAY_TABLE and as keys in createFromCursor and
 * toContentValues, so the DDL and the conversions share the same names. Every data column is
 * VARCHAR and every data field a String; only id is an integer. Both converters are instance
 * methods that ignore the receiver's fields: createFromCursor builds a new bean, and
 * toContentValues reads its argument.
 */
package com.garrilix.common;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Serializable;

public class WeightPlayBean implements Serializable, Cloneable, Comparable<WeightPlayBean>{
    public static String WEIGHTPLAYTABLE ="WeightPlayTable";
    private int id;
    public static String ID="id";
    public static String CREATEDATE="createDate";
    public static String WEIGHTSTR="weightStr";
    public static String BMISTR="bmiStr";
    public static String BODYFATRATIO="bodyFatRatio";
    public static String REMARKSTIP="remarksTip";
    public static String INTERVALTYPE="IntervalType";

    /**
     * Built once at class load. For example, it begins "CREATE TABLE IF NOT EXISTS WeightPlayTable
     * ( id  INTEGER  PRIMARY KEY  AUTOINCREMENT NOT NULL  , createDate  VARCHAR". IF NOT EXISTS
     * makes running it against an existing table a no-op.
     */
    public static final String CREATE_WEIGHTPLAY_TABLE = "CREATE TABLE IF NOT EXISTS "
            + WEIGHTPLAYTABLE + " ( "
            + ID
            + "  INTEGER  PRIMARY KEY  AUTOINCREMENT NOT NULL  , "
            + CREATEDATE
            + "  VARCHAR  , "
            + WEIGHTSTR
            + "  VARCHAR  , "
            + BMISTR
            + "  VARCHAR  ,"
            + BODYFATRATIO
            + "  VARCHAR  ,"
            + REMARKSTIP
            + "  VARCHAR  , "
            + INTERVALTYPE
            + "  VARCHAR  );";
    /**
     * Package-private, so createFromCursor can set them directly on the new instance.
     */
    String createDate;
    String weightStr;
    String bmiStr;
    String bodyFatRatio;
    String remarksTip;
    String IntervalType;

    /**
     * The cursor must already be positioned on a row whose columns include all six data columns.
     * id is not read, so the returned bean keeps id 0.
     */
    public WeightPlayBean createFromCursor(Cursor cursor) {
        WeightPlayBean inEncourage = new WeightPlayBean();
        inEncourage.createDate = cursor.getString(cursor
                .getColumnIndex(CREATEDATE));
        inEncourage.weightStr = cursor.getString(cursor
                .getColumnIndex(WEIGHTSTR));
        inEncourage.bmiStr = cursor.getString(cursor
                .getColumnIndex(BMISTR));
        inEncourage.bodyFatRatio = cursor.getString(cursor
                .getColumnIndex(BODYFATRATIO));
        inEncourage.remarksTip = cursor.getString(cursor
                .getColumnIndex(REMARKSTIP));

        inEncourage.IntervalType = cursor.getString(cursor
                .getColumnIndex(INTERVALTYPE));
        return inEncourage;
    }
    public String getBmiStr() {
        return bmiStr;
    }

    public String getBodyFatRatio() {
        return bodyFatRatio;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getId() {
        return id;
    }

    public String getIntervalType() {
        return IntervalType;
    }

    public String getRemarksTip() {
        return remarksTip;
    }

    public String getWeightStr() {
        return weightStr;
    }

    public void setBmiStr(String bmiStr) {
        this.bmiStr = bmiStr;
    }

    public void setBodyFatRatio(String bodyFatRatio) {
        this.bodyFatRatio = bodyFatRatio;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntervalType(String intervalType) {
        IntervalType = intervalType;
    }

    public void setRemarksTip(String remarksTip) {
        this.remarksTip = remarksTip;
    }

    public void setWeightStr(String weightStr) {
        this.weightStr = weightStr;
    }

    /**
     * id is left out so an insert lets AUTOINCREMENT assign it; a null getter value is stored as a
     * null entry.
     */
    public  ContentValues toContentValues(WeightPlayBean inEncourage) {
        ContentValues contentValues = new ContentValues();

        contentValues.put(CREATEDATE, inEncourage.getCreateDate());
        contentValues.put(WEIGHTSTR, inEncourage.getWeightStr());
        contentValues.put(BMISTR, inEncourage.getBmiStr());
        contentValues.put(BODYFATRATIO, inEncourage.getBodyFatRatio());
        contentValues.put(REMARKSTIP, inEncourage.getRemarksTip());
        contentValues.put(INTERVALTYPE, inEncourage.getIntervalType());
        return contentValues;
    }

    @Override
    public WeightPlayBean clone() throws CloneNotSupportedException {
        // Shallow copy through Object.clone; the copy and the original share the same String
        // objects, which are immutable.
        return (WeightPlayBean) super.clone();
    }


    @Override
    public int compareTo(WeightPlayBean another) {
        // Every pair compares equal, so a stable sort leaves list order unchanged.
        return 0;
    }
}
