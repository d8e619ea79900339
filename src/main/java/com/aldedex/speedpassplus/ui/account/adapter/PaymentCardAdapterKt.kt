/*
 * View-type codes returned by getItemViewType and checked when binding rows.
 */
@file:JvmName("PaymentCardAdapterKt")

package com.aldedex.speedpassplus.ui.account.adapter

const val NCARD = 0
const val GPAYVIEW = 1
const val CHECKING = 2
