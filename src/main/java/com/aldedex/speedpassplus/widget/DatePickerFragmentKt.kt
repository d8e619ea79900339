/*
 * Fallback values for the date picker when its default date can't be parsed: years subtracted from
 * the current year, and the day of the month.
 */
@file:JvmName("DatePickerFragmentKt")

package com.aldedex.speedpassplus.widget

const val YEARS_BACK = 50
const val DAY_OF_MONTH = 1
