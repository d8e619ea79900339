/*
 * Groups a promotion's home, list, details and receipts screen content; all start null, and only
 * promoDetailsScreen is readable outside the class.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.aldedex.speedpassplus.data.remote.model.PromotionContentListScreen

class PromotionContent {

    private val homeScreen: PromotionContentHomeScreen? = null

    private val listScreen: PromotionContentListScreen? = null

    val promoDetailsScreen: PromotionContentDetailsScreen? = null

    private val receiptsScreen: PromoContentReceiptsScreen? = null
}
