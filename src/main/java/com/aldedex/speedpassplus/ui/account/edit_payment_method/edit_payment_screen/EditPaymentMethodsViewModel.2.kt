package com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen

// Masked card number groups shown before the last four digits
const val CARD_PREFIX = "\u2022\u2022\u2022\u2022    \u2022\u2022\u2022\u2022    \u2022\u2022\u2022\u2022    "
/**
 * Literal account-type value; comparisons against it are case-sensitive, so spelling must match
 * exactly.
 */
const val CARD_TYPE_CHECKING = "CHECKING"
