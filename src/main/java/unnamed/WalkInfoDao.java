/*
 * Stores and reads one row of walking and sign-in data in the walkInfo SQLite table. The
 * constructor initialises DatabaseManager with a DatabaseConfig and keeps its writable database in
 * a static field. That field is shared by every instance, so each new WalkInfoDao replaces it for
 * all of them. saveSportsInfo updates rows when the table has any and inserts one otherwise. The
 * two load methods walk every row and keep the values of the last one, and they need the
 * constructor to have run first.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garrilix.common.bean.HToolSignInBean;
import com.garrilix.common.bean.HToolSportsBean;

public class WalkInfoDao {

    /**
     * Static, so it is shared across instances and reset by each constructor call.
     */
    private static SQLiteDatabase database;

    public WalkInfoDao(Context context) {
        DatabaseManager.init(new DatabaseConfig(context));
        database = DatabaseManager.getInstance().getWritableDatabase();
    }

    private boolean hasWalkInfo() {
        // Selects all columns of all rows, since only whether any row exists matters here.
        Cursor cursor = database.query("walkInfo", null, null, null, null, null, null);
        boolean isExits = false;//判断是否已插入的数据是否有东西
        // The result is true if at least one row exists and false for an empty table.
        while (cursor.moveToNext()) {
            isExits = true;
        }
        cursor.close();
        return isExits;
    }

    /**
     * 更新或插数据
     */
    public void saveSportsInfo(HToolSportsBean walkInfo) {
        try {
            if (database != null && walkInfo != null) {
                // The update has no WHERE clause, so it writes these seven bean fields into every
                // row of the table.
                if (hasWalkInfo()) {
                    //更新
                    database.execSQL("update walkInfo set targetStep=?,dayStep=?,isSignDay=?,signDay=?," +
                                    "weight=?,sportsText=?,todaySignInCount=?", new Object[]{
                                    walkInfo.getTargetStep(),
                                    walkInfo.getDayStep(),
                                    walkInfo.getIsSignDay(),
                                    walkInfo.getSignDay(),
                                    walkInfo.getWeight(),
                                    walkInfo.getSportsText(),
                                    walkInfo.getTodaySignInCount(),
                            }
                    );
                } else {
                    // The insert fills columns that HToolSportsBean does not carry with 0, 0L or
                    // an empty string. That includes todaySignInCount, which the update branch
                    // takes from the bean.
                    database.execSQL("insert into walkInfo(date,targetStep,dayStep,isSignDay,signDay," +
                                    "weight,sportsText,signTodayCount,signSumCount,signAlwayDay,walkCDTime,goWalkCDTime," +
                                    "runCDTime,waterCDTime,signInDate,todaySignInCount" +
                                    ") values(?,?,?,?,?," +
                                    "?,?,?,?,?," +
                                    "?,?,?,?,?," +
                                    "?)",
                            new Object[]{
                                    "",
                                    walkInfo.getTargetStep(),
                                    walkInfo.getDayStep(),
                                    walkInfo.getIsSignDay(),
                                    walkInfo.getSignDay(),
                                    walkInfo.getWeight(),
                                    walkInfo.getSportsText(),
                                    0,
                                    0,
                                    0,
                                    0L,//walkCDTime
                                    0L,//goWalkCDTime
                                    0L,//runCDTime
                                    0L,//waterCDTime
                                    "",//signInDate
                                    0//todaySignInCount
                            }
                    );
                }
            }
        } catch (Exception e) {
            // Any failure, including an SQL error, is printed and dropped, so the caller cannot
            // tell that the save failed.
            e.printStackTrace();
        }
    }

    public HToolSignInBean loadSignInInfo() {
        // Unlike saveSportsInfo, there is no null check on database here.
        Cursor cursor = database.query("walkInfo", null, null, null, null, null, null);
        HToolSignInBean walkInfo = new HToolSignInBean();
        // With several rows, the last row read wins. With no rows, the bean keeps its default
        // values.
        while (cursor.moveToNext()) {
            // getColumnIndex returns -1 for a column the table lacks, and the getter then fails on
            // that index.
            walkInfo.setSignInDate(cursor.getString(cursor.getColumnIndex("signInDate")));
            walkInfo.setSignDay(cursor.getInt(cursor.getColumnIndex("signDay")));
            walkInfo.setSignSumCount(cursor.getInt(cursor.getColumnIndex("signSumCount")));
            walkInfo.setSignAlwayDay(cursor.getInt(cursor.getColumnIndex("signAlwayDay")));
            walkInfo.setWalkCDTime(cursor.getLong(cursor.getColumnIndex("walkCDTime")));
            walkInfo.setGoWalkCDTime(cursor.getLong(cursor.getColumnIndex("goWalkCDTime")));
            walkInfo.setRunCDTime(cursor.getLong(cursor.getColumnIndex("runCDTime")));
            walkInfo.setWaterCDTime(cursor.getLong(cursor.getColumnIndex("waterCDTime")));
            walkInfo.setTodaySignInCount(cursor.getInt(cursor.getColumnIndex("todaySignInCount")));
        }
        cursor.close();
        return walkInfo;
    }


    public HToolSportsBean loadSportsInfo() {
        Cursor cursor = database.query("walkInfo", null, null, null, null, null, null);
        HToolSportsBean walkInfo = new HToolSportsBean();
        while (cursor.moveToNext()) {
            // The bean's date comes from the signInDate column, not the date column.
            walkInfo.setDate(cursor.getString(cursor.getColumnIndex("signInDate")));
            walkInfo.setTargetStep(cursor.getInt(cursor.getColumnIndex("targetStep")));
            walkInfo.setDayStep(cursor.getInt(cursor.getColumnIndex("dayStep")));
            walkInfo.setIsSignDay(cursor.getInt(cursor.getColumnIndex("isSignDay")));
            walkInfo.setSignDay(cursor.getInt(cursor.getColumnIndex("signDay")));
            walkInfo.setWeight(cursor.getInt(cursor.getColumnIndex("weight")));
            walkInfo.setSportsText(cursor.getString(cursor.getColumnIndex("sportsText")));
            // signTodayCount and todaySignInCount are both filled from the todaySignInCount
            // column.
            walkInfo.setSignTodayCount(cursor.getInt(cursor.getColumnIndex("todaySignInCount")));
            walkInfo.setTodaySignInCount(cursor.getInt(cursor.getColumnIndex("todaySignInCount")));
        }
        cursor.close();
        return walkInfo;
    }
}
