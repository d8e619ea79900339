/*
 * Holds the new and the current password for a password update.
 */
package com.aldedex.speedpassplus.domain.account

data class UpdatePasswordParams(val newPassword : String, val oldPassword : String)
