/*
 * Builds a hardware id from the first of four P2P address sources in MMECore.instance.ids that
 * yields a value, tried in the listed order. The address is hashed, the hex is reversed and hashed
 * again, and the result is cached in cachedId.
 */
package com.belnevio.sse.core.ids

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.toSha256Hex

internal object HardwareIdImpl : IDeviceId {

    override val storageKey = "a_hardId"
    /**
     * Set only when a derivation succeeds, so while it is null the cache readers query the sources
     * again.
     */
    private var cachedId: String? = null

    /**
     * Returns an empty string when no source yields an address, and a failed attempt leaves the
     * cache unchanged.
     */
    override fun id(): String {
        val deviceIds = MMECore.instance.ids

        val sources = listOf(
            deviceIds[IDs.P2PAddressFromOS],
            deviceIds[IDs.P2PAddressFromIpCmd],
            deviceIds[IDs.P2PAddressFromNetInterface],
            deviceIds[IDs.P2PAddressFromFileLoc],
        )

        // first available address, hashed, reversed and hashed again
        return sources
            .firstOrNull { it.idFromCacheOrNull() != null }
            ?.idFromCacheOrNull()
            ?.let { it.toSha256Hex() }
            ?.reversed()
            ?.let { it.toSha256Hex() }
            ?.also {
                cachedId = it
            } ?: ""
    }

    override fun idFromCache() = cachedId ?: id()

    override fun idFromCacheOrNull() = cachedId ?: idOrNull()

    /**
     * Same chain as id, but returns null instead of an empty string when every source is empty.
     */
    override fun idOrNull(): String? {
        val deviceIds = MMECore.instance.ids

        val sources = listOf(
            deviceIds[IDs.P2PAddressFromOS],
            deviceIds[IDs.P2PAddressFromIpCmd],
            deviceIds[IDs.P2PAddressFromNetInterface],
            deviceIds[IDs.P2PAddressFromFileLoc],
        )

        // first available address, hashed, reversed and hashed again
        return sources
            .firstOrNull { it.idFromCacheOrNull() != null }
            ?.idFromCacheOrNull()
            ?.let { it.toSha256Hex() }
            ?.reversed()
            ?.let { it.toSha256Hex() }
            ?.also {
                cachedId = it
            }
    }
}
