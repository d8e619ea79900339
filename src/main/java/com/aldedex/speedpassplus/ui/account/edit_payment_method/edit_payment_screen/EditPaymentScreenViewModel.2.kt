package com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen

/**
 * Masked prefix shown before a card's trailing digits; the spacing groups the hidden digits in
 * blocks of four.
 */
const val CARD_PREFIX = "••••    ••••    ••••    "
const val CARD_TYPE_CHECKING = "CHECKING"
