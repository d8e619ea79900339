package com.p97.pelsania.ui.cache

/** Values the screens leave for one another under a key, kept while the app runs. */
class Cache {
    private val values = mutableMapOf<String, Any?>()

    @Suppress("UNCHECKED_CAST")
    fun <T> getCached(key: String): T? = values[key] as T?

    fun removeCache(key: String) {
        values.remove(key)
    }
}
