/*
 * Keeps one value that reads as null once timeout milliseconds pass after the last set;
 * memory-clear events empty it via the overridable setter.
 */
package com.belnevio.sse.datastructures

import com.belnevio.sse.core.events.MemoryUsageEvents
import com.belnevio.sse.logging.Bio

/** Caches the value returned for [timeout] milliseconds. */
@Suppress("unused")
internal open class TimeoutCache<T>(val timeout: Long, cachedVal: T? = null) {
    private var staleTime: Long = 0

    private val clearMemFunc = { level: Int ->
        clearMemRequest(this, level)
    }

    private var cachedValue: T? = null

    init {
        MemoryUsageEvents.onClearMemoryRequest += clearMemFunc
        cachedValue = cachedVal
    }

    /**
     * Expiry is lazy: the first read after staleTime drops the value.
     */
    open fun getCachedValue(): T? {
        if (System.currentTimeMillis() > staleTime) {
            cachedValue = null
        }
        return cachedValue
    }

    open fun setCachedValue(value: T?) {
        // E.g. timeout 500 set at 1000: reads return the value through 1500, null from 1501.
        staleTime = System.currentTimeMillis() + timeout
        cachedValue = value
    }

    companion object {
        private fun clearMemRequest(self: TimeoutCache<*>, level: Int) {
            Bio.d("TimeoutCache clearMemRequest level: $level")
            self.setCachedValue(null)
        }
    }
}
