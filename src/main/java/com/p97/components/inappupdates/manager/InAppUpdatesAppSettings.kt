package com.p97.components.inappupdates.manager

/**
 * All available configuration for [UpdateManagerImpl] class
 * */
data class InAppUpdatesAppSettings(
    val daysBeforeFlexibleUpdate: Int = 1,
    val daysBeforeImmediateUpdate: Int = 7,
    val isLoggingVisible: Boolean = false
)
