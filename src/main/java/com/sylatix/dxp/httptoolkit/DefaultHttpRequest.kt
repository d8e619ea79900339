/*
 * Immutable request built step by step: each Builder setter stores a value and returns the same
 * Builder so calls chain, and build rejects an empty URL with IllegalArgumentException before
 * freezing the values.
 */
package com.sylatix.dxp.httptoolkit

/**
 * An [HttpRequest] made with [Builder]; the method defaults to GET.
 */
class DefaultHttpRequest private constructor(
    override val url: String,
    override val method: String,
    override val headers: Map<String, String>,
    override val body: ByteArray?
) : HttpRequest {

    class Builder {
        private var url: String = ""
        private var method: String = "GET"
        private val headers = LinkedHashMap<String, String>()
        private var body: ByteArray? = null

        fun setUrl(url: String): Builder {
            this.url = url
            return this
        }

        fun setMethod(method: String): Builder {
            this.method = method
            return this
        }

        fun addHeader(name: String, value: String): Builder {
            // Adding the same name again replaces its value; headers keep the order in which they
            // were first added.
            headers[name] = value
            return this
        }

        fun setBody(body: ByteArray?): Builder {
            this.body = body
            return this
        }

        fun build(): DefaultHttpRequest {
            require(url.isNotEmpty()) { "url is required" }
            // The header map is copied, so addHeader on a reused Builder doesn't change requests
            // already built.
            return DefaultHttpRequest(url, method, LinkedHashMap(headers), body)
        }
    }
}
