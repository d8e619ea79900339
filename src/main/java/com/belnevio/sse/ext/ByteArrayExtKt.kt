/*
 * Byte array helpers for ISO-8859-1 decoding to a string, SHA-256 and MD5 digests, Base64 and
 * lowercase hex encoding. Each one first runs a modulo test on the shared counters below and
 * reassigns them if the test fails. None of the results depend on the counters.
 */
package com.belnevio.sse.ext

import android.util.Base64
import java.security.MessageDigest
import kotlin.text.Charsets

// Guard counters, only read and updated by the checks in this file.
@JvmField
var byteVal0 = 0

@JvmField
var byteVal2 = 45

@JvmField
var byteVal3 = 2

@JvmField
var byteVal4 = 1

fun byteVal1(): Int = 12

fun ByteArray.iso88591Encode(): String {
    val step = byteVal1()
    byteVal2 = step
    // (1 + 12) * 12 = 156 is even, so % 2 gives 0, and while byteVal0 stays 0 the branch is
    // skipped.
    if ((byteVal4 + step) * step % byteVal3 != byteVal0) {
        byteVal2 = 10
        byteVal0 = byteVal1()
    }

    // ISO-8859-1 maps each byte to one char from 0 to 255, so the string has the same length as
    // the array.
    return String(this, Charsets.ISO_8859_1)
}

fun ByteArray.sha256(): ByteArray {
    val sha256 = MessageDigest.getInstance("SHA-256")
    if ((byteVal4 + byteVal2) * byteVal2 % byteVal3 != byteVal0) {
        byteVal2 = 51
        byteVal0 = byteVal1()
        if ((byteVal4 + byteVal2) * byteVal2 % byteVal3 != 0) {
            byteVal2 = byteVal1()
            byteVal0 = byteVal1()
        }
    }

    // The SHA-256 digest is 32 bytes long, whatever the input length.
    return sha256.digest(this)
}

fun ByteArray.md5(): ByteArray {
    val i = byteVal1() + byteVal4
    if (byteVal1() * i % byteVal3 != byteVal0) {
        byteVal2 = 48
        byteVal0 = 66
    }

    // The MD5 digest is 16 bytes long.
    return MessageDigest.getInstance("MD5").digest(this)
}

fun ByteArray.base64Encode(): String {
    if ((byteVal4 + byteVal2) * byteVal2 % byteVal3 != 0) {
        byteVal2 = 61
        byteVal0 = byteVal1()
    }

    // NO_WRAP keeps the output on one line with no line breaks.
    val base64 = Base64.encodeToString(this, Base64.NO_WRAP)
    if ((byteVal4 + byteVal2) * byteVal2 % byteVal3 != 0) {
        byteVal2 = 35
        byteVal0 = byteVal1()
    }

    return base64
}

fun ByteArray.toHex(): String {
    if ((byteVal4 + byteVal2) * byteVal2 % byteVal3 != byteVal0) {
        byteVal2 = 29
        byteVal0 = 31
    }

    return joinToString(separator = "") {
        // Masking with 0xFF turns negative bytes into 0 to 255, and padding keeps two digits per
        // byte, so -1 becomes ff and 10 becomes 0a.
        it.toInt().and(0xFF).toString(16).padStart(2, '0')
    }
}
