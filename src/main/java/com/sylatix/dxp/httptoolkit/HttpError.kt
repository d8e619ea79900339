package com.sylatix.dxp.httptoolkit

/**
 * A call that failed: the HTTP status when the server answered with an error (0 when it could not
 * be reached) and the reason.
 */
class HttpError(
    val statusCode: Int,
    val errorMessage: String?
)
