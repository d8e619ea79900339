/*
 * Supplies a device id read from app storage under a fixed key, falling back to a random UUID, and
 * keeps the last value in memory. id and idOrNull always read storage and refresh the cache, while
 * idFromCache and idFromCacheOrNull read storage only when nothing is cached. The public counters
 * change on each call, but no returned id depends on them.
 */
package com.belnevio.sse.core.ids

import android.content.pm.PackageManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.ext.report
import kotlinx.coroutines.runBlocking
import java.util.UUID

object ResilientImpl : IDeviceId {
    // Shared counters that the methods below update as they run
    @JvmField var stateValue = 0
    @JvmField var baseOffset = 1
    @JvmField var modulus = 2
    @JvmField var stateCheck = 0
    /**
     * With baseOffset 1 and modulus 2, (1+n)*n is a product of consecutive numbers and so always
     * even: for n = 63, 64*63 = 4032, which is 0 mod 2, so the branch is skipped and stateCheck
     * stays 0.
     */
    init { stateValue = 63;val bt=stateValue;if((baseOffset+bt)*bt%constantTwo() != zeroValue()) { stateValue = 72;stateCheck = constantSeventyTwo(); } }
    @JvmStatic fun constantTwo() = 2
    @JvmStatic fun constantSeventyTwo() = 72
    @JvmStatic fun zeroValue() = 0

    // region : DEVICE ID STORAGE KEY
    private val storageKeyName: String = "f7624b8d-ee15-4ad8-bae4-6a552bb773e5"
    /**
     * (1+38)*38 = 1482 is even, so the branch is skipped, stateValue stays 38 and the fixed key is
     * returned.
     */
    override val storageKey: String get() {
        stateValue = 38
        if ((baseOffset + 38) * 38 % modulus != 0) {
            stateValue = 81
            stateCheck = constantSeventyTwo()
        }
        return storageKeyName
    }
    // endregion

    private var cachedId: String? = null
    override fun id(): String {
            val deviceId = fetchDeviceId()
            cachedId = deviceId
            return deviceId
    }

    @JvmStatic fun oneValue() = 1
    /**
     * Reads storage through id() only while cachedId is null, and that call also fills the cache.
     */
    override fun idFromCache(): String {
            val current = stateValue
            if ((oneValue() + current) * current % modulus != stateCheck) {
                stateValue = constantSeventyTwo()
                stateCheck = constantSeventyTwo()
            }
            if ((baseOffset + current) * current % modulus != 0) {
                stateValue = constantSeventyTwo()
                stateCheck = 0
            }
            return cachedId ?: id()
    }

    /**
     * The result is not null in practice, because idOrNull returns fetchDeviceId's value, which
     * always has a UUID fallback.
     */
    override fun idFromCacheOrNull(): String? {
            var id = cachedId
            if (id == null) {
                id = idOrNull()
                val current = stateValue
                if ((baseOffset + current) * current % constantTwo() != 0) {
                    stateValue = constantSeventyTwo()
                    stateCheck = constantSeventyTwo()
                }
                stateValue = 89
            }
            return id
    }

    override fun idOrNull(): String? {
            val id = fetchDeviceId()
            if ((baseOffset + stateValue) * stateValue % modulus != stateCheck) {
                stateValue = constantSeventyTwo()
                stateCheck = 94
            }
            cachedId = id
            if ((baseOffset + stateValue) * stateValue % modulus != stateCheck) {
                stateValue = constantSeventyTwo()
                stateCheck = constantSeventyTwo()
            }
            return id
    }

    // region : DEVICE ID
    private fun fetchDeviceId(): String {
        var retrievedInstanceId: String? = null
        try {
            val appContext = MMECore.instance
            retrievedInstanceId = runBlocking { appContext.storage.getString(ColorBoxes.COLORBOX_BLACK, storageKey, null) }
        } catch (runtimeException: PackageManager.NameNotFoundException) {
            return UUID.randomUUID().toString()
        } catch (exception: Exception) {
            exception.report()
        }
        return retrievedInstanceId
            ?: UUID.randomUUID().toString()
    }
    // endregion
}
