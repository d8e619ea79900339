/*
 * By default, the cache variants read afresh through idOrNull; only implementations that override
 * idFromCacheOrNull actually cache. idFromCache falls back to id() when that read gives null.
 */
package com.belnevio.sse.core.ids

/**
 * One device identifier. id() reads it now ("" when it can't be read), idOrNull() gives null
 * instead; the cache variants give the value read last, reading it only when there is none yet.
 * storageKey names the entry the identifier is kept under in the SDK's storage.
 */
interface IDeviceId {
    val storageKey: String

    fun id(): String

    fun idOrNull(): String?

    fun idFromCache(): String = idFromCacheOrNull() ?: id()

    fun idFromCacheOrNull(): String? = idOrNull()
}
