package com.aldedex.speedpassplus.storage.database.model

/**
 * Response wrapper holding an [Account].
 */
class AccountResponse {
    /**
     * Null when the response carries no account; only set through deserialization.
     */
    val data: Account? = null
}
