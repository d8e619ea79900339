/*
 * NetworkManagerImpl sends 2xx statuses to onResponse, and other statuses and I/O failures to
 * onError.
 */
package com.sylatix.dxp.httptoolkit

/**
 * Receives the outcome of an asynchronous request, on a background thread.
 */
interface HttpCallback {
    fun onResponse(response: HttpResponse?)

    fun onError(error: HttpError?)
}
