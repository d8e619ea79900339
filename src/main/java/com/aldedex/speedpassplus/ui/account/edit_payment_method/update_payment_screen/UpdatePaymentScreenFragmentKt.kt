/*
 * Shared string keys: two screen-type values the fragment switches on, and the argument key that
 * carries one.
 */
@file:JvmName("UpdatePaymentScreenFragmentKt")

package com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen

const val UPDATE_ADDRESS_SCREEN: String = "UPDATE ADDRESS SCREEN"

const val UPDATE_EXPIRY_DATE_SCREEN: String = "UPDATE EXPIRY DATE SCREEN"

const val UPDATE_PAYMENT_SCREEN_TYPE: String = "UPDATE PAYMENT SCREEN TYPE"
