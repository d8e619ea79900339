/*
 * Text symbols used to format receipt amounts, reward points and masked card numbers.
 */
@file:JvmName("ReceiptDetailsViewModelKt")

package com.aldedex.speedpassplus.ui.account.receipt_details

const val DOLLAR_SYMBOL = "$"
const val POINTS_SYMBOL = "pts"
const val CARD_PREFIX = "••••"
