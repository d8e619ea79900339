package com.aldedex.speedpassplus.ui.account

/**
 * Intent extra keys; CARD carries the selected PaymentCard to EditPaymentActivity.
 */
const val FROM_ACCOUNT = "FROM_ACCOUNT"
const val SECURITY_PASSCODE = "SECURITY_PASSCODE"
const val CARD = "CARD"
const val DEEP_WALLET = "wallet"
