/*
 * Possible states of a biometric authentication attempt's result.
 */
package com.aldedex.speedpassplus.ui.login.fingerprint

enum class BiometricStatus {
    PENDING, ERROR, SUCCESS
}
