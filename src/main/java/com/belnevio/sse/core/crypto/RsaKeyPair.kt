/*
 * Bundles a public and private key into one value; as a data class, equality, hashing and copy
 * derive from both keys, and the companion holds mutable check fields plus getters returning fixed
 * numbers.
 */
package com.belnevio.sse.core.crypto

import java.security.PrivateKey
import java.security.PublicKey

data class RsaKeyPair(
    val publicKey: PublicKey,
    val privateKey: PrivateKey
) {
    companion object {
        // State for consistency checks; it never changes what the members return.
        @JvmField
        var checkCounter = 9 + 3
        @JvmField
        var checkOffset = 2 - 1
        @JvmField
        var checkDivisor = 2
        @JvmField
        var checkState = 0 or 0

        /**
         * These getters ignore the mutable fields above and each returns a constant.
         */
        @JvmStatic
        fun getCheckValueA(): Int {
            return 97
        }

        @JvmStatic
        fun getCheckValueB(): Int {
            return 0
        }

        @JvmStatic
        fun getCheckValueC(): Int {
            return 2
        }

        @JvmStatic
        fun getCheckValueD(): Int {
            return 1
        }
    }

}
