/*
 * Runs a queued operation when the wakeful service fires, then reports success or failure to the
 * subclass's queue manager and adjusts the subclass's backoff. Subclasses supply the operation
 * through onQueueTrigger, along with the queue manager and the BackOff. The scheduling interval
 * and the maximum age are both read from the BackOff's current delay, so increasing, resetting or
 * overriding the backoff changes both at once. A context set through setContext takes the place of
 * the application context that the wakeful work receives.
 */
package com.ibm.mce.sdk.wi;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import com.ibm.mce.sdk.alarm.BackOff;
import com.ibm.mce.sdk.queue.QueueManger;
import com.ibm.mce.sdk.registration.PhoneHomeManager;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Alarm listener that is executed via the scheduler and is synced with the queue for requesting re-attempts on failed recurring operations.
 */
public abstract class QueueAlarmListener extends WakefulAlarmListener {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Sample Vendor Ltd. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Sample Vendor Ltd.\n\n";
	private static final String TAG = "QueueAlarmListener";

	/**
	 * Optional context; when it is non-null, getApplicationContext returns it, and
	 * WakefulAlarmListener.doWakefulWork passes that value on to onWakefulTrigger.
	 */
	private Context context;

	public QueueAlarmListener(String name) {
		super(name);
	}

	/**
	 * Resets the backoff of this listener
	 */
	public void cancelBackOff(Context context) {
		Logger.v(TAG, "Cancel backoff of  " + getClass());
		getBackoff(context).resetBackOff();
	}

	@Override
	public Context getApplicationContext() {
		if (context != null) {
			return context;
		} else {
			return super.getApplicationContext();
		}
	}

	protected abstract BackOff getBackoff(Context context);

	@Override
	public long getMaxAge(Context context) {
		// The maximum age tracks the current backoff delay, so it rises and falls with
		// increaseBackOff, cancelBackOff and any override.
		return getSchedulingInterval(context);
	}

	public abstract QueueManger getQueueManger(Context context);

	/**
	 * Current backoff interval in milliseconds
	 */
	public long getSchedulingInterval(Context context) {
		return getBackoff(context).getBackoffInMs();
	}

	/**
	 * To increase the backoff
	 */
	public void increaseBackOff(Context context) {
		Logger.v(TAG, "Increase backoff of " + getClass());
		getBackoff(context).increaseBackoff();
	}

	public abstract QueuedOperationResult onQueueTrigger(Context context, Map<String,String> parameters);

	@Override
	public void onWakefulTrigger(Context context, Map<String,String> parameters) {
		QueuedOperationResult result = onQueueTrigger(context, parameters);

		HttpHelper.Response response = result.getResponse();

		Logger.d(TAG, "Checking response for " + getClass() + ": " + (response != null ? response.getHttpResponseCode() : "NULL"));

		if (result.isSuccess()) {
			getQueueManger(context).success();
		} else {
			// On HTTP 429, the Retry-After header is parsed as a whole number and stored as the
			// BackOff override; a missing or non-numeric value throws inside the try and leaves
			// the backoff as it was.
			if (response != null && response.getHttpResponseCode() == 429) {
				String retryAfter = response.getHttpResponseHeaderValue("Retry-After");
				Logger.d(TAG, "Received backoff: " + retryAfter);

				if (retryAfter != null)
				{
					try
					{
						long backoff = Long.parseLong(retryAfter);
						setBackoffOverride(context,backoff);
					}
					catch (Exception e){}
				}

			} else if (response != null && response.getHttpResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
				// A 404 triggers phone-home; every other failure code is only logged.
				PhoneHomeManager.phoneHome(context);
			}

			Logger.d(TAG, response != null ? "Operation failed on server: response {code = " + response.getHttpResponseCode() + ", status message = " + response.getHttpResponseMessage() + " & message = " + response.getResponseMessage() + "}": "Operation failed on server: response NULL");

			// Every failure, including 429 and 404, ends here, and any Retry-After override has
			// already been set before the queue manager hears of the failure.
			getQueueManger(context).failed();
		}
	}

	/**
	 * Schedules nothing itself; the alarm timing for this listener is left to callers of the
	 * backoff methods.
	 */
	@Override
	public void scheduleAlarms(Context ctx, AlarmManager am, PendingIntent pi, boolean init) {

	}

	/**
	 * Hands a delay, such as a parsed Retry-After value, to the BackOff as its override.
	 */
	public void setBackoffOverride(Context context, long backoff) {
		getBackoff(context).setOverride(backoff);
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Outcome of one queued operation: a success flag and an optional HTTP response, which is null
	 * when the one-argument constructor is used; failure handling checks response codes only when
	 * a response is present.
	 */
	public static class QueuedOperationResult {
		private boolean success;
		private HttpHelper.Response response;

		public QueuedOperationResult(boolean success) {
			this(success, null);
		}

		public QueuedOperationResult(boolean success, HttpHelper.Response response) {
			this.success = success;
			this.response = response;
		}

		public HttpHelper.Response getResponse() {
			return response;
		}

		public boolean isSuccess() {
			return success;
		}
	}
}
