/*
 * Holds a first name; reading it before assignment throws UninitializedPropertyAccessException.
 */
package com.aldedex.speedpassplus.data.remote.model

class AuthUser {

    lateinit var firstName: String

}
