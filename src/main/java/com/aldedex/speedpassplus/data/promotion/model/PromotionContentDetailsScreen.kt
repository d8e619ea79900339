/*
 * Text and icon values for a promotion details screen; every field is nullable, so readers must
 * handle missing ones.
 */
package com.aldedex.speedpassplus.data.promotion.model

class PromotionContentDetailsScreen(
    val id: String?,
    val heading: String?,
    val message: String?,
    val icon: String?,
    val iconBackground: String?,
    val messageLine1: String?,
    val messageLine2: String?,
    val messageLine3: String?)
