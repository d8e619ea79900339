/*
 * Tracks sessions through two stored times. The start is 0 or absent while no session runs, and
 * the last pause is removed on every resume. onResume first ends an expired session, then starts a
 * new one when none is running. onPause records the pause and schedules a later check.
 * endSessionIfExpired, called from resume and from that check, closes a session whose pause is
 * older than the timeout, sending the event and the broadcast. All three methods are synchronized
 * on the class.
 */
package com.ibm.mce.sdk.session;

import android.content.Context;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.SdkPreferences;
import com.ibm.mce.sdk.registration.DeliveryChannel;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * App sessions: a session starts when an activity resumes with no session running, and ends when
 * the session timeout passes after the last pause without another resume. Start and end are sent
 * as "session" events (sessionStarted / sessionEnded with its length) and broadcast to the app.
 */
public class SessionManager {

	private static final String TAG = "SessionManager";

	public static final String SESSION_EVENT_TYPE = "session";
	public static final String SESSION_STARTED = "sessionStarted";
	public static final String SESSION_ENDED = "sessionEnded";
	public static final String SESSION_LENGTH = "sessionLength";
	public static final String SESSION_START_EXTRA = "com.ibm.mce.sdk.SESSION_START";
	public static final String SESSION_END_EXTRA = "com.ibm.mce.sdk.SESSION_END";
	public static final String SESSION_DURATION_EXTRA = "com.ibm.mce.sdk.SESSION_DURATION";

	private static final String SESSION_START_TIME = "sessionStartTime";
	private static final String SESSION_PAUSE_TIME = "sessionPauseTime";

	public static synchronized void onResume(Context context) {
		long now = System.currentTimeMillis();
		// Ending first matters: a resume after a long pause closes the old session, and the start
		// check below then opens a new one in the same call.
		endSessionIfExpired(context, now);
		// A resume within the timeout finds the start still set and keeps the same session
		// running.
		if (Preferences.getLong(context, SESSION_START_TIME, 0L) == 0L) {
			Preferences.setLong(context, SESSION_START_TIME, now);
			Logger.d(TAG, "Session started");
			MceSdk.getQueuedEventsClient().sendEvent(context,
					new Event(SESSION_EVENT_TYPE, SESSION_STARTED, new Date(now), null, null, null));
			Bundle bundle = new Bundle();
			bundle.putLong(SESSION_START_EXTRA, now);
			DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SESSION_START, bundle, null);
		}
		// Clearing the pause marks the session as active, so a scheduled check will not end it
		// while the app is in front.
		Preferences.remove(context, SESSION_PAUSE_TIME);
	}

	public static synchronized void onPause(Context context) {
		Preferences.setLong(context, SESSION_PAUSE_TIME, System.currentTimeMillis());
		// Schedules the check one session timeout later. If the app resumes first, the check finds
		// no pause and leaves the session running.
		SessionTrackingTask.start(context);
	}

	/**
	 * Ends the running session when the timeout passed since the last pause.
	 *
	 * @return true when no session is running any more
	 */
	public static synchronized boolean endSessionIfExpired(Context context, long now) {
		long start = Preferences.getLong(context, SESSION_START_TIME, 0L);
		if (start == 0L) {
			return true;
		}
		long pause = Preferences.getLong(context, SESSION_PAUSE_TIME, 0L);
		// No pause (app in front) or a pause younger than the timeout keeps the session. For
		// example, with a 300,000 ms timeout, a pause at 1,000,000 and a check at 1,200,000,
		// 200,000 < 300,000 returns false.
		if (pause == 0L || now - pause < SdkPreferences.getSessionDuration(context)) {
			return false;
		}
		// The length runs from start to the last pause, not to now, so the idle timeout is not
		// counted. A start at 400,000 and a pause at 1,000,000 give 600,000 ms, and the event is
		// dated at the pause.
		long length = pause - start;
		Logger.d(TAG, "Session ended after " + length + " ms");
		List<Attribute> attributes = new LinkedList<Attribute>();
		attributes.add(new StringAttribute(SESSION_LENGTH, String.valueOf(length)));
		MceSdk.getQueuedEventsClient().sendEvent(context,
				new Event(SESSION_EVENT_TYPE, SESSION_ENDED, new Date(pause), attributes, null, null));
		// Both times are removed so the next resume starts a fresh session.
		Preferences.remove(context, SESSION_START_TIME);
		Preferences.remove(context, SESSION_PAUSE_TIME);
		Bundle bundle = new Bundle();
		bundle.putLong(SESSION_END_EXTRA, pause);
		bundle.putLong(SESSION_DURATION_EXTRA, length);
		DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SESSION_END, bundle, null);
		return true;
	}
}
