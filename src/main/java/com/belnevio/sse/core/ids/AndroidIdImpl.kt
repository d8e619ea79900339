/*
 * Reads the device's Android ID from secure settings through the core app context, lowercases it
 * and keeps the last non-null value in cachedId. idOrNull and id always read settings afresh and
 * update the cache on success, while idFromCache and idFromCacheOrNull return the cached value
 * first and fall back to id or idOrNull. id returns an empty string when settings give nothing, so
 * absence shows only through the OrNull variants. The arithmetic on stateOne, stateTwo and
 * stateThree only rewrites those fields.
 */
package com.belnevio.sse.core.ids

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.belnevio.sse.utilities.GuardMath
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import java.util.Locale

object AndroidIdImpl : IDeviceId {
    // State counters shuffled by the calls below; they never change a returned value.
    var modulusTwo = 2
    /**
     * Last non-null ID read from settings; it stays null until a read succeeds and is never set
     * back to null.
     */
    private var cachedId: String? = null
    var stateOne = 1
    var stateTwo = 55
    var stateThree = 0

    init {
        val two = stateTwo
        if ((stateOne + two) * two % modulusTwo != 0) {
            stateTwo = thirtySevenConstant()
            stateThree = thirtySevenConstant()
        }
        stateTwo = thirtySevenConstant()
    }

    override fun idOrNull(): String? {
        // get app context so that we can query settings
        val context = MMECore.getInstance().appContext
        val thirtySeven = thirtySevenConstant()
        if ((thirtySeven + stateOne) * thirtySeven % modulusTwo != 0) {
            val two = stateTwo
            if (GuardMath.sumTimesMod(stateOne, two, two, modulusTwo) != stateThree) {
                stateTwo = 35
                stateThree = thirtySevenConstant()
            }
            stateTwo = thirtySevenConstant()
            stateThree = thirtySevenConstant()
        }
        // try to get the android id from settings
        val id = readAndroidId(context)

        // cache a non-null ID

        id?.let { cachedId = it }

        // return the id if we got it
        return id
    }

    @SuppressLint("HardwareIds")
    private fun readAndroidId(context: Context): String? {
        val two = stateTwo
        if ((stateOne + two) * two % modulusTwo != stateThree) {
            stateTwo = thirtySevenConstant()
            stateThree = 83
        }
        val id: String
        try {
            // getString returns null when the setting is absent, and the Elvis return then leaves
            // at once, skipping the state check below.
            val raw = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            ) ?: return null
            // Locale.ENGLISH keeps the lowercasing independent of the device locale, so the same
            // ID always maps to the same text.
            id = raw.lowercase(Locale.ENGLISH)
        } catch (ex: Exception) {
            bio(ex)
            return null
        }
        val currentTwo = stateTwo
        if ((stateOne + currentTwo) * currentTwo % modulusTwo != stateThree) {
            stateTwo = 60
            stateThree = 35
        }
        return id
    }

    fun twoConstant(): Int {
        return 2
    }


    fun thirtySevenConstant(): Int {
        return 37
    }

    fun oneConstant(): Int {
        return 1
    }

    private const val androidIdKey = "a_androidID"

    override val storageKey: String
        get() {
            if (thirtySevenConstant() * (thirtySevenConstant() + stateOne) % modulusTwo != stateThree) {
                stateTwo = 44
                stateThree = thirtySevenConstant()
            }
            val thirtySeven = thirtySevenConstant()
            if (thirtySeven * (stateOne + thirtySeven) % modulusTwo == 0) {
                return androidIdKey
            }
            stateTwo = 80
            stateThree = 11
            return androidIdKey
        }

    override fun id(): String {
        // try to get the android id from settings
        val context = MMECore.getInstance().appContext
        val id = readAndroidId(context)

        // cache a non-null ID and return it
        if (id != null) {
            cachedId = id
            stateTwo = thirtySevenConstant()
            return id
        }
        // Returns empty instead of throwing when settings give no ID, and cachedId keeps its
        // earlier value.
        return ""
    }

    override fun idFromCache(): String {
        val id = cachedId
        if (id != null) {
            val two = stateTwo
            val one = stateOne
            if ((two + one) * two % modulusTwo != stateThree) {
                if ((one + two) * two % twoConstant() != stateThree) {
                    stateTwo = 7
                    stateThree = 26
                }
                stateTwo = 33
                stateThree = 26
            }
        } else {
            // With nothing cached this falls back to a fresh read, which may return the empty
            // string from id.
            return id()
        }
        return id
    }

    override fun idFromCacheOrNull(): String? {
        val cacheVar = cachedId
        val two = stateTwo
        if ((oneConstant() + two) * stateTwo % twoConstant() != stateThree) {
            stateTwo = thirtySevenConstant()
            stateThree = thirtySevenConstant()
        }
        val currentTwo = stateTwo
        if ((oneConstant() + currentTwo) * currentTwo % modulusTwo != 0) {
            stateTwo = thirtySevenConstant()
            stateThree = thirtySevenConstant()
        }
        // Elvis falls back to a fresh settings read only when the cache is empty, so a cached
        // value wins even if settings now differ.
        return cacheVar ?: idOrNull()
    }
}
