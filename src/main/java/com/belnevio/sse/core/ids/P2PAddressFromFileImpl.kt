/*
 * Reads the p2p0 hardware address from sysfs, keeps it only if it matches a MAC pattern, and
 * caches accepted values in cachedAddress. id and idOrNull always read the file, while the cache
 * readers read it only when nothing is cached.
 */
package com.belnevio.sse.core.ids

import android.content.pm.PackageManager

import com.belnevio.sse.ext.bio

import java.io.File

internal object P2PAddressFromFileImpl : IDeviceId {

    override val storageKey = "a_p2pFile"
    private var cachedAddress: String? = null

    override fun id(): String {
        // Only a non-null read replaces the cache, so a failed read returns "" but keeps any
        // earlier address.
        return readAddressFromFile()?.also {
            cachedAddress = it
        } ?: ""
    }

    override fun idFromCache() =
        with(cachedAddress) {
            if (null == this) {
                this@P2PAddressFromFileImpl.id()
            } else {
                this
            }
        }

    override fun idFromCacheOrNull() =
        with(cachedAddress) {
            if (null == this) {
                // Storing a null read means the next call reads the file again.
                this@P2PAddressFromFileImpl.cachedAddress = this@P2PAddressFromFileImpl.idOrNull()
                this@P2PAddressFromFileImpl.cachedAddress
            } else {
                this
            }
        }

    override fun idOrNull() =
        with(readAddressFromFile()) {
            if (null == this) {
                null
            } else {
                this
            }.also {
                it?.let {
                    this@P2PAddressFromFileImpl.cachedAddress = it
                }
            }
        }

    private fun readAddressFromFile(): String? {
        return try {
            val file = File("/sys/class/net/p2p0/address")
            if (file.exists() && file.canRead()) {
                // trim strips surrounding whitespace, such as a trailing newline, before the
                // whole-string match.
                file.readText().trim().run {
                    takeIf { it.matches(macRegex) }
                }
            } else null
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } catch (e: Exception) {
            // Any other failure, such as a denied read, is passed to bio and reported as no
            // address.
            e.bio()
            null
        }
    }

    /**
     * The backreference \1 makes all five separators equal the first, so "aa:bb:cc:dd:ee:ff"
     * passes but "aa:bb-cc:dd:ee:ff" fails.
     */
    private val macRegex = """^(?:[[a-fA-F0-9]]{2}([-:]))(?:[[a-fA-F0-9]]{2}\1){4}[[a-fA-F0-9]]{2}$""".toRegex()
}
