package com.belnevio.sse.core.ids

import com.belnevio.sse.ext.handle
import java.net.NetworkInterface
import java.util.Locale

object P2PAddressFromNetImpl : IDeviceId {

    private var cachedId: String? = null
    private val storageKeyName = "a_p2pNetInterface"

    /**
     * Returns the hardware address of the "p2p0" network interface as
     * colon-separated hex values, or null if it is missing or cannot be read.
     */
    private fun readP2pMacAddress(): String? {
        return try {
            // Bytes are signed and unpadded, so 0xFA becomes "-6" and 0x05 becomes "5", not "fa"
            // and "05". Other code comparing against this string must format the same way.
            NetworkInterface.getNetworkInterfaces()
                .asSequence()
                .firstOrNull {
                    it.name == "p2p0"
                }?.hardwareAddress
                ?.joinToString(":") {
                    // Signed byte value in base 16
                    Integer.toString(it.toInt(), 16)
                        .lowercase(Locale.ENGLISH)
                }
        } catch (e: Exception) {
            e.handle()
            null
        }
    }

    override val storageKey: String get() {
        return storageKeyName
    }

    override fun id(): String {
        // An empty string stands for a missing or unreadable interface.
        return readP2pMacAddress()?.also { cachedId = it } ?: ""
    }

    override fun idFromCache(): String {
        // Only a successful read fills the cache, so after a failed read each call here reads the
        // interfaces again.
        return cachedId ?: id()
    }

    override fun idFromCacheOrNull(): String? {
        return cachedId ?: idOrNull()
    }

    override fun idOrNull(): String? {
        return readP2pMacAddress()?.also { cachedId = it }
    }
}
