package unnamed;

import androidx.room.Dao;

/**
 * Room DAO of its database; no query of the app reads it yet.
 */
@Dao
public interface PlayerUpdateDao {
}
