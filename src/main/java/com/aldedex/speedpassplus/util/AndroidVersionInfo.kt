package com.aldedex.speedpassplus.util

/**
 * A utility interface that defines the methods to check the android version.
 */
interface AndroidVersionInfo {

    /**
     * Checks if the Android api level is at least API 24.
     *
     * @return
     * true if OS version is Android 7.0 or higher
     * false if the OS version is lower than Android 7.0
     */
    val isNougatOrHigher: Boolean
        get() = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N

    /**
     * Checks if the Android api level is at least API 23.
     *
     * @return
     * true if OS version is Android 6.0 or higher
     * false if the OS version is lower than Android 6.0
     */
    val isMarshmallowOrHigher: Boolean
        get() = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M
}
