/*
 * Holds panData with consumer, partner, name, address and contact fields, but only panData has a
 * public getter, so other code can read nothing else directly.
 */
package com.aldedex.speedpassplus.data.ach_with_bim.model

data class PanData(
    val panData: String?,
    private val consumerId: String?,
    private val partnerId: Int?,
    private val firstName: String?,
    private val lastName: String?,
    private val streetAddress: String?,
    private val city: String?,
    private val state: String?,
    private val postalCode: String?,
    private val country: String?,
    private val phone: String?,
    private val email: String?
)
