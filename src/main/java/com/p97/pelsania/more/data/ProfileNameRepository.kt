/*
 * Reads and writes one String through the ProfileRepository contract, running each suspend call on
 * the injected dispatcher.
 */
package com.p97.pelsania.more.data

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ProfileNameRepository(
    private val ioDispatcher: CoroutineDispatcher,
) : ProfileRepository {
    override suspend fun get(): String {
        // The caller suspends until the block finishes on ioDispatcher, then resumes on its own
        // context.
        return withContext(ioDispatcher) {
            TODO("Not yet implemented")
        }
    }

    override suspend fun set(value: String) {
        return withContext(ioDispatcher) {
            TODO("Not yet implemented")
        }
    }
}
