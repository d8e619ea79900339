/*
 * Room entity kept as a single row, since id defaults to 0 and the DAO replaces on conflict; the
 * list columns need converters to store them as text.
 */
package com.aldedex.speedpassplus.data.promotion.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "promotion_response_table")
class GetPromotionsResponse(
    @PrimaryKey @field:ColumnInfo val id: Int = 0,

    @ColumnInfo val promotionsV2: List<PromotionV2>,

    @ColumnInfo val promotions: List<Promotion>,

    @ColumnInfo val comarchComStatus: Boolean
)
