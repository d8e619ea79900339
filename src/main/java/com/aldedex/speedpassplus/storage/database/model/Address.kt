package com.aldedex.speedpassplus.storage.database.model

/**
 * Postal address.
 */
data class Address(
    val zip: String?,
    val country: String?,
    val city: String?,
    val address1: String?,
    val state: String?,
) {
    /**
     * No-argument constructor leaves every field null, for code that needs an empty address.
     */
    constructor() : this(
        null,
        null,
        null,
        null,
        null,
    )
}
