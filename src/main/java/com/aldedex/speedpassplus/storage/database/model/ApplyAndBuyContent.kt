/*
 * Holds display content whose text fields are required and whose link may be null.
 */
package com.aldedex.speedpassplus.storage.database.model

data class ApplyAndBuyContent(
    val imageAndroid: String,
    val title: String,
    val description: String,
    val optional: String,
    val url: String?
)
