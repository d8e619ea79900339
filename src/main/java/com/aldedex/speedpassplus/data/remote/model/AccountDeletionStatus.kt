/*
 * Defines the status string used to mark an account deletion as started.
 */
package com.aldedex.speedpassplus.data.remote.model

object AccountDeletionStatus {
    const val INITIATED = "INITIATED"
}
