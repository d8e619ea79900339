/*
 * Abstracts a single stored string value that is read and written through suspending calls.
 */
package com.p97.pelsania.more.data

/** A stored profile value (the name, the phone number) that is read and written off the main thread. */
interface ProfileRepository {
    suspend fun get(): String

    suspend fun set(value: String)
}
