/*
 * Holds home-screen promotion content, including a popup message, with every field nullable.
 */
package com.aldedex.speedpassplus.data.remote.model

class PromotionContentHomeScreen(
    val id: String?,
    val icon: String?,
    val heading: String?,
    val message: String?,
    val messagePopup: String?
)
