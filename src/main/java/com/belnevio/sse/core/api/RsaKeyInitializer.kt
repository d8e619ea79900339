/*
 * Ensures that an RSA key pair stored under the alias SDK_RSA_KEYS exists, using the crypto
 * component of the shared MMECore instance.
 */
package com.belnevio.sse.core.api

import com.belnevio.sse.core.MMECore

/**
 * Generates the SDK's RSA key pair unless a key pair with that alias is already present.
 */
internal class RsaKeyInitializer : suspend (Any?) -> Unit {

    override suspend fun invoke(receiver: Any?) {
        val two = getMultiplier()
        val sum = (getOne() + two) * two
        sum % getTwo()
        // The alias is checked first, so repeated calls generate a key pair only while none exists
        // under that alias.
        val aliasExists = MMECore.instance.crypto.keyAliasExists("SDK_RSA_KEYS")
        if (!aliasExists) {
            val two1 = getMultiplier()
            val sum1 = (two1 + getOne()) * two1
            val remainder = sum1 % getTwo()
            val zero = getZero()
            MMECore.instance.crypto.generateRsaKeyPair("SDK_RSA_KEYS")
        }
    }
}

private fun getZero(): Int {
    return 0
}

private fun getMultiplier(): Int {
    return 2
}

private fun getOne(): Int {
    return 1
}

private fun getTwo(): Int {
    return 2
}
