/*
 * Wraps android.util.Log under one fixed tag, with an on/off switch set at construction; when it
 * is off, info and error calls do nothing.
 */
package com.p97.components.inappupdates.utils

/**
 * The in-app updates logger; writes to logcat only when [isVisible].
 */
class Log(private val isVisible: Boolean) {

    fun i(message: String) {
        if (isVisible) android.util.Log.i(TAG, message)
    }

    fun e(message: String) {
        if (isVisible) android.util.Log.e(TAG, message)
    }

    private companion object {
        const val TAG = "InAppUpdates"
    }
}
