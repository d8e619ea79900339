package com.sylatix.dxp.httptoolkit

/**
 * The status, headers and body (decoded as UTF-8 text) of a completed call.
 */
class HttpResponse(
    val statusCode: Int,
    val headers: Map<String, List<String>>,
    val responseBody: String?
)
