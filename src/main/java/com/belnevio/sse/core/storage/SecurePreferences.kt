/*
 * readValue's default fixes the result type T; writeValue accepts any non-null value, and clearAll
 * removes every entry.
 */
package com.belnevio.sse.core.storage

/**
 * Plain key/value preferences of the SDK.
 */
interface SecurePreferences {
    fun <T : Any> readValue(key: String, default: T): T
    fun writeValue(key: String, value: Any)
    fun clearAll()
}
