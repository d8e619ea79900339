/*
 * Provides one day in milliseconds and the 0-based indexes for Sunday and Saturday.
 */
@file:JvmName("OperationHoursUtilityKt")

package com.aldedex.speedpassplus.ui.stationFinder.util

const val DAY_MILLIS = 1000L * 60 * 60 * 24
const val SUNDAY_INDEX = 0
const val SATURDAY_INDEX = 6
