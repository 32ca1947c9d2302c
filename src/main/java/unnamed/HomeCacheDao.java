package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.garrilix.mvvm.room.entity.HomeCache;

import java.util.List;

/**
 * Room DAO for the home_cache table.
 */
@Dao
public interface HomeCacheDao {

  @Query("SELECT * FROM home_cache")
  List<HomeCache> getAll();

  @Insert
  void insert(HomeCache cache);

  @Update
  void update(HomeCache cache);
}
