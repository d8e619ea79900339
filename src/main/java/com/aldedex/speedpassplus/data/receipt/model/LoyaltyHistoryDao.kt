/*
 * Room access to the LoyaltyHistoryItem table; every call is a suspend function, so each one must
 * run from a coroutine.
 */
package com.aldedex.speedpassplus.data.receipt.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LoyaltyHistoryDao {
    @Query("SELECT * FROM LoyaltyHistoryItem")
    suspend fun getAll(): List<DTOLoyaltyHistoryItem>

    /**
     * REPLACE overwrites any stored row with the same id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(loyaltyHistories: List<DTOLoyaltyHistoryItem>)

    @Query("DELETE FROM LoyaltyHistoryItem")
    suspend fun clear()
}
