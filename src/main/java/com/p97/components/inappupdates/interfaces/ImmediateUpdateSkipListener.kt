/*
 * Single-method interface, so callers may pass a lambda.
 */
package com.p97.components.inappupdates.interfaces

/**
 * Told when the user cancels an update that is due as immediate, with the number of days the
 * update has been in the store.
 */
fun interface ImmediateUpdateSkipListener {
    fun onImmediateUpdateSkipped(stalenessDays: Int)
}
