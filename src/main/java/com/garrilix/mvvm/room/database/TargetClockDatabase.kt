/*
 * Room database for the target_clock table; targetClockDao is implemented by Room's generated
 * subclass.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.TargetClockEntity
import unnamed.TargetClockDao

/**
 * Any schema change to TargetClockEntity needs this version raised from 1.
 */
@Database(entities = [TargetClockEntity::class], version = 1, exportSchema = false)
abstract class TargetClockDatabase : RoomDatabase() {

    private val daoLazy by lazy { targetClockDao() }
    abstract fun targetClockDao(): TargetClockDao

}
