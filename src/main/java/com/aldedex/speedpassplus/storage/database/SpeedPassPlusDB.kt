/*
 * Abstract Room database with one DAO accessor each for accounts, rewards, consents and addresses.
 */
package com.aldedex.speedpassplus.storage.database

import androidx.room.RoomDatabase
import dao.AccountDao
import dao.AddressDao
import dao.ConsentDao
import dao.RewardDao

abstract class SpeedPassPlusDB : RoomDatabase() {

    abstract fun accountDao(): AccountDao

    abstract fun rewardDao(): RewardDao

    abstract fun consentDao(): ConsentDao

    abstract fun addressDao(): AddressDao
}
