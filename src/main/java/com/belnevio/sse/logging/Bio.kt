/*
 * Passes every entry to the active journals in turn; each level shortcut fixes the
 * android.util.Log level and uses the InMobile tag.
 */
package com.belnevio.sse.logging

import android.util.Log

/**
 * The SDK's logger: every entry goes to each active journal (Journals.journals); with none
 * active nothing is written. trace() marks a step by the calling method's name.
 */
object Bio {

    private const val TAG = "InMobile"

    @JvmStatic
    fun log(level: Int, tag: String, message: String, throwable: Throwable? = null) {
        for (journal in Journals.journals) {
            journal.log(level, tag, message, throwable)
        }
    }

    @JvmStatic
    fun trace() {
        // Returns early so no stack trace is built when no journal would receive the entry.
        if (Journals.journals.isEmpty()) return
        // Frame 0 is trace itself, so frame 1 is its caller, logged as class.method:line. When
        // that frame is missing, the text is just "trace".
        val caller = Throwable().stackTrace.getOrNull(1)
        log(Log.VERBOSE, TAG, caller?.let { "${it.className}.${it.methodName}:${it.lineNumber}" } ?: "trace")
    }

    @JvmStatic
    fun d(message: String) = log(Log.DEBUG, TAG, message)

    @JvmStatic
    fun i(message: String) = log(Log.INFO, TAG, message)

    @JvmStatic
    fun e(throwable: Throwable) = log(Log.ERROR, TAG, throwable.message ?: throwable.toString(), throwable)

    @JvmStatic
    fun e(message: String, detail: Any?) = when (detail) {
        is Throwable -> log(Log.ERROR, TAG, message, detail)
        else -> log(Log.ERROR, TAG, "$message: $detail")
    }
}
