/*
 * Room database for the weight table only, at version 1; Room generates the implementation behind
 * weightDao.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.WeightEntity
import unnamed.CacheUpdateDao

@Database(entities = [WeightEntity::class], version = 1, exportSchema = false)
abstract class WeightDatabase: RoomDatabase() {
    private val daoLazy by lazy { weightDao() }
    abstract fun weightDao(): CacheUpdateDao
}
