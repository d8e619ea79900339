/*
 * Works out from a week of gas-hour strings, indexed Sunday 0 through Saturday 6, whether a
 * station is open right now. getStationAvailability reads today's entry: the 24-hour marker gives
 * OPEN_24_HOURS, a twelve-character entry goes on to build time windows, and anything else gives
 * UNAVAILABLE. Windows are built for yesterday, today and tomorrow, in that order, and appended to
 * the shared operationHours list. getOperationHours and getClosingDate then read that list by
 * position, so openingHours must fill it before they run.
 */
package com.aldedex.speedpassplus.ui.stationFinder.util

import com.aldedex.speedpassplus.ui.stationFinder.util.Constants.DEFAULT_GAS_TIME
import com.aldedex.speedpassplus.ui.stationFinder.util.Constants.GAS_TABLE_FOR_24H
import com.aldedex.speedpassplus.util.DateUtils
import java.util.Calendar
import java.util.Date

/**
 * This class is used to compute the station's opening hours.
 */
class OperationHoursUtility(
    private var gasHours: List<String>
) {
    private val calendar = Calendar.getInstance()
    private val operationHours = mutableListOf<OperationHours>()

    fun getStationAvailability(): Pair<StationAvailability, String?> {
        // With fewer than seven entries the day index could run past the list, so such input is
        // reported as UNAVAILABLE.
        if (gasHours.size >= 7) {
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1
            // gives the 0-based list index.
            val currentDayIndex = calendar[Calendar.DAY_OF_WEEK] - 1
            val todayOperationHour = gasHours[currentDayIndex]

            if (todayOperationHour.isNotEmpty()) {
                if (todayOperationHour == GAS_TABLE_FOR_24H) {
                    return Pair(StationAvailability.OPEN_24_HOURS, null)
                }

                // An entry that is neither empty, the marker, nor twelve characters long falls
                // through to UNAVAILABLE.
                if (todayOperationHour.length == 12) {
                    return this.openingHours
                }
            }
        }

        return Pair(StationAvailability.UNAVAILABLE, null)
    }

    private val openingHours: Pair<StationAvailability, String?>
        private get() {
            val currentDate = calendar.time
            val currentDayIndex = calendar[Calendar.DAY_OF_WEEK] - 1
            val prevDayOfWeekIndex = getDayOfWeekIndex(currentDayIndex, -1)
            val nextDayOfWeekIndex = getDayOfWeekIndex(currentDayIndex, 1)
            // The neighbouring days' entries are used even if they are malformed, because
            // buildOperationHours replaces them with the default.
            val gasOpeningHours = listOf(gasHours[prevDayOfWeekIndex], gasHours[currentDayIndex], gasHours[nextDayOfWeekIndex])
            val offsetDates = arrayOf(getDateByDifference(currentDate, -1), currentDate, getDateByDifference(currentDate, 1))

            for ((i, offsetDate) in offsetDates.withIndex()) {
                operationHours.add(buildOperationHours(offsetDate, gasOpeningHours[i]))
            }

            return getOperationHours(currentDate)
        }

    private fun getDateByDifference(date: Date, differenceDay: Int): Date {
        // DAY_MILLIS is a Long, so the product is computed in Long and does not overflow Int.
        return Date(date.time + differenceDay * DAY_MILLIS)
    }

    private fun buildOperationHours(inputDate: Date, hours: String): OperationHours {
        var mHours = hours

        // Wrong-length entries become DEFAULT_GAS_TIME, which parses to opening and closing both
        // at 00:00:00, so the check below moves the closing time a day later.
        if (mHours.length != 12) {
            mHours = DEFAULT_GAS_TIME
        }

        // Inclusive ranges: characters 0 to 5 are the opening HHmmss, and characters 6 to 11 are
        // the closing HHmmss.
        val openingDate = getDateWithTime(inputDate, mHours.substring(0..5))
        var closingDate = getDateWithTime(inputDate, mHours.substring(6..11))

        // This handles overnight hours. For example, "220000060000" opens at 22:00 and would close
        // at 06:00 the same day, which comes earlier, so the closing moves to 06:00 the next day.
        // Equal times are treated the same way.
        if (openingDate.time >= closingDate.time) {
            closingDate = closingDate.addOneDay()
        }

        return OperationHours(openingDate, closingDate)
    }

    private fun Date.addOneDay(): Date {
        val calendar = Calendar.getInstance()
        calendar.time = this
        calendar.add(Calendar.DATE, 1)
        return calendar.time
    }

    private fun getDateWithTime(inputDate: Date, gasTime: String): Date {
        val calendar = Calendar.getInstance()
        calendar.time = inputDate

        // toInt throws NumberFormatException if these characters are not digits.
        calendar[Calendar.HOUR_OF_DAY] = gasTime.substring(0..1).toInt()
        calendar[Calendar.MINUTE] = gasTime.substring(2..3).toInt()
        calendar[Calendar.SECOND] = gasTime.substring(4..5).toInt()
        // clear milliseconds to prevent any edge cases
        calendar[Calendar.MILLISECOND] = 0

        return calendar.time
    }

    private fun getOperationHours(currentDate: Date): Pair<StationAvailability, String?> {
        // Windows are checked in list order (yesterday, today, tomorrow), so an overnight window
        // from yesterday that is still running supplies its own closing time.
        for (hours in operationHours) {
            // The range is closed, so being exactly at the opening or the closing instant counts
            // as open.
            if (currentDate in hours.openingDate..hours.closingDate) {
                return Pair(StationAvailability.OPEN, DateUtils.getFormattedTime(hours.closingDate))
            }
        }

        return Pair(StationAvailability.CLOSED, getClosingDate(currentDate))
    }

    private fun getClosingDate(currentDate: Date): String {
        // Despite the variable names, index 1 is today's window and index 2 is tomorrow's, as
        // appended by openingHours.
        val yesterdayHours = operationHours[1]
        val tomorrowHours = operationHours[2]

        // Before today's opening, this returns today's opening time; after today's closing, it
        // returns tomorrow's opening. Anything else gives an empty string.
        return when {
            currentDate < yesterdayHours.openingDate -> DateUtils.getFormattedTime(yesterdayHours.openingDate)
            currentDate > yesterdayHours.closingDate -> DateUtils.getFormattedTime(tomorrowHours.openingDate)
            else -> ""
        }
    }

    private fun getDayOfWeekIndex(currentDayIndex: Int, daysToAdd: Int): Int {
        return when {
            // Wraps the index around the week. For example, Sunday (0) with -1 gives Saturday (6),
            // and Saturday (6) with +1 gives Sunday (0). Only steps of ±1 are handled.
            currentDayIndex + daysToAdd <= SUNDAY_INDEX - 1 -> SATURDAY_INDEX
            currentDayIndex + daysToAdd >= SATURDAY_INDEX + 1 -> SUNDAY_INDEX
            else -> currentDayIndex + daysToAdd
        }
    }
}
