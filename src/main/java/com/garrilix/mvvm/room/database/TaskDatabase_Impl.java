/*
 * Provides the Room database behind the task table, following one fixed cycle: the open helper's
 * delegate builds or validates the schema, onOpen publishes the connection and starts change
 * tracking, and callers reach data through taskDao. The stored type is TaskDao2 but the object
 * built is a TaskDao taking this database. The schema has version 1 and seven NOT NULL columns,
 * with dayCheck and list held as TEXT. Writes are reported to observers through the invalidation
 * tracker registered for task.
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

import unnamed.TaskDao;
import unnamed.TaskDao2;

public final class TaskDatabase_Impl extends TaskDatabase {
  /**
   * Lazily filled by taskDao and shared by every caller afterwards; volatile makes the unlocked
   * null check in taskDao see a complete object.
   */
  private volatile TaskDao2 taskDao;
  
  /**
   * Builds the delegate-backed RoomOpenHelper and hands it to the configured factory; the schema
   * work inside runs only when the database is first opened.
   */
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration paramDatabaseConfiguration) {
    RoomOpenHelper roomOpenHelper = new RoomOpenHelper(paramDatabaseConfiguration, new RoomOpenHelper.Delegate(1) {
          public void createAllTables(SupportSQLiteDatabase param1SupportSQLiteDatabase) {
            // id is the only key and autoincrements; no column has a default, so each insert must
            // supply all six other values.
            param1SupportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `task` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `iconPos` INTEGER NOT NULL, `title` TEXT NOT NULL, `keepDay` INTEGER NOT NULL, `dayCheck` TEXT NOT NULL, `list` TEXT NOT NULL)");
            param1SupportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The hash written here equals the identity hash passed to RoomOpenHelper below; if
            // the two differed, the identity check on the next open would fail.
            param1SupportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '45716064cda963b3e78905b6fe227975')");
          }
          
          // Used when RoomOpenHelper falls back to recreating the schema; after task is dropped,
          // each registered callback is told through onDestructiveMigration.
          public void dropAllTables(SupportSQLiteDatabase param1SupportSQLiteDatabase) {
            param1SupportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `task`");
            if (TaskDatabase_Impl.this.mCallbacks != null) {
              int j = TaskDatabase_Impl.this.mCallbacks.size();
              for (int i = 0; i < j; i++)
                ((RoomDatabase.Callback)TaskDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(param1SupportSQLiteDatabase); 
            } 
          }
          
          // Forwards first-time creation to every callback, in list order.
          protected void onCreate(SupportSQLiteDatabase param1SupportSQLiteDatabase) {
            if (TaskDatabase_Impl.this.mCallbacks != null) {
              int j = TaskDatabase_Impl.this.mCallbacks.size();
              for (int i = 0; i < j; i++)
                ((RoomDatabase.Callback)TaskDatabase_Impl.this.mCallbacks.get(i)).onCreate(param1SupportSQLiteDatabase); 
            } 
          }
          
          public void onOpen(SupportSQLiteDatabase param1SupportSQLiteDatabase) {
            // The connection is stored before internalInitInvalidationTracker runs, because the
            // tracker sets itself up on that connection.
            TaskDatabase_Impl.this.mDatabase = param1SupportSQLiteDatabase;
            TaskDatabase_Impl.this.internalInitInvalidationTracker(param1SupportSQLiteDatabase);
            if (TaskDatabase_Impl.this.mCallbacks != null) {
              int j = TaskDatabase_Impl.this.mCallbacks.size();
              for (int i = 0; i < j; i++)
                ((RoomDatabase.Callback)TaskDatabase_Impl.this.mCallbacks.get(i)).onOpen(param1SupportSQLiteDatabase); 
            } 
          }
          
          public void onPostMigrate(SupportSQLiteDatabase param1SupportSQLiteDatabase) {}
          
          // Clears full-text-search sync triggers so migration steps cannot set them off.
          public void onPreMigrate(SupportSQLiteDatabase param1SupportSQLiteDatabase) {
            DBUtil.dropFtsSyncTriggers(param1SupportSQLiteDatabase);
          }
          
          protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase param1SupportSQLiteDatabase) {
            // Capacity 7 fits the seven expected columns; TEXT columns dayCheck and list must
            // match by name, type and NOT NULL exactly like the integers.
            HashMap<String, TableInfo.Column> hashMap = new HashMap<>(7);
            hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            hashMap.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
            hashMap.put("iconPos", new TableInfo.Column("iconPos", "INTEGER", true, 0, null, 1));
            hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            hashMap.put("keepDay", new TableInfo.Column("keepDay", "INTEGER", true, 0, null, 1));
            hashMap.put("dayCheck", new TableInfo.Column("dayCheck", "TEXT", true, 0, null, 1));
            hashMap.put("list", new TableInfo.Column("list", "TEXT", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> hashSet1 = new HashSet<>(0);
            HashSet<TableInfo.Index> hashSet = new HashSet<>(0);
            TableInfo tableInfo1 = new TableInfo("task", hashMap, hashSet1, hashSet);
            // A real table that, for example, allowed NULL in title would read back with notNull
            // false for that column, so equals fails and a failure result is returned.
            TableInfo tableInfo2 = TableInfo.read(param1SupportSQLiteDatabase, "task");
            if (!tableInfo1.equals(tableInfo2)) {
              StringBuilder stringBuilder = new StringBuilder();
              stringBuilder.append("task(com.garrilix.mvvm.room.entity.TaskEntity).\n Expected:\n");
              stringBuilder.append(tableInfo1);
              stringBuilder.append("\n Found:\n");
              stringBuilder.append(tableInfo2);
              return new RoomOpenHelper.ValidationResult(false, stringBuilder.toString());
            } 
            // Passing true with no message tells RoomOpenHelper the stored schema matches the
            // entity.
            return new RoomOpenHelper.ValidationResult(true, null);
          }
        }, "45716064cda963b3e78905b6fe227975", "21a73be781da00b2d7c63110ac0b336c");
    // Name and context are copied from the configuration; the RoomOpenHelper is set as the
    // callback that receives create, upgrade and open events.
    SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(paramDatabaseConfiguration.context).name(paramDatabaseConfiguration.name).callback(roomOpenHelper).build();
    return paramDatabaseConfiguration.sqliteOpenHelperFactory.create(configuration);
  }
  
  protected InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> hashMap = new HashMap<>(0);
    HashMap<String, Set<String>> hashMap1 = new HashMap<>(0);
    // The empty shadow-table and view maps mean only direct writes to task invalidate observers.
    return new InvalidationTracker(this, hashMap, hashMap1, new String[] { "task" });
  }
  
  public void clearAllTables() {
    // Rejects main-thread callers unless main-thread queries were allowed when the database was
    // built.
    super.assertNotMainThread();
    SupportSQLiteDatabase supportSQLiteDatabase = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete is atomic: without setTransactionSuccessful the transaction rolls back when
      // endTransaction runs.
      super.beginTransaction();
      supportSQLiteDatabase.execSQL("DELETE FROM `task`");
      super.setTransactionSuccessful();
      return;
    } finally {
      super.endTransaction();
      // Runs whether or not the delete succeeded; the checkpoint flushes the WAL first, and VACUUM
      // runs only when no enclosing transaction remains, since SQLite forbids it inside one.
      supportSQLiteDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!supportSQLiteDatabase.inTransaction())
        supportSQLiteDatabase.execSQL("VACUUM"); 
    } 
  }
  
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap<Object, Object> hashMap = new HashMap<>();
    // Keyed by TaskDao2 with the converters TaskDao reports; the raw cast turns the Object map
    // into the declared type.
    hashMap.put(TaskDao2.class, TaskDao.getRequiredConverters());
    return (Map)hashMap;
  }
  
  /**
   * The unlocked read skips synchronisation once the DAO exists; the second null check under the
   * lock ensures only one TaskDao is ever created.
   */
  public TaskDao2 taskDao() {
    if (this.taskDao != null)
      return this.taskDao; 
    synchronized (this) {
      if (this.taskDao == null)
        this.taskDao = new TaskDao(this); 
      return this.taskDao;
    } 
  }
}
