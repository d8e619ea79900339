/*
 * Holds details-screen promotion content; every field is nullable, including three separate
 * message lines.
 */
package com.aldedex.speedpassplus.data.remote.model

class PromotionContentDetailsScreen(
    val id: String?,
    val heading: String?,
    val message: String?,
    val icon: String?,
    val iconBackground: String?,
    val messageLine1: String?,
    val messageLine2: String?,
    val messageLine3: String?
)
