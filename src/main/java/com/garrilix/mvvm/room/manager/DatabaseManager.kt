package com.garrilix.mvvm.room.manager

import androidx.room.Room
import com.garrilix.common.app.AppConstants
import com.garrilix.mvvm.room.database.HomeDatabase

/**
 * Opens the app's Room database once and hands it out.
 */
object DatabaseManager {
    /**
     * Renaming the file makes Room open a new, empty database.
     */
    private const val DB_NAME = "home_cache.db"

    /**
     * Kotlin's lazy is synchronized by default, so threads racing here share one instance.
     * AppConstants.appContext must be set before the first call.
     */
    private val homeDatabase: HomeDatabase by lazy {
        Room.databaseBuilder(AppConstants.appContext, HomeDatabase::class.java, DB_NAME).build()
    }

    fun database(): HomeDatabase = homeDatabase
}
