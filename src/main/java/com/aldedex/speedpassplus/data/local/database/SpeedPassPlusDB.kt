/*
 * Declares the app's Room database: each listed entity class becomes a table, and Room generates
 * the concrete class plus an implementation for each abstract DAO getter. Callers get their DAOs
 * from here instead of writing queries themselves.
 */
package com.aldedex.speedpassplus.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.aldedex.speedpassplus.data.pay_fuel.StationInfoDao
import com.aldedex.speedpassplus.data.promotion.PromotionDao
import com.aldedex.speedpassplus.data.remote.model.Account
import com.aldedex.speedpassplus.data.remote.model.Application
import com.aldedex.speedpassplus.data.remote.model.ApplyAndBuyText
import com.aldedex.speedpassplus.data.remote.model.CarWashCodes
import com.aldedex.speedpassplus.data.remote.model.LoyaltyCard
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.data.remote.model.PremiumStatus
import com.aldedex.speedpassplus.data.remote.model.StationInfo
import com.aldedex.speedpassplus.data.remote.model.TransactionData
import com.aldedex.speedpassplus.data.remote.model.UserAccountInfo
import com.aldedex.speedpassplus.data.remote.model.UserInfo
import com.aldedex.speedpassplus.data.remote.model.UserSettings

/**
 * Adding, removing or changing an entity requires raising the version below and supplying a
 * matching migration. Otherwise Room will not open a database created under the old schema unless
 * the builder is set to fall back.
 */
@Database(
    entities = [
        TransactionData::class,
        UserInfo::class,
        Account::class,
        UserSettings::class,
        UserAccountInfo::class,
        CarWashCodes::class,
        PaymentCard::class,
        LoyaltyCard::class,
        StationInfo::class,
        PremiumStatus::class,
        Application::class,
        ApplyAndBuyText::class
    ],
    version = 13
)
/**
 * Field types that SQLite cannot store directly go through Converters.
 */
@TypeConverters(Converters::class)
abstract class SpeedPassPlusDB : RoomDatabase() {
    abstract fun getUserAccountDao(): UserAccountDao
    abstract fun getStationInfoDao(): StationInfoDao
    abstract fun getPromotionDao(): PromotionDao
}
