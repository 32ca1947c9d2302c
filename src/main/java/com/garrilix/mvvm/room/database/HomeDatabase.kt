/*
 * Room database for the HomeCache table that also caches its DAO.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.HomeCache
import unnamed.HomeCacheDao

@Database(entities = [HomeCache::class], version = 1, exportSchema = false)
abstract class HomeDatabase : RoomDatabase() {

    private val daoLazy by lazy { homeDao() } // 使用 Lazy 延迟初始化

    abstract fun homeDao(): HomeCacheDao
    /**
     * Returns the same DAO on each call; only the first call runs homeDao.
     */
    fun homeCacheDao() = daoLazy
}
