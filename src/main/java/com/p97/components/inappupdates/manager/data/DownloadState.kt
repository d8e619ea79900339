/*
 * Closed set of flexible update states, so a when over them can be exhaustive; Downloading carries
 * raw byte counts from which progress can be computed.
 */
package com.p97.components.inappupdates.manager.data

import com.p97.components.inappupdates.interfaces.UpdateContinuation

/**
 * The states of a flexible update reported to a FlexibleProgressListener.
 */
sealed class DownloadState {

    data class Downloading(val bytesDownloaded: Long, val totalBytesToDownload: Long) : DownloadState()

    /** Ready to install: call [UpdateContinuation.installDownloadedUpdate] on [continuation]. */
    data class Downloaded(val continuation: UpdateContinuation) : DownloadState()

    object Installing : DownloadState()
}
