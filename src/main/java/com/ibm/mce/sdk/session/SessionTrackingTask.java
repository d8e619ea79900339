/*
 * Singleton pairing SessionTrackingIntentService with SessionTrackingJob as the one-time session
 * check that onPause starts.
 */
package com.ibm.mce.sdk.session;

import android.content.Context;

import com.ibm.mce.sdk.task.MceSdkOneTimeTask;
import com.ibm.mce.sdk.task.MceSdkTaskScheduler;

/**
 * The check, one session timeout after a pause, whether the session ended.
 */
public class SessionTrackingTask extends MceSdkOneTimeTask {

	private static final SessionTrackingTask INSTANCE = new SessionTrackingTask();

	private SessionTrackingTask() {
		super(new SessionTrackingIntentService(), new SessionTrackingJob());
	}

	public static SessionTrackingTask getInstance() {
		return INSTANCE;
	}

	public static void start(Context context) {
		// Started with no extras and not immediately; on the alarm path, the alarm itself waits
		// one session timeout.
		MceSdkTaskScheduler.startOneTimeTask(context, INSTANCE, null, false);
	}
}
