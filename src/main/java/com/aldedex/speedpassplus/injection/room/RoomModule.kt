/*
 * Builds one Room database when the module is constructed and hands it and its three DAOs to
 * Dagger. Each DAO provider takes the database as a parameter, so Dagger resolves it through
 * providesRoomDatabase, and every DAO comes from the single instance created in init.
 */
package com.aldedex.speedpassplus.injection.room

import android.app.Application
import androidx.room.Room
import com.aldedex.speedpassplus.data.local.database.SpeedPassPlusDB
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.pay_fuel.StationInfoDao
import com.aldedex.speedpassplus.data.promotion.PromotionDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RoomModule(mApplication: Application) {

    lateinit var speedPassPlusDB: SpeedPassPlusDB

    init {
        // The database is built eagerly in the constructor, so the Application must already be
        // usable when the module is created. fallbackToDestructiveMigration drops and recreates
        // the tables when the schema version changes without a migration, so stored rows are lost.
        speedPassPlusDB = Room.databaseBuilder(
                mApplication, SpeedPassPlusDB::class.java,
                "speedPassPlus.db")
                .fallbackToDestructiveMigration()
                .build()
    }

    @Provides
    @Singleton
    internal fun providesRoomDatabase(): SpeedPassPlusDB {
        return speedPassPlusDB
    }

    @Provides
    @Singleton
    internal fun providesUserAccountDao(speedPassPlusDB: SpeedPassPlusDB): UserAccountDao {
        return speedPassPlusDB.getUserAccountDao()
    }

    @Provides
    @Singleton
    internal fun providesStationInfoDao(speedPassPlusDB: SpeedPassPlusDB): StationInfoDao {
        return speedPassPlusDB.getStationInfoDao()
    }

    @Provides
    @Singleton
    internal fun providesPromotionDao(speedPassPlusDB: SpeedPassPlusDB): PromotionDao {
        return speedPassPlusDB.getPromotionDao()
    }

}
