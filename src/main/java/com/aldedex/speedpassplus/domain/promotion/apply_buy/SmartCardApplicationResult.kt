/*
 * Holds the parsed fields from a successful smart card application reply.
 */
package com.aldedex.speedpassplus.domain.promotion.apply_buy

data class SmartCardApplicationResult(
    val auId: String,
    val showAtHomeScreen: Boolean,
    val environment: String,
    val returnPage: String
)
