package com.belnevio.sse.networking

import com.belnevio.sse.InMobileResult
import com.belnevio.sse.models.Payload

/**
 * Wrapper for default SDK network performed
 *
 * @see sendBytes
 */
interface INetwork {
    /**
     * Function for preloading network/pre-initializing before heavy use.
     */
    fun preload()

    /**
     * Function to be called when trying to send bytes to a given url.
     *
     * @param serverUrl the url which the byte array is going to be sent to.
     * @param data bytes which the server is going to receive.
     */
    suspend fun sendBytes(serverUrl: String, data: ByteArray): InMobileResult<NetworkResponse>

    /**
     * Function to be called when trying to send a [Payload] to the server.
     *
     * @param payload Model to be sent
     */
    suspend fun sendPayload(payload: Payload): InMobileResult<NetworkResponse>
}
