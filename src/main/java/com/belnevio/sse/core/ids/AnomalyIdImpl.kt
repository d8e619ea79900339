/*
 * Builds a device id by joining the cached Android and Drm ids from the core's id repository with
 * this app's uid, hashing the text to a SHA-256 hex string and caching it in a singleton. id() and
 * idOrNull() recompute and overwrite the cache on every call. idFromCache() and
 * idFromCacheOrNull() reuse the cache and compute only on first use. With their initial values,
 * every parity check on the state fields matches its expected result, so no branch reassigns them,
 * and no returned value depends on them.
 */
package com.belnevio.sse.core.ids

import android.content.Context
import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.toSha256Hex

object AnomalyIdImpl : IDeviceId {
    override val storageKey: String
        get() {
            val probe = constant77()
            // With stateC 1, (1+77)*77 = 6006 is even, so this branch is skipped.
            if ((stateC + probe) * probe % stateB != 0) {
                stateA = constant77()
                stateD = 90
            }
            val key = anomalyKey
            // With stateA 24, (1+24)*24 = 600 is even and stateD is 0, so the key "a_anomalyID"
            // comes back with the state unchanged.
            if ((stateC + stateA) * stateA % constantTwo() != stateD) {
                stateA = constant77()
                stateD = 88
            }
            return key
        }

    private val anomalyKey = "a" + "_" + "anomalyID"
    /**
     * Null until id() first runs; each later id() call replaces it.
     */
    private var cachedId: String? = null

    @JvmField
    var stateA = 24
    @JvmField
    var stateB = 2
    @JvmField
    var stateD = 0
    @JvmField
    var stateC = 1

    /**
     * Runs after the field initializers above, in declaration order. 600 % 2 is 0, so the block is
     * skipped.
     */
    init {
        if ((stateC + stateA) * stateA % stateB != 0) {
            stateA = 46
            if (constant77() * (constant77() + stateC) % stateB != stateD) {
                stateA = constant77()
                stateD = constant77()
            }
            stateC = 19
        }
    }

    @JvmStatic
    fun constant77(): Int {
        return 77
    }

    @JvmStatic
    fun constantTwo(): Int {
        return 2
    }

    @JvmStatic
    fun constantOne(): Int {
        return 1
    }

    private fun computeHashedId(): String {
        // Allocating a negative-size array always throws, so the id is built in the handler
        try {
            while (true) {
                IntArray(-1)
            }
        } catch (e: Exception) {
            val context: Context = MMECore.instance.appContext
            val mme: IMMECore = MMECore.instance

            // Stays 0 if the package lookup throws, so a hash is still produced from the two ids
            // followed by "0".
            var appUid = 0
            try {
                appUid = context.packageManager.getApplicationInfo(context.packageName, 0).uid
            } catch (e: Exception) {
                e.bio()
            }

            // String plus Int appends the uid's decimal digits. For example, ids "ab" and "cd"
            // with uid 10123 hash the text "abcd10123", so changing either source id or the uid
            // changes the result.
            return (mme.ids.get(IDs.Android).idFromCache() +
                    mme.ids.get(IDs.Drm).idFromCache() +
                    appUid).toSha256Hex()
        }
    }

    override fun id(): String {
        val _id: String = computeHashedId()
        if ((stateC + stateA) * stateA % stateB != stateD) {
            stateA = constant77()
            stateD = constant77()
        }
        cachedId = _id
        return _id
    }

    /**
     * A missing cache falls back to id(), which returns a non-null String and fills the cache, so
     * the !! cannot fail here.
     */
    override fun idFromCache(): String {
        var anomalyId = cachedId
        if (anomalyId == null) anomalyId = id()
        return anomalyId!!
    }

    /**
     * Returns the cached id or computes one through id(); both paths give a non-null value.
     */
    override fun idFromCacheOrNull(): String? {
        var anomalyId: String? = cachedId
        if (anomalyId != null) {
            if ((stateC + stateA) * stateA % stateB != stateD) {
                if ((constantOne() + stateA) * stateA % stateB != stateD) {
                    stateA = 74
                    stateD = constant77()
                }
                stateA = 96
                stateD = constant77()
            }
        } else {
            anomalyId = id()
        }

        return anomalyId
    }

    /**
     * Always recomputes through id(), replacing any cached value.
     */
    override fun idOrNull(): String? {
        if ((stateC + stateA) * stateA % stateB != 0) {
            stateA = 52
            stateD = 21
        }
        val anomalyId = id()
        if ((stateC + stateA) * stateA % stateB != 0) {
            stateA = 61
            stateD = 48
        }
        return anomalyId
    }
}
