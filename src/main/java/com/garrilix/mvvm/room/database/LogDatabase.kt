/*
 * Room database storing LogEntry rows at schema version 1; Room generates the body of logDao in
 * its subclass.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.LogEntry
import unnamed.ItemUpdateDao

@Database(entities = [LogEntry::class], version = 1, exportSchema = false)
abstract class LogDatabase: RoomDatabase() {
    private val daoLazy by lazy { logDao() }
    abstract fun logDao(): ItemUpdateDao
}
