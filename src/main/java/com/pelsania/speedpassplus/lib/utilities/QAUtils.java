/*
 * Builds a debug text from the activity's simple class name, the message on a new line, and the
 * current time formatted as HH:mm:ss in US locale.
 */
package com.pelsania.speedpassplus.lib.utilities;

import android.app.Activity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class QAUtils {
	
	private static final DateFormat Df = new SimpleDateFormat("HH:mm:ss", Locale.US);

	public static void toastNow(Activity act, String message) {
		String text = act.getClass().getSimpleName() + ":\n" + message + "\n" + Df.format(new Date());
	}
}
