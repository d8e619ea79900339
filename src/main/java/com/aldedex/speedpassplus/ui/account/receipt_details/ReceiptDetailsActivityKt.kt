/*
 * Intent extra keys that set ReceiptDetailsActivity's close and confirmation behaviour.
 */
package com.aldedex.speedpassplus.ui.account.receipt_details

const val ARG_SHOW_CLOSE_TOOLBAR = "ARG_SHOW_CLOSE_TOOLBAR"
const val ARG_CONFIRMATION = "ARG_CONFIRMATION"
