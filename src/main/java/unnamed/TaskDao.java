/*
 * Persists TaskEntity rows in the task table through Room adapters, writing each entity field to a
 * column and encoding the tag list as a single string via ListConverter. update wraps a batch of
 * entities in one transaction, so they commit together or not at all.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrilix.mvvm.room.entity.TaskEntity;

import java.util.Collections;
import java.util.List;

public final class TaskDao implements TaskDao2 {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<TaskEntity> __updateAdapterOfTaskEntity;

  private final ListConverter __listConverter = new ListConverter();

  public TaskDao(RoomDatabase database) {
    this.__db = database;
    new EntityInsertionAdapter<TaskEntity>(database) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL, so an unsaved id of 0 is inserted as NULL rather than
        // 0.
        return "INSERT OR ABORT INTO `task` (`id`,`time`,`iconPos`,`title`,`keepDay`,`dayCheck`,`list`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TaskEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCreateTime());
        // The getters map to differently named columns: createTime to time, status to iconPos,
        // priority to keepDay, description to dayCheck and tags to list.
        statement.bindLong(3, entity.getStatus());
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        statement.bindLong(5, entity.getPriority());
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDescription());
        }
        // A null encoding from ListConverter is stored as SQL NULL.
        final String _tmp = __listConverter.encodeList(entity.getTags());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
      }
    };
    this.__updateAdapterOfTaskEntity = new EntityDeletionOrUpdateAdapter<TaskEntity>(database) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement on a constraint violation; the row is located by its
        // current id.
        return "UPDATE OR ABORT `task` SET `id` = ?,`time` = ?,`iconPos` = ?,`title` = ?,`keepDay` = ?,`dayCheck` = ?,`list` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TaskEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCreateTime());
        statement.bindLong(3, entity.getStatus());
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        statement.bindLong(5, entity.getPriority());
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDescription());
        }
        final String _tmp = __listConverter.encodeList(entity.getTags());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        // The eighth placeholder is the WHERE id, bound from the same entity id, so the id column
        // is rewritten to its own value.
        statement.bindLong(8, entity.getId());
      }
    };
  }

  @Override
  public void update(final TaskEntity... taskEntities) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows with no matching id are left untouched, and the affected-row count is discarded.
      __updateAdapterOfTaskEntity.handleMultiple(taskEntities);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on failure; without setTransactionSuccessful, Room rolls the whole batch back.
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list; this DAO creates its own ListConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
