/*
 * Formats and parses dates in the UTC text form the server uses, trying the millisecond pattern
 * before the one without milliseconds. It also formats local text for the log.
 */
package com.ibm.mce.sdk.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * ISO 8601 date text as the SDK's server reads and writes it (UTC, millisecond precision), and a
 * local, readable form for the log.
 */
public class Iso8601 {

	private static final String ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
	private static final String ISO_PATTERN_NO_MILLIS = "yyyy-MM-dd'T'HH:mm:ss'Z'";
	private static final String PRINTABLE_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

	/**
	 * A new formatter is built per call, since SimpleDateFormat instances keep parsing state and
	 * cannot be shared across threads; Locale.US keeps the digits ASCII whatever the device
	 * language.
	 */
	private static SimpleDateFormat utcFormat(String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format;
	}

	/**
	 * @return the date as ISO 8601 UTC text, or null for a null date
	 */
	public static String toString(Date date) {
		if (date == null) {
			return null;
		}
		// For example, epoch 0 becomes 1970-01-01T00:00:00.000Z.
		return utcFormat(ISO_PATTERN).format(date);
	}

	/**
	 * Reads ISO 8601 UTC text with or without milliseconds.
	 *
	 * @return the date, or null when the text is null or not ISO 8601
	 */
	public static Date toDate(String text) {
		if (text == null) {
			return null;
		}
		try {
			return utcFormat(ISO_PATTERN).parse(text);
		} catch (ParseException e) {
			// Text without milliseconds, such as 1970-01-01T00:00:00Z, fails the first pattern and
			// is read by this one; anything neither pattern reads gives null.
			try {
				return utcFormat(ISO_PATTERN_NO_MILLIS).parse(text);
			} catch (ParseException e2) {
				return null;
			}
		}
	}

	/**
	 * @return the date in the device's time zone, for log lines
	 */
	public static String toPrintableString(Date date) {
		if (date == null) {
			return "null";
		}
		// No time zone is set, so the device's default zone is used, unlike the UTC formats above.
		return new SimpleDateFormat(PRINTABLE_PATTERN, Locale.US).format(date);
	}
}
