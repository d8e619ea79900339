/*
 * Backs the queue with the table named AttributesTasksTable.TABLE_NAME; all queue behaviour comes
 * from TasksQueue.
 */
package com.ibm.mce.sdk.attributes;

import android.content.Context;

import com.ibm.mce.sdk.queue.TasksQueue;

/**
 * The queue of attribute set and delete operations waiting to reach the server.
 */
public class AttributesTasksQueue extends TasksQueue {

	public AttributesTasksQueue(Context context) {
		super(context, AttributesTasksTable.TABLE_NAME);
	}
}
