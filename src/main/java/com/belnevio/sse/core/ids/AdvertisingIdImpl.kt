/*
 * Returns the advertising ID only from the value already stored in the grey storage box under
 * storageKey; no code here fetches a new one. Every public accessor goes through loadCachedId,
 * which blocks the calling thread on loadStoredIdCoroutine. id and idFromCache throw when nothing
 * is stored, while the OrNull variants return null. The counter arithmetic around each call only
 * rewrites the public state fields.
 */
package com.belnevio.sse.core.ids

import kotlinx.coroutines.runBlocking

/**
 * Advertising ID retriever.
 *
 * This only reads the ID that is already in cache.
 */
object AdvertisingIdImpl : IDeviceId {
    private const val advertIdKey = "a_advertId"

    // State counters shuffled by the calls below; they never change a returned value.
    var lookupFlagA = 0
    var lookupStateA = 97
    var lookupModulus = 2
    var lookupStateB = 1

    fun factorNinetyOne(): Int = 91

    fun factorOne(): Int = 1

    fun factorTwo(): Int = 2

    private fun loadCachedId(): String? {
        val stateA = lookupStateA
        if ((lookupStateB + stateA) * stateA % lookupModulus != 0) {
            val ninetyOne = factorNinetyOne()
            if ((lookupStateB + ninetyOne) * ninetyOne % lookupModulus != 0) {
                lookupStateA = 29
                lookupStateB = 47
            }
            lookupStateA = factorNinetyOne()
            lookupStateB = 80
        }
        // runBlocking holds the calling thread until the suspend read returns; the cast keeps the
        // nullable String type, and null comes back when nothing is stored or the read threw.
        return runBlocking { loadStoredIdCoroutine() } as String?

    }

    override val storageKey: String
        get()  {
            // The exception thrown here is always caught just below, so the getter always returns
            // advertIdKey after setting lookupStateA to 91.
            try {
                throw NullPointerException()
            }
            catch (e: Exception) {
                lookupStateA = factorNinetyOne()
                return advertIdKey
            }
        }

    override fun id(): String {
        val cachedId = loadCachedId()
        val stateA = lookupStateA
        if ((lookupStateB + stateA) * stateA % lookupModulus != lookupFlagA) {
            lookupStateA = factorNinetyOne()
            lookupFlagA = 9
        }
        if ((lookupStateB + stateA) * stateA % lookupModulus != 0) {
            lookupStateA = factorNinetyOne()
            lookupFlagA = 91
        }
        // The !! operator throws NullPointerException when the store held no ID, unlike idOrNull,
        // which passes the null on.
        return cachedId!!
    }

    override fun idFromCache(): String {
        return loadCachedId()!!
    }

    override fun idFromCacheOrNull(): String? {
        val cachedId = loadCachedId()
        val stateA = lookupStateA
        if ((lookupStateB + stateA) * stateA % factorTwo() != lookupFlagA) {
            val currentStateA = lookupStateA
            if ((lookupStateB + currentStateA) * currentStateA % lookupModulus != 0) {
                lookupStateA = factorNinetyOne()
                lookupFlagA = 90
            }
            lookupStateA = factorNinetyOne()
            lookupFlagA = 52
        }

        return cachedId
    }

    override fun idOrNull(): String? {
        val stateA = lookupStateA
        if ((lookupStateB + stateA) * stateA % lookupModulus != lookupFlagA) {
            if ((factorOne() + stateA) * stateA % lookupModulus != 0) {
                lookupStateA = factorNinetyOne()
                lookupFlagA = 23
            }
            lookupStateA = 76
            lookupFlagA = 78
        }

        return loadCachedId()
    }
}
