/*
 * Two-value readiness of Google Pay: READY or NOT_READY.
 */
package com.aldedex.speedpassplus.payment_config.googlepay

enum class GooglePayStatus {
    READY,
    NOT_READY
}
