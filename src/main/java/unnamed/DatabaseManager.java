package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the open helper of the tool mode's database, the one of the latest init; getInstance
 * gives the manager that hands out its database.
 */
public class DatabaseManager {
    private static final DatabaseManager instance = new DatabaseManager();
    private SQLiteOpenHelper helper;

    /**
     * A later init replaces the helper, and callers then get the newest one's database.
     */
    public static synchronized void init(SQLiteOpenHelper helper) {
        instance.helper = helper;
    }

    public static DatabaseManager getInstance() {
        return instance;
    }

    public synchronized SQLiteDatabase getWritableDatabase() {
        // init must run first; before it, helper is null and this call throws.
        return helper.getWritableDatabase();
    }
}
