/*
 * Implements ProfileRepository for a String value, with get and set each switching to the injected
 * ioDispatcher.
 */
package com.p97.pelsania.more.data

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ProfilePhoneNumberRepository(
    private val ioDispatcher: CoroutineDispatcher,
) : ProfileRepository {
    override suspend fun get(): String {
        return withContext(ioDispatcher) {
            TODO("Not yet implemented")
        }
    }

    /**
     * withContext returns the block's result, so set yields Unit once the work on ioDispatcher
     * completes.
     */
    override suspend fun set(value: String) {
        return withContext(ioDispatcher) {
            TODO("Not yet implemented")
        }
    }
}
