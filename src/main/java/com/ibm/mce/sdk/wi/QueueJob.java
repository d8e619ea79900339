/*
 * Job-scheduler counterpart of QueueAlarmListener. startJob turns the job's extras bundle into a
 * string map, runs the subclass's onQueueTrigger, and reports the outcome through
 * MceJobService.reportJobFinished. On success it also calls the queue manager's success(). On
 * failure it passes along a backoff taken from a 429 Retry-After header, or -1 otherwise, and a
 * 404 triggers phone-home. The retry plan comes from the subclass's BackOff, and isThreaded
 * returns true.
 */
package com.ibm.mce.sdk.wi;

import android.app.job.JobParameters;
import android.content.Context;
import android.os.Bundle;

import com.ibm.mce.sdk.alarm.BackOff;
import com.ibm.mce.sdk.job.MceJobService;
import com.ibm.mce.sdk.job.MceSdkOneTimeJob;
import com.ibm.mce.sdk.queue.QueueManger;
import com.ibm.mce.sdk.registration.PhoneHomeManager;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * One-time job that runs a queued operation and reports its outcome to the job service.
 */
public abstract class QueueJob implements MceSdkOneTimeJob<Bundle> {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Sample Vendor Ltd. 2018, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Sample Vendor Ltd.\n\n";
	private static final String TAG = "QueueJob";

	/**
	 * Returns null rather than an empty map when the bundle is null, so onQueueTrigger must accept
	 * null parameters; entries are read with getString, so a value not stored as a string comes
	 * back null.
	 */
	private Map<String, String> getParametersFromBundle(Bundle bundle) {
		Map<String, String> parameters = null;

		if (bundle != null) {
			Logger.d(TAG, "Found intent extras: " + bundle.size());

			parameters = new HashMap<String, String>();

			for (String key : bundle.keySet()) {
				String value = bundle.getString(key);
				parameters.put(key, value);

				Logger.d(TAG, "Intent extra " + key + ": " + bundle.getString(key));
			}
		} else {
			Logger.d(TAG, "Intent extras are null");
		}

		return parameters;
	}

	@Override
	public void endJob(MceJobService mceJobService, Bundle extras) {}

	protected abstract BackOff getBackoff(Context context);

	@Override
	public long[] getBackoffPlan(Context context) {
		// The plan is taken unchanged from the subclass's BackOff.
		return getBackoff(context).getBackOffTimeInMin();
	}

	protected abstract QueueAlarmListener getListener();
	public abstract QueueManger getQueueManger(Context context);

	@Override
	public boolean isThreaded() {
		return true;
	}

	protected abstract QueueAlarmListener.QueuedOperationResult onQueueTrigger(Context context, Map<String,String> parameters);

	@Override
	public boolean startJob(Context context, MceJobService mceJobService, Bundle extras, JobParameters jobParameters, String alarmId) {
		Logger.d(TAG, "Starting queue job " + getClass() + " with context " + context + " and parameters " + extras);
		// Without a context nothing can run, so the job is reported finished with the success flag
		// true and a backoff of -1, which requests no delay.
		if (context == null) {
			mceJobService.reportJobFinished(jobParameters, extras, this, alarmId, true, -1L, true);
			return true;
		}


		Map<String,String> parameters = getParametersFromBundle(extras);
		QueueAlarmListener.QueuedOperationResult result = onQueueTrigger(context, parameters);

		if (result != null) {
			HttpHelper.Response response = result.getResponse();

			Logger.d(TAG, "Checking response for " + getClass() + ": " + (response != null ? response.getHttpResponseCode() : "NULL"));

			// -1 stands for no server-requested delay; only a parseable Retry-After on a 429
			// replaces it.
			long backOff = -1l;

			if (result.isSuccess()) {
				// TELL SCHEDULER THIS RUN IS DONE AND SUCCESSFUL
				mceJobService.reportJobFinished(jobParameters, extras, this, alarmId, true, backOff, true);
				// TELL THE QUEUE MANAGER THAT THIS RUN WAS SUCCESSFUL
				getQueueManger(context).success();
				// Returning here skips the failure report below, so a successful run is reported
				// to the job service only once.
				return true;
			} else {
				if (response != null && response.getHttpResponseCode() == 429) {
					String retryAfter = response.getHttpResponseHeaderValue("Retry-After");
					Logger.d(TAG, "Received backoff: " + retryAfter);

					if (retryAfter != null)
					{
						try
						{
							// The header must hold a plain whole number, for example "30";
							// anything else throws, the exception is swallowed, and backOff stays
							// -1.
							backOff = Long.parseLong(retryAfter);
						}
						catch (Exception e){}
					}

				} else if (response != null && response.getHttpResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
					PhoneHomeManager.phoneHome(context);
				}

				// After this log, control leaves the if and reports the run as failed to the job
				// service with the backoff chosen above; failure is reported only there, while a
				// null result is instead reported as finished with -1.
				Logger.d(TAG, response != null ? "Operation failed on server: response {code = " + response.getHttpResponseCode() + ", status message = " + response.getHttpResponseMessage() + " & message = " + response.getResponseMessage() + "}": "Operation failed on server: response NULL");
            }

			// TELL SCHEDULER THIS RUN FAILED
			mceJobService.reportJobFinished(jobParameters, extras, this, alarmId, false, backOff, true);
        } else {
            // TELL SCHEDULER THIS RUN IS DONE
            mceJobService.reportJobFinished(jobParameters, extras, this, alarmId, true, -1L, true);
        }

		// Every path returns true.
		return true;
	}
}
