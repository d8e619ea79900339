/*
 * The timeouts given to initNetworkManager apply to requests submitted after it.
 */
package com.sylatix.dxp.httptoolkit

interface NetworkManager {
    fun initNetworkManager(httpConfiguration: HttpConfiguration)

    fun executeAsyncRequest(request: HttpRequest, callback: HttpCallback)
}
