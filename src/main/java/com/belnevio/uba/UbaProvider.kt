/*
 * Keeps one Uba per process. getInstance() returns null until init() runs, and later init() calls
 * keep the first instance and its context.
 */
package com.belnevio.uba

import android.content.Context

/**
 * Holds the process's single Uba instance, made by init().
 */
object UbaProvider {

    @Volatile
    private var instance: Uba? = null

    @JvmStatic
    fun getInstance(): Uba? = instance

    @JvmStatic
    fun init(context: Context) {
        synchronized(this) {
            if (instance == null) {
                instance = Uba(context.applicationContext ?: context)
            }
        }
    }
}
