/*
 * Defines the intent extra keys that the pay-fuel screens read, such as pump number and country
 * code.
 */
@file:JvmName("PayForFuelActivityKt")

package com.aldedex.speedpassplus.ui.pay_fuel

//Keys
val ARG_COUNTRY_CODE = "countryCode"
/**
 * The activity reads this with a default of 0; a missing or zero value selects pump 1.
 */
val ARG_PUMP_NUMBER = "pumpNumber"
/**
 * This key is declared as var, so other code can reassign it at runtime.
 */
var ARG_LOCATION_ID = "locationId"
