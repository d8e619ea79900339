/*
 * Generic result wrapper whose fields Moshi fills through a generated adapter: a success flag, a
 * message, an optional typed response and an error.
 */
package com.p97.i18n.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class BaseRequestResult<T> {

    var success: Boolean = false
    var Message: String? = null
    var response: T? = null
    var error: BaseErrorResponse? = null

    /**
     * Message is left out of this text.
     */
    override fun toString(): String = """

            success: $success
            response: $response
            error: $error
            """.trimIndent()
}
