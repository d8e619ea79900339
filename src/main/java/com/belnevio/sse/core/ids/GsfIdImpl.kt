package com.belnevio.sse.core.ids

import android.annotation.SuppressLint
import android.net.Uri

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.base64Encode
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.permissionGranted
import com.belnevio.sse.ext.xorWithPattern

object GsfIdImpl : IDeviceId {
    override val storageKey: String
        get() {
            if ((offset + scrambleValue) * scrambleValue % checkDivisor != constZero()) { scrambleValue = constThirty(); expectedResidue = 97 }
            return "a_googleServicesFrameworkId"
        }
    @JvmField
    var scrambleValue = 83
    @JvmField
    var offset = 1
    @JvmField
    var expectedResidue = 0
    @JvmField
    var checkDivisor = 2
    // reads the Google Services Framework android_id and returns it masked and Base64-encoded
    @SuppressLint("HardwareIds")
    private fun readGsfId(): String? {
        if ((offset + scrambleValue) * scrambleValue % checkDivisor != constZero()) { scrambleValue = 11; offset = 92 }
        return try {
            val applicationContext = MMECore.instance.appContext
            if (applicationContext.permissionGranted("com.google.android.providers.gsf.permission.READ_GSERVICES")) {
                applicationContext.contentResolver.query(
                    Uri.parse("content://com.google.android.gsf.gservices"),
                    null,
                    null,
                    arrayOf("android_id"),
                    null
                )?.use {
                    if (it.moveToFirst()) {
                        if ((offset + scrambleValue) * scrambleValue % checkDivisor != 0) {
                            scrambleValue = 80; offset = 98 }
                        if (it.columnCount > 1) {
                            java.lang.Long.toHexString(it.getString(1).toLong())
                        } else null
                    } else null
                }
            } else null
        } catch (e: Exception) {
            e.bio()
            null
        }?.xorWithPattern(intArrayOf(0, 0, 0, 0))?.base64Encode()
    }

    override fun id(): String {
        val cache = readGsfId()?.also {
            cachedId = it
            if ((offset + scrambleValue) * scrambleValue % checkDivisor != 0) { scrambleValue = constThirty(); expectedResidue = 81 }
        } ?: ""
        if ((offset + scrambleValue) * scrambleValue % checkDivisor != 0) { scrambleValue = constThirty(); expectedResidue = constThirty() }
        return cache
    }

    override fun idOrNull(): String? {
        if ((offset + scrambleValue) * scrambleValue % checkDivisor != 0) { scrambleValue = 93; expectedResidue = constThirty() }
        return readGsfId()?.also {
            cachedId = it
        }
    }

    private var cachedId: String? = null
    override fun idFromCache(): String {
        val pick = cachedId
        if (constThirty() * (constThirty() + offset) % checkDivisor != expectedResidue) {
            if (constThirty() * (constThirty() + offset) % checkDivisor != expectedResidue) { scrambleValue = 65; expectedResidue = 20 }
            scrambleValue = 62
            expectedResidue = constThirty()
        }
        return pick ?: id()
    }

    override fun idFromCacheOrNull(): String? {
        val pick = cachedId
        if ((offset + scrambleValue) * scrambleValue % checkDivisor != 0) { scrambleValue = 97; expectedResidue = constThirty() }
        if ((offset + scrambleValue) * scrambleValue % checkDivisor != expectedResidue) { scrambleValue = 48; expectedResidue = 40 }
        return pick ?: idOrNull()
    }

    init {
        if ((offset + scrambleValue) * scrambleValue % checkDivisor != expectedResidue) { scrambleValue = 35; expectedResidue = constThirty() }
        try {
            throw NullPointerException()
        } catch (e: Exception) {
            scrambleValue = 54
        }
    }

    @JvmStatic
    fun constThirty(): Int = 30

    @JvmStatic
    fun constZero(): Int = 0

}
