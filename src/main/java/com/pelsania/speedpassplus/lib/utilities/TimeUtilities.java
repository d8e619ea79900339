/*
 * Small time helpers: the device's current offset from GMT as text, and whether the current moment
 * falls between two dates.
 */
package com.pelsania.speedpassplus.lib.utilities;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtilities {
    public static String getOffsetFromGMT(){
        return  new SimpleDateFormat("ZZZZZ", Locale.getDefault()).format(System.currentTimeMillis());
    }

    public static boolean isTodayBetween(Date first, Date second) {
        Date today = Calendar.getInstance().getTime();
        // Both bounds are exclusive, so a moment equal to first or second gives false.
        return today.after(first) && today.before(second);
    }
}
