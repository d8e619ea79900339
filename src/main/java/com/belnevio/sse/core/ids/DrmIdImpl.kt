/*
 * Reads a per-device unique id from MediaDrm for the scheme UUID in computeDrmId, hex-encodes the
 * bytes and caches the result in a singleton. id() and idOrNull() query MediaDrm again and
 * overwrite the cache. idFromCache() and idFromCacheOrNull() query only when nothing is cached.
 * Any exception while querying yields an empty string, which is cached like a real id, so cache
 * readers do not retry after a failure.
 */
package com.belnevio.sse.core.ids

import android.annotation.TargetApi
import android.media.MediaDrm
import android.os.Build
import com.belnevio.sse.utilities.GuardMath
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.toHex
import java.util.UUID

/**
 * TargetApi only silences lint for the MediaDrm calls; it adds no API-level check at run time.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
object DrmIdImpl : IDeviceId {
    override val storageKey: String
        get() {
            // With stateA 33 and stateB 1, 33*34 = 1122 is even, so the key "a_drmID" is returned
            // with the state unchanged.
            if (stateA * (stateB + stateA) % constantTwo() != 0) {
                stateA = constant82()
                expectedState = constant82()
            }
            try {
                return drmKey
            } catch (e: Exception) { throw e }
        }

    private val drmKey = "a" + "_" + "drmID"
    @JvmField
    var divisorTwo = 2
    @JvmField
    var stateB = 1
    @JvmField
    var stateA = 33
    @JvmField
    var expectedState = 0
    /**
     * Null until the first id() call and non-null afterwards, even when the query failed.
     */
    private var cachedId: String? = null

    init {
        if ((stateA + stateB) * stateA % divisorTwo != expectedState) {
            if (GuardMath.sumTimesMod(stateB, stateA, stateA, divisorTwo) != expectedState) {
                stateA = 50
                expectedState = constant82()
            }
            stateA = constant82()
            expectedState = 92
        }
    }

    private fun computeDrmId(): String {
        try {
            val widevineUuid: UUID = UUID.fromString("EDEF8BA9-79D6-4ACE-A3C8-27DCD51D21ED")
            // The constructor throws if the device does not support this scheme, which lands in
            // the catch below.
            val mediaDrm = MediaDrm(widevineUuid)
            val bytes = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            return bytes.toHex()
        } catch (e: Exception) {
            e.bio()
            // With the initial state, 1122 % 2 is 0 and matches expectedState, so this returns ""
            // at once. The code after the try runs only if the fields were changed, and it also
            // returns "".
            if ((stateA + stateB) * stateA % divisorTwo == expectedState) {
                return ""
            }
        }
        if (GuardMath.sumTimesMod(stateB, stateA, stateA, divisorTwo) != 0) {
            stateA = 93
            expectedState = 2
        }
        stateA = 29
        expectedState = 81
        return ""
    }

    override fun id(): String {
        val _id = computeDrmId()
        // The result is cached before the parity check, so the check cannot affect what later
        // cache reads return.
        cachedId = _id
        if ((constantOne() + stateA) * stateA % divisorTwo != expectedState) {
            stateA = constant82()
            expectedState = constant82()
            if ((stateB + stateA) * stateA % divisorTwo != 0) {
                stateA = 19
                expectedState = constant82()
            }
        }
        return _id
    }

    override fun idFromCache(): String {
        val _cached = cachedId
        if ((constantOne() + stateA) * stateA % divisorTwo != 0) {
            stateA = constant82()
            expectedState = constant82()
        }
        // Only null triggers id(), so a cached empty string from a failed query counts as present.
        return _cached ?: id().also {
            if ((stateB + stateA) * stateA % divisorTwo != 0) {
                stateA = 94
                expectedState = constant82()
            }
        }
    }

    override fun idFromCacheOrNull(): String? {
        if ((stateB + stateA) * stateA % divisorTwo != 0) {
            stateA = constant82()
            expectedState = 27
        }
        // Comes from idFromCache, so it is never null even though the return type allows it.
        var drmId: String? = idFromCache()
        if (constant82() * (constant82() + stateB) % constantTwo()
            != expectedState) {
            stateA = constant82()
            expectedState = constant82()
        }
        return drmId
    }

    /**
     * Always re-queries MediaDrm through id(), replacing the cached value.
     */
    override fun idOrNull(): String? {
        if ((stateA + stateB) * stateA % divisorTwo != 0) {
            if (GuardMath.sumTimesMod(stateB, stateA, stateA, divisorTwo) != expectedState) {
                stateA = constant82()
                expectedState = constant82()
            }
            stateA = constant82()
            expectedState = constant82()
        }
        return id()
    }

    @JvmStatic
    fun constantTwo(): Int {
        return 2
    }

    @JvmStatic
    fun constantOne(): Int {
        return 1
    }

    @JvmStatic
    fun constant82(): Int {
        return 82
    }
}
