/*
 * Groups promotion content by screen; only the home-screen part is non-nullable.
 */
package com.aldedex.speedpassplus.data.remote.model

class PromotionContent(
    val homeScreen: PromotionContentHomeScreen,
    val listScreen: PromotionContentListScreen?,
    val promoDetailsScreen: PromotionContentDetailsScreen?,
    val receiptsScreen: PromoContentReceiptsScreen?
)
