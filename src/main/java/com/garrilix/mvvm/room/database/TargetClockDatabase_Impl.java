/*
 * Sets up the Room machinery for a single-table database holding target_clock rows.
 * createOpenHelper wraps the platform open helper in a RoomOpenHelper whose delegate creates,
 * drops, opens and validates the version 1 schema. createInvalidationTracker registers
 * target_clock so observers hear of writes, clearAllTables empties it, and targetClockDao lazily
 * hands out one shared TargetClockDao_Impl. The hash the delegate writes into room_master_table is
 * the same string passed to RoomOpenHelper, so the two must always change together.
 */
package com.garrilix.mvvm.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.TargetClockDao;
import unnamed.TargetClockDao_Impl;

public final class TargetClockDatabase_Impl extends TargetClockDatabase {
  /**
   * Cached DAO, null until targetClockDao first runs; volatile so a thread that reads it non-null
   * outside the lock also sees a fully built instance.
   */
  private volatile TargetClockDao targetClockDao;
  
  /**
   * Nothing is opened here; the returned helper only runs the delegate below once a readable or
   * writable database is first requested.
   */
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration paramDatabaseConfiguration) {
    // The 1 given to the delegate is the schema version RoomOpenHelper compares with the stored
    // version to choose between creating, migrating or simply opening.
    RoomOpenHelper roomOpenHelper = new RoomOpenHelper(paramDatabaseConfiguration, new RoomOpenHelper.Delegate(1) {
          public void createAllTables(SupportSQLiteDatabase param1SupportSQLiteDatabase) {
            // Every column is NOT NULL and id is an AUTOINCREMENT key, so SQLite hands out
            // increasing ids and does not reuse those of deleted rows.
            param1SupportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `target_clock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, `todayIsClocked` INTEGER NOT NULL, `clockTime` INTEGER NOT NULL, `weekTargetDay` INTEGER NOT NULL, `historyClockDay` INTEGER NOT NULL, `weekClockedDay` INTEGER NOT NULL, `alertTime` TEXT NOT NULL, `isAlert` INTEGER NOT NULL)");
            param1SupportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE keeps room_master_table at a single row with id 42, so recreating
            // tables overwrites the stored hash rather than adding a second row.
            param1SupportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2ef900a57f7078df92dca69d58075dd1')");
          }
          
          // RoomOpenHelper calls this when it rebuilds the schema destructively; the table is
          // dropped first, then each callback gets onDestructiveMigration in registration order.
          public void dropAllTables(SupportSQLiteDatabase param1SupportSQLiteDatabase) {
            param1SupportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `target_clock`");
            // The null check lets the database run with no callback list at all; the same guard
            // appears in onCreate and onOpen.
            if (TargetClockDatabase_Impl.this.mCallbacks != null) {
              int j = TargetClockDatabase_Impl.this.mCallbacks.size();
              for (int i = 0; i < j; i++)
                ((RoomDatabase.Callback)TargetClockDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(param1SupportSQLiteDatabase); 
            } 
          }
          
          // Runs after createAllTables on a brand-new file and only forwards the event to the
          // callbacks.
          protected void onCreate(SupportSQLiteDatabase param1SupportSQLiteDatabase) {
            if (TargetClockDatabase_Impl.this.mCallbacks != null) {
              int j = TargetClockDatabase_Impl.this.mCallbacks.size();
              for (int i = 0; i < j; i++)
                ((RoomDatabase.Callback)TargetClockDatabase_Impl.this.mCallbacks.get(i)).onCreate(param1SupportSQLiteDatabase); 
            } 
          }
          
          public void onOpen(SupportSQLiteDatabase param1SupportSQLiteDatabase) {
            // mDatabase must be set and the invalidation tracker started before callbacks run, so
            // anything a callback queries or observes already has a live connection.
            TargetClockDatabase_Impl.this.mDatabase = param1SupportSQLiteDatabase;
            TargetClockDatabase_Impl.this.internalInitInvalidationTracker(param1SupportSQLiteDatabase);
            if (TargetClockDatabase_Impl.this.mCallbacks != null) {
              int j = TargetClockDatabase_Impl.this.mCallbacks.size();
              for (int i = 0; i < j; i++)
                ((RoomDatabase.Callback)TargetClockDatabase_Impl.this.mCallbacks.get(i)).onOpen(param1SupportSQLiteDatabase); 
            } 
          }
          
          public void onPostMigrate(SupportSQLiteDatabase param1SupportSQLiteDatabase) {}
          
          // Any full-text-search sync triggers are removed before migrations run, so they cannot
          // fire while tables are altered.
          public void onPreMigrate(SupportSQLiteDatabase param1SupportSQLiteDatabase) {
            DBUtil.dropFtsSyncTriggers(param1SupportSQLiteDatabase);
          }
          
          protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase param1SupportSQLiteDatabase) {
            // Expected shape of target_clock: capacity 10 matches the ten columns; id alone has
            // primary-key position 1, the rest use 0 meaning not part of the key.
            HashMap<String, TableInfo.Column> hashMap = new HashMap<>(10);
            hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            hashMap.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
            hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            hashMap.put("todayIsClocked", new TableInfo.Column("todayIsClocked", "INTEGER", true, 0, null, 1));
            hashMap.put("clockTime", new TableInfo.Column("clockTime", "INTEGER", true, 0, null, 1));
            hashMap.put("weekTargetDay", new TableInfo.Column("weekTargetDay", "INTEGER", true, 0, null, 1));
            hashMap.put("historyClockDay", new TableInfo.Column("historyClockDay", "INTEGER", true, 0, null, 1));
            hashMap.put("weekClockedDay", new TableInfo.Column("weekClockedDay", "INTEGER", true, 0, null, 1));
            hashMap.put("alertTime", new TableInfo.Column("alertTime", "TEXT", true, 0, null, 1));
            hashMap.put("isAlert", new TableInfo.Column("isAlert", "INTEGER", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> hashSet1 = new HashSet<>(0);
            HashSet<TableInfo.Index> hashSet = new HashSet<>(0);
            TableInfo tableInfo1 = new TableInfo("target_clock", hashMap, hashSet1, hashSet);
            // Reads the real columns, foreign keys and indices from the file; if, say, isAlert
            // were missing, the read table would have nine columns and equals would fail.
            TableInfo tableInfo2 = TableInfo.read(param1SupportSQLiteDatabase, "target_clock");
            if (!tableInfo1.equals(tableInfo2)) {
              StringBuilder stringBuilder = new StringBuilder();
              // The message names the table and entity and prints both descriptions, so a mismatch
              // can be diagnosed column by column.
              stringBuilder.append("target_clock(com.garrilix.mvvm.room.entity.TargetClockEntity).\n Expected:\n");
              stringBuilder.append(tableInfo1);
              stringBuilder.append("\n Found:\n");
              stringBuilder.append(tableInfo2);
              return new RoomOpenHelper.ValidationResult(false, stringBuilder.toString());
            } 
            return new RoomOpenHelper.ValidationResult(true, null);
          }
        }, "2ef900a57f7078df92dca69d58075dd1", "65e46a49177acea889ea6d41c0a927ef");
    // The RoomOpenHelper becomes the SQLite callback, so its delegate runs on create, upgrade and
    // open; the file name comes straight from the configuration.
    SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(paramDatabaseConfiguration.context).name(paramDatabaseConfiguration.name).callback(roomOpenHelper).build();
    return paramDatabaseConfiguration.sqliteOpenHelperFactory.create(configuration);
  }
  
  /**
   * Only target_clock is tracked; the two empty maps mean no shadow tables or views map onto it.
   */
  protected InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> hashMap = new HashMap<>(0);
    HashMap<String, Set<String>> hashMap1 = new HashMap<>(0);
    return new InvalidationTracker(this, hashMap, hashMap1, new String[] { "target_clock" });
  }
  
  /**
   * Deletes every row but keeps the table; assertNotMainThread rejects calls from the main thread
   * unless the builder allowed main-thread queries.
   */
  public void clearAllTables() {
    super.assertNotMainThread();
    SupportSQLiteDatabase supportSQLiteDatabase = super.getOpenHelper().getWritableDatabase();
    try {
      // Committing needs setTransactionSuccessful before endTransaction; if execSQL throws, that
      // step is skipped and the delete rolls back, while the finally block still runs.
      super.beginTransaction();
      supportSQLiteDatabase.execSQL("DELETE FROM `target_clock`");
      super.setTransactionSuccessful();
      return;
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves logged changes into the main file before VACUUM reclaims freed
      // pages; VACUUM is skipped while an outer transaction is still open, since SQLite cannot
      // vacuum inside one.
      supportSQLiteDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!supportSQLiteDatabase.inTransaction())
        supportSQLiteDatabase.execSQL("VACUUM"); 
    } 
  }
  
  /**
   * Maps the DAO type to the converter classes its implementation reports; the raw Map cast
   * bridges the Object-typed HashMap to the declared return type.
   */
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap<Object, Object> hashMap = new HashMap<>();
    hashMap.put(TargetClockDao.class, TargetClockDao_Impl.getRequiredConverters());
    return (Map)hashMap;
  }
  
  /**
   * Double-checked lazy setup: the unlocked read serves the usual case, and the recheck under the
   * lock stops two threads that both saw null from building two DAOs.
   */
  public TargetClockDao targetClockDao() {
    if (this.targetClockDao != null)
      return this.targetClockDao; 
    synchronized (this) {
      if (this.targetClockDao == null)
        this.targetClockDao = new TargetClockDao_Impl(this); 
      return this.targetClockDao;
    } 
  }
}
