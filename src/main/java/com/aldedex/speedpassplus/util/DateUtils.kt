/*
 * Formats and parses dates and times with SimpleDateFormat, and checks elapsed time and the
 * current weekday. Each method builds a new formatter for each call, so no formatter state is
 * shared between calls. Some methods return null on null or unparseable input, while compareDates
 * and parseTime let ParseException reach the caller.
 */
package com.aldedex.speedpassplus.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import timber.log.Timber

object DateUtils {

    private const val TimeFormat = "hh:mm a"
    private const val formattedDateFormat = "MM/dd/yy"
    const val PROMO_CARD_REMOTE_FORMAT = "yyyy/MM/dd"

    private val defaultLocale = Locale.US
    private val Locale_US = Locale("en_US")

    fun convertDateToString(date: Date?): String? {
        return try {
            if (date != null) {
                SimpleDateFormat(formattedDateFormat, Locale_US).format(date.time)
            } else {
                null
            }
        } catch (e: Exception) {
            Timber.e(e)
            //Ensure the formatting does not crash the app
            null
        }
    }

    /**
     * For example, numberOfHours 2 gives 7,200,000 ms, so the result is true once at least that
     * much time has passed since timestamp; a future timestamp gives false.
     */
    fun hasExceededHours(timestamp: Long, numberOfHours: Int): Boolean {
        val requestedTimeoutMs = TimeUnit.HOURS.toMillis(numberOfHours.toLong())
        val now = System.currentTimeMillis()
        return (now - timestamp) >= requestedTimeoutMs
    }

    fun convertDateToTime(date: Date?): String? {
        return if (date != null) {
            SimpleDateFormat(TimeFormat).format(date.time)
        } else {
            null
        }
    }

    @Throws(ParseException::class)
    fun compareDates(
            date1: String,
            date2: String,
            pattern: String = "yyyy-MM-dd'T'HH:mm:ssZ"
    ): Int {
        val formatter = SimpleDateFormat(pattern, defaultLocale)
        val d1 = formatter.parse(date1)
        val d2 = formatter.parse(date2)
        // The result is negative, zero or positive as date1 is before, equal to or after date2,
        // and a ParseException from either parse reaches the caller.
        return d1.compareTo(d2)
    }

    fun stringToDate(date: String, pattern: String): Date? {
        return try {
            SimpleDateFormat(pattern, Locale_US).parse(date)
        } catch (e: ParseException) {
            null
        }
    }

    fun getFormattedHour(time: Date): String {
        // For example, 3 PM formats as "3PM" and is lowercased to "3pm".
        return SimpleDateFormat("ha", defaultLocale).format(time).lowercase(defaultLocale)
    }

    fun getFormattedTime(time: Date): String {
        return SimpleDateFormat("h:mma", defaultLocale).format(time).lowercase(defaultLocale)
    }

    fun parseTime(time: String) = SimpleDateFormat("HHmmss", defaultLocale).parse(time)

    fun isToday(dayOfWeek: Int): Boolean {
        // Sun == 1, Mon == 2...
        val calendarDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
        // Subtracting one makes Sunday 0, so Monday (2) matches dayOfWeek 1.
        return calendarDay == dayOfWeek
    }
}
