/*
 * Single-method callback, so Kotlin callers can pass a lambda; it receives each DownloadState in
 * turn.
 */
package com.p97.components.inappupdates.interfaces

import com.p97.components.inappupdates.manager.data.DownloadState

/**
 * Told of each step of a flexible update: download progress, downloaded, installing.
 */
fun interface FlexibleProgressListener {
    fun onUpdateStateChanged(state: DownloadState)
}
