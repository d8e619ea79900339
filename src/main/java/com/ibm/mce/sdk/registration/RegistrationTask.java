/*
 * Schedules device registration as a one-time task through the SDK task scheduler. A single shared
 * instance pairs a RegistrationIntentService as the alarm listener with a RegistrationJob, and
 * start hands that instance and the caller's properties to MceSdkTaskScheduler.startOneTimeTask.
 */
package com.ibm.mce.sdk.registration;

import android.content.Context;

import com.ibm.mce.sdk.job.MceSdkOneTimeJob;
import com.ibm.mce.sdk.task.MceSdkOneTimeTask;
import com.ibm.mce.sdk.task.MceSdkTaskScheduler;
import com.ibm.mce.sdk.wi.AlarmListener;

import java.util.Map;

public class RegistrationTask extends MceSdkOneTimeTask
{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 "
			+ "Copyright Example Corp. 2018, ${YEAR}.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	
	/**
	 * Built once when the class loads, so every start call schedules this same task object rather
	 * than a new one.
	 */
	private static final RegistrationTask INSTANCE = new RegistrationTask(new RegistrationIntentService(), new RegistrationJob());
	
	public RegistrationTask(AlarmListener alarmListener, MceSdkOneTimeJob job)
	{
		super(alarmListener, job);
	}
	
	/**
	 * Starts the task to register this device for push notifications
	 * @param context
	 * @param properties Intent properties
	 */
	public static void start(Context context, Map<String, String> properties)
	{
		// The properties map is passed to the scheduler as given, with no copy or check here.
		MceSdkTaskScheduler.startOneTimeTask(context, INSTANCE, properties, true);
	}
}
