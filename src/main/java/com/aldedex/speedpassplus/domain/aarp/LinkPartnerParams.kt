/*
 * Carries the four personal details a partner-linking request needs.
 */
package com.aldedex.speedpassplus.domain.aarp

data class LinkPartnerParams(
    val firstName:String,
    val lastName:String,
    val zipCode:String,
    val birthDate:String
)
