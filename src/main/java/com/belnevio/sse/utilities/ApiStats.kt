/*
 * Three maps share one key: names holds the display name, counts the running total, and order the
 * first-seen sequence that getStoredApiStats follows. Nothing here resets the counts.
 */
package com.belnevio.sse.utilities

import com.belnevio.sse.models.NameValuePair
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the SDK's public API calls. store() is called once per call with the stat's key and the
 * API's display name; the counts go into the next payload's metadata (apiStats) as name/count
 * pairs, in the order the APIs were first called.
 */
object ApiStats {

    private val names = ConcurrentHashMap<String, String>()
    private val counts = ConcurrentHashMap<String, AtomicInteger>()
    private val order = java.util.Collections.synchronizedList(mutableListOf<String>())

    @JvmStatic
    fun store(key: String, apiName: String) {
        // The first display name given for a key is the one kept.
        names.putIfAbsent(key, apiName)
        val counter = counts.getOrPut(key) {
            // Runs only when the key has no counter yet, and appends the key so the output follows
            // first-call order.
            order.add(key)
            AtomicInteger()
        }
        counter.incrementAndGet()
    }

    @JvmStatic
    fun getStoredApiStats(): List<NameValuePair> = synchronized(order) {
        // For example, store("a","Init") twice and then store("b","Reg") gives Init=2 followed by
        // Reg=1.
        order.map { key -> NameValuePair(names[key] ?: key, counts[key]?.get()?.toString() ?: "0") }
    }
}
