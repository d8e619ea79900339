/*
 * Holds a card number, CVV and expiration, each empty by default, and checks their format; isValid
 * rejects an expiration with surrounding spaces, so call trimExpiration first.
 */
package com.aldedex.speedpassplus.ui.payment_method.exxon_mobil_direct_debit.model

import android.text.TextUtils

data class DecryptedPanData(private var pan: String = "", private var CVV: String = "", private var expiration: String = "") {

    fun isValid(): Boolean {
        if (pan.length == 16 && TextUtils.isDigitsOnly(pan)) {
            if (CVV.length == 3) {
                var cvv = CVV
                // The whole expiration must be MM/2YYY: "07/2031" passes, while "7/2031" and
                // "13/2031" fail.
                if (TextUtils.isDigitsOnly(cvv) && Regex("(0[1-9]|10|11|12)/2[0-9]{3}$").matches(expiration)) {
                    return true
                }
            }
        }
        return false
    }

    public fun getCVV(): String = CVV

    public fun getExpiration(): String = expiration

    public fun getPan(): String = pan

    public fun trimExpiration() {
        expiration = expiration.trim()
    }
}
