/*
 * Room database holding only the customAlert table; Room's generated subclass implements
 * customAlertDao.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.CustomAlertEntity
import unnamed.CustomAlertDao

/**
 * Changing CustomAlertEntity's columns needs the version raised past 1, along with a migration.
 */
@Database(entities = [CustomAlertEntity::class], version = 1, exportSchema = false)
abstract class CustomAlertDatabase : RoomDatabase() {
   private val daoLazy by lazy { customAlertDao() }
    abstract fun customAlertDao(): CustomAlertDao
}
