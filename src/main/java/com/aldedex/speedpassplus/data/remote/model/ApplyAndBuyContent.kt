/*
 * A content item with all fields non-null: Android image, title, description, optional text and
 * URL.
 */
package com.aldedex.speedpassplus.data.remote.model

data class ApplyAndBuyContent (
    val imageAndroid: String,
    val title: String,
    val description: String,
    val optional: String,
    val url: String
)
