/*
 * Pairs a required userId and NM string with an optional VAL.
 */
package com.aldedex.speedpassplus.data.remote.model

data class UserSettings(
        var userId: String,
        var VAL: String? = null,
        var NM: String
)
