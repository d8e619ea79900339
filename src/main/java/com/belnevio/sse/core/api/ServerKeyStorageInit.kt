/*
 * Stores five values under fixed keys and runs a RsaKeyInitializer block, all started concurrently
 * in the caller's scope, then suspends until every one has finished.
 */
package com.belnevio.sse.core.api

import com.belnevio.sse.core.storage.ISecureStorage
import com.belnevio.sse.models.ServerKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Writes the server keys and related values to secure storage in parallel and waits for all writes.
internal class ServerKeyStorageInit(
    private val storage: ISecureStorage,
    private val firstValue: String?,
    private val secondValue: String,
    private val thirdValue: String,
    private val keys: ServerKeys,
) : suspend (CoroutineScope) -> Any? {

    /**
     * The result is the list of the six block results in start order, and awaitAll throws as soon
     * as any block fails.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return listOf(
            scope.async {
                // A null firstValue is stored as the four-letter text "null".
                storage.putPlainText("L0D4^32", firstValue ?: "null")
            },
            scope.async {
                storage.putPlainText("K9M4b(q", secondValue)
            },
            scope.async {
                // Only this value is trimmed before storing.
                storage.putPlainText("Q@843cU", thirdValue.trim())
            },
            scope.async {
                storage.putPlainText("a_publicSDKToServerKey", keys.signingPubKey)
            },
            scope.async {
                storage.putPlainText("a_publicVerificationKey", keys.encryptionPubKey)
            },
            scope.async(
                block = RsaKeyInitializer()
            )
        ).awaitAll()
    }
}
