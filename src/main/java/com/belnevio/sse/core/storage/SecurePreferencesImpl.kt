package com.belnevio.sse.core.storage

import java.io.ByteArrayInputStream
import java.io.ObjectInputStream
import java.util.concurrent.atomic.AtomicReference

class SecurePreferencesImpl : SecurePreferences {

    /**
     * Every preference operation throws NotImplementedError when called.
     */
    override fun <T : Any> readValue(key: String, default: T): T = TODO("Implement readValue")

     override fun writeValue(key: String, value: Any) {TODO("Implement writeValue")}

    override fun clearAll() {TODO("Implement clearAll")}

    /** Deserializes the referenced bytes back into an object. */
    private class ObjectDeserializer(private val bytes: AtomicReference<ByteArray?>) : suspend (Any?) -> Any? {
        /**
         * The byte array is read from the reference on each call, so a later set() changes what
         * gets deserialized; a null array makes ByteArrayInputStream throw.
         */
        override suspend fun invoke(p1: Any?): Any? {
            // Both streams are closed by use even when readObject throws.
            return ByteArrayInputStream(bytes.get()).use { bis ->
                ObjectInputStream(bis).use { `in` -> `in`.readObject() }
            }
        }
    }
}
