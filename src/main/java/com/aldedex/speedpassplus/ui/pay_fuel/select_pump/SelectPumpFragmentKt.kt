/*
 * Shared Bundle keys and an integer constant for pump selection.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.select_pump

const val ARG_PUMPS_LIST = "ARG_PUMPS_LIST"

const val ARG_AUTHORIZE_PUMP = ""

const val DISPLACEMENT = 140
