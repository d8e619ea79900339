/*
 * Holds a user's profile fields; only email is required, and the rest default to null.
 */
package com.aldedex.speedpassplus.data.remote.model

data class UserInfo(
        var firstName: String? = null,
        var lastName: String? = null,
        var email: String,
        var cuid: String? = null,
        var userId: String? = null,
        var userName: String? = null
)
