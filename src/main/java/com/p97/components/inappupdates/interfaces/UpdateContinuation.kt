/*
 * A plain interface, not a fun interface, carried inside DownloadState.Downloaded.
 */
package com.p97.components.inappupdates.interfaces

/**
 * Handed to the app once a flexible update is downloaded, so it can install it when it suits the
 * user.
 */
interface UpdateContinuation {
    fun installDownloadedUpdate()
}
