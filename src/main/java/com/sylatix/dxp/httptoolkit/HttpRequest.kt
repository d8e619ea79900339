/*
 * A non-null body makes NetworkManagerImpl write it as output.
 */
package com.sylatix.dxp.httptoolkit

/**
 * An HTTP call: address, method, headers and body.
 */
interface HttpRequest {
    val url: String
    val method: String
    val headers: Map<String, String>
    val body: ByteArray?
}
