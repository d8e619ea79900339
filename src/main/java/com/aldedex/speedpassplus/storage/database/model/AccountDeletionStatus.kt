/*
 * Holds the status constant marking an account deletion as initiated.
 */
package com.aldedex.speedpassplus.storage.database.model

object AccountDeletionStatus {
    const val INITIATED = "INITIATED"
}
