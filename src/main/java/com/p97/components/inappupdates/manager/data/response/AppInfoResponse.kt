package com.p97.components.inappupdates.manager.data.response

/**
 * The backend's answer to "does this app version need an update": whether one is needed, whether
 * it is forced, and the latest version published.
 */
data class AppInfoResponse(
    val needUpdate: Boolean = false,
    val forceUpdate: Boolean = false,
    val latestVersion: String? = null
)
