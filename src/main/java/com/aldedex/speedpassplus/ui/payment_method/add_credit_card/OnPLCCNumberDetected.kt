/*
 * Single-method listener whose callback takes no arguments and returns nothing.
 */
package com.aldedex.speedpassplus.ui.payment_method.add_credit_card

interface OnPLCCNumberDetected {
    fun onPLCCNumberDetected()
}
