/*
 * Receipts-screen promotion text with a required id and message.
 */
package com.aldedex.speedpassplus.data.promotion.model

class PromoContentReceiptsScreen(
    val id: String,
    val message: String)
