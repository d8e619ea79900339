/*
 * Response holder with an id, two nullable promotion lists and a non-null boolean status.
 */
package com.aldedex.speedpassplus.storage.database.model

class  GetPromotionsResponse (
        val id: Int,
        val promotionsV2: List<PromotionV2>?,
        val promotions: List<Promotion>?,
        val comarchComStatus: Boolean
)
