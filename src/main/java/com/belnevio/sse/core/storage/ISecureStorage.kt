package com.belnevio.sse.core.storage

import android.content.SharedPreferences

/**
 * Storage is partitioned into color boxes, plus separate sigfile and plain-text areas addressed by
 * key alone. Unlike getString and getBytes, getPlainText may return null, so callers must handle a
 * missing value there.
 */
interface ISecureStorage {

    /**
     * Initialize the secure storage data
     */
    fun initialize()

    /**
     * Destroy the secure storage data
     */
    suspend fun destroy()

    /**
     * Clear the data in provided color box
     * @param colorBox to be cleared
     */
    suspend fun clear(colorBox: ColorBoxes)

    /**
     * Get a [SharedPreferences]
     */
    suspend fun getBox(colorBox: ColorBoxes): SharedPreferences

    /**
     * Check if an object exists in the color box.
     */
    suspend fun exists(colorBox: ColorBoxes, key: String): Boolean

    /**
     * Get a String by its key from provided color box
     */
    suspend fun getString(
        colorBox: ColorBoxes,
        key: String,
        defaultValue: String? = null
    ): String?

    /**
     * Put a String by its key in provided color box
     */
    suspend fun putString(colorBox: ColorBoxes, key: String, value: String)

    /**
     * Get a ByteArray by its key from provided color box
     */
    suspend fun getBytes(
        colorBox: ColorBoxes,
        key: String,
        defaultValue: ByteArray? = null
    ): ByteArray?

    /**
     * Put a ByteArray by its key in provided color box
     */
    suspend fun putBytes(colorBox: ColorBoxes, key: String, value: ByteArray)

    /**
     * Get an Object by its key from provided color box
     */
    suspend fun <T> getObject(colorBox: ColorBoxes, key: String): T?

    /**
     * Put an Object by its key in provided color box
     */
    suspend fun putObject(colorBox: ColorBoxes, key: String, value: Any)

    /**
     * Remove an item by its key from provided color box
     */
    suspend fun remove(colorBox: ColorBoxes, key: String)

    /**
     * Get the sigfile based on its [key]
     */
    suspend fun getSigfile(key: String, defaultValue: String? = null): String?

    /**
     * Persist the sigfile based on its [key]
     */
    suspend fun putSigfile(key: String, value: String)

    /**
     * Clear the sigfile based on its [key]
     */
    suspend fun removeSigfile(key: String)

    /**
     * Get plain text based on its [key]
     */
    suspend fun getPlainText(key: String, defaultValue: String? = null): String?

    /**
     * Put plain text based on its [key]
     */
    suspend fun putPlainText(key: String, value: String)

    /**
     * Clear plain text based on its [key]
     */
    suspend fun removePlainText(key: String)

    /**
     * Preload the secure storage data
     */
    fun preload()
}
