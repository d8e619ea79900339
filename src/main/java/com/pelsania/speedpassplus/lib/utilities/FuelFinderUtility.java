/*
 * Turns opening-hours codes into display strings and maps day indices to string resource ids.
 * getFormattedTime takes "Y" or "N" in any case as open all day or closed, or else a four-digit
 * HHMM value. The boolean flag picks one of two renderings: 12-hour am/pm text with the first pair
 * of labels, or "HH h MM" with the alternate labels. The two static maps are filled once when the
 * class loads, both keyed 0 for Sunday through 6 for Saturday.
 */
package com.pelsania.speedpassplus.lib.utilities;

import com.pelsania.speedpassplus.lib.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Helper class for Fuel Finder
 */
public class FuelFinderUtility
{
    /**
     * Days mappings
     */
    interface Days
    {

        int Monday = R.string.Monday;
        int Tuesday = R.string.Tuesday;
        int Wednesday = R.string.Wednesday;
        int Thursday = R.string.Thursday;
        int Friday = R.string.Friday;
        int Saturday = R.string.Saturday;
        int Sunday = R.string.Sunday;

        /**
         * The inner names shadow the outer ones, so Days.Acronyms.Monday and Days.Monday are
         * different resource ids.
         */
        interface Acronyms
        {
            int Monday = R.string.MondayAcronym;
            int Tuesday = R.string.TuesdayAcronym;
            int Wednesday = R.string.WednesdayAcronym;
            int Thursday = R.string.ThursdayAcronym;
            int Friday = R.string.FridayAcronym;
            int Saturday = R.string.SaturdayAcronym;
            int Sunday = R.string.SundayAcronym;
        }
    }

    /**
     * Space and time delimiters
     */
    private static final String Space = " ";
    private static final String Colon = ":";
    private static final String AM = "am";
    private static final String PM = "pm";

    /**
     * Opening mode constants
     */
    private static final String FullyOpenedKey = "Y";
    /**
     * Compared case-insensitively against the raw value before any attempt to parse it as HHMM.
     */
    private static final String FullyClosedKey = "N";

    /**
     * Unique keys
     */
    private interface OpeningModes
    {
        String FullyOpenedVal = "24 hours";
        String FullyClosedVal = "Closed";

        interface Other
        {
            String FullyOpenedVal = "24h/24";
            String FullyClosedVal = "Fermé";
        }
    }

    /**
     * Get formatted time based on {@link FuelFinderUtility.OpeningModes}
     *
     * @param time        Time as string
     * @param isDayOfWeek <tt>True</tt> for 12-hour am/pm format, <tt>False</tt> for the alternate format
     * @return Time string depending on time value passed (fully open, fully closed, exact time value)
     */
    public static String getFormattedTime(String time, boolean isDayOfWeek)
    {
        String formattedTime;

        if (time.equalsIgnoreCase(FullyOpenedKey))
        {
            formattedTime = isDayOfWeek ? OpeningModes.FullyOpenedVal : OpeningModes.Other.FullyOpenedVal;
        }
        else if (time.equalsIgnoreCase(FullyClosedKey))
        {
            formattedTime = isDayOfWeek ? OpeningModes.FullyClosedVal : OpeningModes.Other.FullyClosedVal;
        }
        else
        {
            // Expects at least four characters, HHMM. Shorter input throws
            // StringIndexOutOfBoundsException, and characters past the fourth are ignored.
            String hours = time.substring(0, 2);
            String minutes = time.substring(2, 4);
            // With the alternate format, "0930" gives "09 h 30" and keeps the leading zero.
            if (!isDayOfWeek)
                formattedTime = hours + Space + "h" + Space + minutes;
            else
            {
                // Parsing drops the leading zero, so "0930" becomes "9:30 am". Non-digit hours
                // throw NumberFormatException.
                int hrs = Integer.valueOf(hours);
                if (hrs < 12)
                {
                    // Midnight hour: "0015" becomes "12:15 am".
                    if (hrs == 0)
                    {
                        formattedTime = "12:" + minutes + Space + AM;
                    }
                    else
                    {
                        formattedTime = hrs + Colon + minutes + Space + AM;
                    }
                }
                else if (hrs == 12)
                {
                    // Noon hour: "1245" becomes "12:45 pm".
                    formattedTime = "12:" + minutes + Space + PM;
                }
                else
                {
                    // Afternoon: "1730" gives 17 - 12 = 5, so "5:30 pm".
                    formattedTime = (hrs - 12) + Colon + minutes + Space + PM;
                }
            }

        }

        return formattedTime;
    }

    /**
     * Days of week mapped as day of the week string
     */
    public static final Map<Integer, Integer> DaysOfWeek = new HashMap<>();
    /**
     * Uses the same 0-6 keys as DaysOfWeek, with acronym resource ids as values.
     */
    public static final Map<Integer, Integer> DaysOfWeekAcronyms = new HashMap<>();

    static
    {
        // Calendar.SUNDAY is 1, so subtracting one keys Sunday as 0 and Saturday as 6. That
        // matches a Calendar.DAY_OF_WEEK value minus one.
        DaysOfWeek.put(Calendar.SUNDAY - 1, Days.Sunday);
        DaysOfWeek.put(Calendar.MONDAY - 1, Days.Monday);
        DaysOfWeek.put(Calendar.TUESDAY - 1, Days.Tuesday);
        DaysOfWeek.put(Calendar.WEDNESDAY - 1, Days.Wednesday);
        DaysOfWeek.put(Calendar.THURSDAY - 1, Days.Thursday);
        DaysOfWeek.put(Calendar.FRIDAY - 1, Days.Friday);
        DaysOfWeek.put(Calendar.SATURDAY - 1, Days.Saturday);
    }

    static
    {
        DaysOfWeekAcronyms.put(Calendar.SUNDAY - 1, Days.Acronyms.Sunday);
        DaysOfWeekAcronyms.put(Calendar.MONDAY - 1, Days.Acronyms.Monday);
        DaysOfWeekAcronyms.put(Calendar.TUESDAY - 1, Days.Acronyms.Tuesday);
        DaysOfWeekAcronyms.put(Calendar.WEDNESDAY - 1, Days.Acronyms.Wednesday);
        DaysOfWeekAcronyms.put(Calendar.THURSDAY - 1, Days.Acronyms.Thursday);
        DaysOfWeekAcronyms.put(Calendar.FRIDAY - 1, Days.Acronyms.Friday);
        DaysOfWeekAcronyms.put(Calendar.SATURDAY - 1, Days.Acronyms.Saturday);
    }
}
