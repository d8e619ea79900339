package com.belnevio.sse.networking

/**
 * Response object holding what the server sent back.
 *
 * @property code returned status code from server
 * @property data bytes returned from the server
 */
data class NetworkResponse(val code: Int, val data: ByteArray)
