package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The tool mode's own database (walk.db) with its one table walkInfo: the step record and the
 * sign-in record that WalkInfoDao reads and writes.
 */
public class DatabaseConfig extends SQLiteOpenHelper {
    private static final String NAME = "walk.db";
    private static final int VERSION = 1;

    public DatabaseConfig(Context context) {
        // The application context keeps the helper from holding an activity alive.
        super(context.getApplicationContext(), NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This runs only when walk.db is first created, so a changed column list never reaches an
        // existing file.
        db.execSQL("create table if not exists walkInfo(id integer primary key autoincrement,"
                + "date text,targetStep integer,dayStep integer,isSignDay integer,signDay integer,"
                + "weight integer,sportsText text,signTodayCount integer,signSumCount integer,"
                + "signAlwayDay integer,walkCDTime integer,goWalkCDTime integer,runCDTime integer,"
                + "waterCDTime integer,signInDate text,todaySignInCount integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
