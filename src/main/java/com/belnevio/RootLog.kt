package com.belnevio

import com.belnevio.sse.constants.InternalMMEConstants

/**
 * The outcome of a root check: the status and reason codes, the SDK, root-check and signature-file
 * versions the check ran with, and the findings (paths, packages, properties) that led to it.
 */
data class RootLog(
    val rootStatus: String? = null,
    val rootReasonCode: String? = null,
    val sdkVersion: String? = null,
    val rootVersion: String? = null,
    val sigFileVersion: String? = null,
    val rootList: List<String>? = null,
) {
    /** A device counts as rooted unless the status says it is not. */
    val isRooted: Boolean
        get() = rootStatus != InternalMMEConstants.DEVICE_NOT_ROOTED
}
