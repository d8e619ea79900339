/*
 * Holds one opening time and its closing time, which may fall on the next day.
 */
package com.aldedex.speedpassplus.ui.stationFinder.util

import java.util.Date

data class OperationHours(var openingDate: Date, var closingDate: Date)
