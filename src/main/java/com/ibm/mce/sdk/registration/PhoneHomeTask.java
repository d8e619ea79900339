/*
 * Singleton pairing the alarm-based PhoneHomeIntentService with PhoneHomeJob, so the task
 * scheduler can pick whichever one the OS version needs.
 */
package com.ibm.mce.sdk.registration;

import com.ibm.mce.sdk.task.MceSdkRepeatingTask;

/**
 * The repeating phone home.
 */
public class PhoneHomeTask extends MceSdkRepeatingTask {

	private static final PhoneHomeTask INSTANCE = new PhoneHomeTask();

	private PhoneHomeTask() {
		super(new PhoneHomeIntentService(), new PhoneHomeJob());
	}

	public static PhoneHomeTask getInstance() {
		return INSTANCE;
	}
}
