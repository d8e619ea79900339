/*
 * Builds a Koin module that provides one shared LogsExporterManager and one Room LogsDatabase
 * stored in logs.db.
 */
package com.p97.components.logsexporter

import androidx.room.Room
import com.p97.components.logsexporter.data.LogsConfig
import com.p97.components.logsexporter.data.LogsDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

fun logsExporterModule(config: LogsConfig) = module {
    single {
        LogsExporterManager(get(), config)
    }

    single {
        // fallbackToDestructiveMigration drops and recreates the stored logs whenever the schema
        // version changes without a migration.
        Room.databaseBuilder(
            androidContext(),
            LogsDatabase::class.java,
            "logs.db"
        ).fallbackToDestructiveMigration().build()
    }
}
