/*
 * Mirrors ApplyAndBuyContent with an integer cId added and every text field nullable.
 */
package com.aldedex.speedpassplus.storage.database.model

data class ApplyAndBuyContentDTO(
    val cId: Int,
    val imageAndroid: String?,
    val title: String?,
    val description: String?,
    val optional: String?,
    val url: String?
)
