/*
 * Room database over the bmi table alone; Room's generated subclass implements bmiDao to hand out
 * that table's DAO.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.BmiEntity
import unnamed.PlayerUpdateDao

@Database(entities = [BmiEntity::class], version = 1, exportSchema = false)
abstract class BmiDatabase : RoomDatabase() {
   private val daoLazy by lazy { bmiDao() }
    abstract fun bmiDao(): PlayerUpdateDao

}
