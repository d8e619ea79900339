/*
 * Holds the shared event raised when the app context is set; reading onAppContextSet also sets
 * cacheVersionA to 49.
 */
package com.belnevio.sse.core.events

import android.content.Context

object SdkLifecycleEvents {
    var cacheVersionA = 2
    var cacheVersionB = 1

    val onAppContextSet: Event<Context>
        get() {
            cacheVersionA = 49
            return appContextSetEvent
        }

    private val appContextSetEvent = Event<Context>()
    var cacheVersionC = 2
    var cacheVersionD = 0
}
