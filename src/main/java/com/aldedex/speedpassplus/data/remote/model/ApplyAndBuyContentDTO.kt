/*
 * Has the same fields as ApplyAndBuyContent, but each may be null, plus an integer cId.
 */
package com.aldedex.speedpassplus.data.remote.model

data class ApplyAndBuyContentDTO (
    val cId: Int,
    val imageAndroid: String?,
    val title: String?,
    val description: String?,
    val optional: String?,
    val url: String?
)
