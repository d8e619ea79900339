/*
 * Holds String helpers for SHA-256 hashing, Base64, control-character stripping and XOR masking.
 * Hashing and encoding work on the UTF-8 bytes of the text and hand off to ByteArray extensions.
 * Several helpers have a plain-function or nullable twin, and @JvmName keeps their JVM signatures
 * apart.
 */
package com.belnevio.sse.ext

import android.util.Base64
import kotlin.text.Charsets

/**
 * SHA-256 of the UTF-8 bytes, as lower-case hex (the key form of the storage boxes).
 */
fun String.toSha256Hex(): String = toByteArray(Charsets.UTF_8).sha256().toHex()

/**
 * SHA-256 of the UTF-8 bytes, Base64 encoded (no line wrap).
 */
fun String.toSha256Encoded(): String = toByteArray(Charsets.UTF_8).sha256().base64Encode()

/**
 * The UTF-8 bytes, Base64 encoded (no line wrap).
 */
fun String.base64Encode(): String = toByteArray(Charsets.UTF_8).base64Encode()

/**
 * Decodes Base64 text (standard alphabet; line breaks allowed).
 */
fun String.base64Decode(): ByteArray = Base64.decode(this, Base64.DEFAULT)

/**
 * Same as [String.base64Decode], called as a plain function.
 */
@JvmName("base64DecodeValue")
fun base64Decode(value: String): ByteArray = value.base64Decode()

/**
 * Drops ISO control characters (line breaks, NUL...) that some device properties carry.
 */
fun String.stripIsoControlChars(): String = filterNot { Character.isISOControl(it) }

@JvmName("stripIsoControlCharsValue")
fun stripIsoControlChars(value: String?): String? = value?.stripIsoControlChars()

/**
 * XORs each character code of an identifier with the pattern, repeating the pattern along the
 * text; an all-zero pattern leaves the value as it is.
 */
fun String.xorWithPattern(pattern: IntArray): String {
    // Returning early here also keeps i % pattern.size from dividing by zero.
    if (pattern.isEmpty()) return this
    val out = StringBuilder(length)
    // The pattern repeats along the text: with two entries, index 2 uses pattern[0] again. For
    // example, 'A' (65) xor 1 gives '@' (64).
    forEachIndexed { i, c -> out.append((c.code xor pattern[i % pattern.size]).toChar()) }
    return out.toString()
}

@JvmName("stripIsoControlCharsOrNull")
fun String?.stripIsoControlChars(): String? = this?.filterNot { Character.isISOControl(it) }
