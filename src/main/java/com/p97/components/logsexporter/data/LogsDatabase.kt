/*
 * Declares a one-table Room database at schema version 1; its single DAO is exposed as an abstract
 * property.
 */
package com.p97.components.logsexporter.data

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The HTTP calls recorded for the log export (logs.db). Room builds [LogsDatabase_Impl] from it.
 */
@Database(entities = [Log::class], version = 1, exportSchema = false)
abstract class LogsDatabase : RoomDatabase() {

    abstract val logsDao: LogsDao
}
