/*
 * Collects events in memory. upload() wraps them as {"events": [...]}, has MMECore's api turn that
 * into a payload, and posts the payload bytes to uploadUrl.
 */
package com.belnevio.uba

import android.content.Context
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio

/**
 * Behavioural analytics: keeps the events the host app records and uploads them, as a UBA
 * payload, to the upload URL. Events stay queued until an upload succeeds.
 */
class Uba internal constructor(val context: Context) {

    @Volatile
    var uploadUrl: String? = null

    private val events = mutableListOf<JsonObject>()

    fun record(name: String, attributes: Map<String, String> = emptyMap()) {
        val event = JsonObject().apply {
            addProperty("name", name)
            addProperty("time", System.currentTimeMillis())
            // Attributes sit beside name and time at the top level, so an attribute named "name"
            // or "time" replaces that value.
            attributes.forEach { (k, v) -> addProperty(k, v) }
        }
        synchronized(events) { events.add(event) }
    }

    @Throws(UbaUrlNotSetException::class)
    suspend fun upload() {
        val url = uploadUrl ?: throw UbaUrlNotSetException()
        // Copies the queue under the lock, so record() can go on while the payload is built and
        // sent; events recorded in the meantime stay for the next upload.
        val pending = synchronized(events) { events.toList() }
        if (pending.isEmpty()) return
        val eventData = JsonObject().apply { add("events", JsonArray().apply { pending.forEach { add(it) } }) }
        val core = MMECore.getInstance()
        val payload = core.api.generateUbaPayload(eventData.toString())
        // When no payload comes back, the upload stops here and every event stays queued.
        val bytes = payload.result ?: run {
            payload.error.bio()
            return
        }
        val response = core.network.sendBytes(url, bytes)
        if (response.isSuccess) {
            synchronized(events) { events.removeAll(pending) }
        }
    }
}
