/*
 * NetworkManagerImpl sets both values on each connection it opens.
 */
package com.sylatix.dxp.httptoolkit

/**
 * Timeouts, in milliseconds, applied to every call of a [NetworkManager].
 */
interface HttpConfiguration {
    val connectTimeout: Int
    val readTimeout: Int
}
