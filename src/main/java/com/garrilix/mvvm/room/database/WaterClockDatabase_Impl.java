/*
 * Supplies the Room database for the water_clock table, whose five columns hold a key, an integer
 * time and three TEXT values. An open helper's delegate creates, validates or destructively
 * recreates this version 1 schema, and onOpen stores the connection and starts the invalidation
 * tracker that tells observers when water_clock changes. waterClockDao builds a WaterClockDao_Impl
 * once, typed as LogUpdateDao, and later calls reuse it. clearAllTables empties the table and
 * compacts the file afterwards.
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

import unnamed.LogUpdateDao;
import unnamed.WaterClockDao_Impl;

public final class WaterClockDatabase_Impl extends WaterClockDatabase {
  /**
   * Holds the single DAO once built; volatile so the read outside the lock in waterClockDao sees a
   * fully constructed object.
   */
  private volatile LogUpdateDao waterClockDao;
  
  /**
   * Nothing touches the file here; the delegate's methods run when the returned helper first opens
   * the database.
   */
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration paramDatabaseConfiguration) {
    // Version 1 is what RoomOpenHelper compares with the stored schema version before creating,
    // migrating or opening.
    RoomOpenHelper roomOpenHelper = new RoomOpenHelper(paramDatabaseConfiguration, new RoomOpenHelper.Delegate(1) {
          public void createAllTables(SupportSQLiteDatabase param1SupportSQLiteDatabase) {
            // waterMl and timeStr are stored as TEXT, not numbers; all five columns are NOT NULL,
            // so inserts need every value besides the autoincrement id.
            param1SupportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `water_clock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `type` TEXT NOT NULL, `waterMl` TEXT NOT NULL, `timeStr` TEXT NOT NULL)");
            param1SupportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The single row with id 42 is replaced on each create, and its hash must match the
            // identity hash given to RoomOpenHelper or the next open is rejected.
            param1SupportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '48e4fa324eff5d6547116d786662411f')");
          }
          
          // Used for destructive rebuilds; water_clock is dropped before callbacks hear
          // onDestructiveMigration, so they see the empty state.
          public void dropAllTables(SupportSQLiteDatabase param1SupportSQLiteDatabase) {
            param1SupportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `water_clock`");
            if (WaterClockDatabase_Impl.this.mCallbacks != null) {
              int j = WaterClockDatabase_Impl.this.mCallbacks.size();
              for (int i = 0; i < j; i++)
                ((RoomDatabase.Callback)WaterClockDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(param1SupportSQLiteDatabase); 
            } 
          }
          
          // Relays first-time creation to the callbacks after createAllTables has run.
          protected void onCreate(SupportSQLiteDatabase param1SupportSQLiteDatabase) {
            if (WaterClockDatabase_Impl.this.mCallbacks != null) {
              int j = WaterClockDatabase_Impl.this.mCallbacks.size();
              for (int i = 0; i < j; i++)
                ((RoomDatabase.Callback)WaterClockDatabase_Impl.this.mCallbacks.get(i)).onCreate(param1SupportSQLiteDatabase); 
            } 
          }
          
          public void onOpen(SupportSQLiteDatabase param1SupportSQLiteDatabase) {
            // Setting mDatabase before the tracker and callbacks means both start with the live
            // connection.
            WaterClockDatabase_Impl.this.mDatabase = param1SupportSQLiteDatabase;
            WaterClockDatabase_Impl.this.internalInitInvalidationTracker(param1SupportSQLiteDatabase);
            if (WaterClockDatabase_Impl.this.mCallbacks != null) {
              int j = WaterClockDatabase_Impl.this.mCallbacks.size();
              for (int i = 0; i < j; i++)
                ((RoomDatabase.Callback)WaterClockDatabase_Impl.this.mCallbacks.get(i)).onOpen(param1SupportSQLiteDatabase); 
            } 
          }
          
          public void onPostMigrate(SupportSQLiteDatabase param1SupportSQLiteDatabase) {}
          
          // Drops any full-text-search sync triggers so migration steps run without them.
          public void onPreMigrate(SupportSQLiteDatabase param1SupportSQLiteDatabase) {
            DBUtil.dropFtsSyncTriggers(param1SupportSQLiteDatabase);
          }
          
          protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase param1SupportSQLiteDatabase) {
            // Five expected columns, so capacity 5; id has primary-key position 1 and the other
            // four use 0, meaning outside the key.
            HashMap<String, TableInfo.Column> hashMap = new HashMap<>(5);
            hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            hashMap.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
            hashMap.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
            hashMap.put("waterMl", new TableInfo.Column("waterMl", "TEXT", true, 0, null, 1));
            hashMap.put("timeStr", new TableInfo.Column("timeStr", "TEXT", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> hashSet1 = new HashSet<>(0);
            HashSet<TableInfo.Index> hashSet = new HashSet<>(0);
            TableInfo tableInfo1 = new TableInfo("water_clock", hashMap, hashSet1, hashSet);
            // If the stored table had, say, waterMl typed INTEGER, the read description would
            // differ from the expected one and equals would fail.
            TableInfo tableInfo2 = TableInfo.read(param1SupportSQLiteDatabase, "water_clock");
            if (!tableInfo1.equals(tableInfo2)) {
              StringBuilder stringBuilder = new StringBuilder();
              // The message carries both table descriptions so a schema mismatch can be diagnosed.
              stringBuilder.append("water_clock(com.garrilix.mvvm.room.entity.WaterClockEntity).\n Expected:\n");
              stringBuilder.append(tableInfo1);
              stringBuilder.append("\n Found:\n");
              stringBuilder.append(tableInfo2);
              return new RoomOpenHelper.ValidationResult(false, stringBuilder.toString());
            } 
            return new RoomOpenHelper.ValidationResult(true, null);
          }
        }, "48e4fa324eff5d6547116d786662411f", "4328174725b4ccaf2375729cff5bd690");
    // Carries over context and file name and installs the RoomOpenHelper as the callback for
    // create, upgrade and open events.
    SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(paramDatabaseConfiguration.context).name(paramDatabaseConfiguration.name).callback(roomOpenHelper).build();
    return paramDatabaseConfiguration.sqliteOpenHelperFactory.create(configuration);
  }
  
  protected InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> hashMap = new HashMap<>(0);
    HashMap<String, Set<String>> hashMap1 = new HashMap<>(0);
    // Only water_clock is watched; both maps are empty because no shadow tables or views depend on
    // it.
    return new InvalidationTracker(this, hashMap, hashMap1, new String[] { "water_clock" });
  }
  
  public void clearAllTables() {
    // Main-thread callers are rejected unless main-thread queries were allowed when the database
    // was built.
    super.assertNotMainThread();
    SupportSQLiteDatabase supportSQLiteDatabase = super.getOpenHelper().getWritableDatabase();
    try {
      // Commits only if setTransactionSuccessful is reached; an exception from the delete lets
      // endTransaction roll it back.
      super.beginTransaction();
      supportSQLiteDatabase.execSQL("DELETE FROM `water_clock`");
      super.setTransactionSuccessful();
      return;
    } finally {
      super.endTransaction();
      // The finally block always checkpoints the WAL in full; VACUUM follows only when no outer
      // transaction is open, as SQLite cannot vacuum inside one.
      supportSQLiteDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!supportSQLiteDatabase.inTransaction())
        supportSQLiteDatabase.execSQL("VACUUM"); 
    } 
  }
  
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap<Object, Object> hashMap = new HashMap<>();
    // Keys LogUpdateDao to the converter classes WaterClockDao_Impl reports; the raw cast turns
    // the Object map into the declared type.
    hashMap.put(LogUpdateDao.class, WaterClockDao_Impl.getRequiredConverters());
    return (Map)hashMap;
  }
  
  /**
   * Returns the cached DAO without locking once built; the second null check under the lock stops
   * two racing threads from each creating a WaterClockDao_Impl.
   */
  public LogUpdateDao waterClockDao() {
    if (this.waterClockDao != null)
      return this.waterClockDao; 
    synchronized (this) {
      if (this.waterClockDao == null)
        this.waterClockDao = new WaterClockDao_Impl(this); 
      return this.waterClockDao;
    } 
  }
}
