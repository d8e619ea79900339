/*
 * Nullable id, icon, heading, message and popup text for home-screen promotion content.
 */
package com.aldedex.speedpassplus.data.promotion.model

class PromotionContentHomeScreen(
    val id: String?,
    val icon: String?,
    val heading: String?,
    val message: String?,
    val messagePopup: String?)
