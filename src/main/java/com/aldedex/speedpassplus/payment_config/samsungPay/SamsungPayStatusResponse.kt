/*
 * Receives getSamsungPayStatus's result: ready, or a SamsungPayStatus failure reason.
 */
package com.aldedex.speedpassplus.payment_config.samsungPay

interface SamsungPayStatusResponse {
    fun onSuccess()
    fun onFailure(samsungPayStatus: SamsungPayStatus)
}
