/*
 * Groups promotion content for the home, list, details and receipts screens, where any screen
 * entry may be null.
 */
package com.aldedex.speedpassplus.data.promotion.model

import com.aldedex.speedpassplus.data.remote.model.PromotionContentListScreen

class PromotionContent(
    val homeScreen: PromotionContentHomeScreen?,
    val listScreen: PromotionContentListScreen?,
    val promoDetailsScreen: PromotionContentDetailsScreen?,
    val receiptsScreen: PromoContentReceiptsScreen?
)
