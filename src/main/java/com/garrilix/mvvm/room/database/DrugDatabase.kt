/*
 * Room database over the drug table only, with drugDao supplied by Room's generated implementation
 * of this class.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.DrugEntity
import unnamed.DrugDao

@Database(entities = [DrugEntity::class], version = 1, exportSchema = false)
abstract class DrugDatabase : RoomDatabase() {
    private val daoLazy by lazy { drugDao() }
    abstract fun drugDao(): DrugDao
}
