/*
 * Reads, replaces and clears the stored promotion response in one Room table. The insert replaces
 * any row with the same primary key, and the entity's id defaults to 0, so repeated inserts
 * without an id overwrite the same row.
 */
package com.aldedex.speedpassplus.data.promotion

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.aldedex.speedpassplus.data.promotion.model.GetPromotionsResponse

@Dao
interface PromotionDao {
    /**
     * With no stored row the result is null.
     */
    @Query("SELECT * FROM promotion_response_table")
    suspend fun getPromotionResponse(): GetPromotionsResponse?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPromotionResponse(response: GetPromotionsResponse)

    /**
     * Removes every row, after which getPromotionResponse returns null until something is inserted
     * again.
     */
    @Query("DELETE FROM promotion_response_table")
    suspend fun deletePromotionResponse()
}
