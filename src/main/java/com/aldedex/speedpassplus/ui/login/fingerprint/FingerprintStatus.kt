/*
 * States of a fingerprint attempt; only ERROR and SUCCESS change the dialog.
 */
package com.aldedex.speedpassplus.ui.login.fingerprint

enum class FingerprintStatus {
    PENDING,
    ERROR,
    SUCCESS
}
