/*
 * Room database storing WaterClockEntity rows in water_clock; Room's generated subclass implements
 * the DAO returned by waterClockDao.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.WaterClockEntity
import unnamed.LogUpdateDao

@Database(entities = [WaterClockEntity::class], version = 1, exportSchema = false)
abstract class WaterClockDatabase : RoomDatabase() {
    private val daoLazy by lazy { waterClockDao() }
    abstract fun waterClockDao(): LogUpdateDao
}
