/*
 * Receives generateAppPayload's outcome: the 3DS data string or an error message.
 */
package com.aldedex.speedpassplus.payment_config.samsungPay

interface SamsungPayResponse {
    fun onSuccess(payload: String)
    fun onFailure(error: String)
}
