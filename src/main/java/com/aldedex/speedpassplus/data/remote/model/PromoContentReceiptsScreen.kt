/*
 * Holds the id and message text for receipts-screen promotion content.
 */
package com.aldedex.speedpassplus.data.remote.model

class PromoContentReceiptsScreen(
    val id: String,
    val message: String
)
