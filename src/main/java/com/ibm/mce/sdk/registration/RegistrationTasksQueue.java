/*
 * A tasks queue kept in the table named by RegistrationTasksTable.TABLE_NAME; all of its queue
 * behaviour comes from TasksQueue.
 */
package com.ibm.mce.sdk.registration;

import android.content.Context;

import com.ibm.mce.sdk.queue.TasksQueue;

/**
 * The queue of registration operations waiting to reach the server.
 */
public class RegistrationTasksQueue extends TasksQueue {

	public RegistrationTasksQueue(Context context) {
		super(context, RegistrationTasksTable.TABLE_NAME);
	}
}
