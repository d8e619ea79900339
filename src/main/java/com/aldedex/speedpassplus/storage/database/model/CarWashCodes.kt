/*
 * Describes one wash code with its expiry, location, address and transaction id; every field
 * except the integer id may be null.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.aldedex.speedpassplus.data.remote.model.Address

data class CarWashCodes(
    val id: Int,
    val washCode: String?,
    val washCodeExpiration: String?,
    val address: Address?,
    val globalTransactionId: String?,
    val washCodeDescription: String?,
    val timeleftInExpiry: Int?,
    val locationId: Int?,
    val name: String?
)
