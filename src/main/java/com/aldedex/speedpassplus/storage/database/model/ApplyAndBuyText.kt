/*
 * Pairs an integer tId with two nullable texts, one for taking action and one for applying.
 */
package com.aldedex.speedpassplus.storage.database.model

data class ApplyAndBuyText(
    val tId: Int,
    val takeActionText: String?,
    val applyText: String?
)
