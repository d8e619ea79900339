/*
 * Logs at debug level the milliseconds elapsed since startTime, tagged with requestTag.
 */
package com.aldedex.speedpassplus.util

import timber.log.Timber

object LogUtils {
    fun logTime(startTime: Long, requestTag: String) {
        val endTime = System.currentTimeMillis()
        Timber.d("$requestTag finished after ${(endTime - startTime)} ms")
    }
}
