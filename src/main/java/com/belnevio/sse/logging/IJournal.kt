/*
 * A journal receives the level, tag and message, and Bio adds the throwable only for error
 * entries.
 */
package com.belnevio.sse.logging

/**
 * A log output of the SDK (see Journals). level follows android.util.Log (2 verbose ... 6 error).
 */
interface IJournal {
    fun log(level: Int, tag: String, message: String, throwable: Throwable? = null)
}
