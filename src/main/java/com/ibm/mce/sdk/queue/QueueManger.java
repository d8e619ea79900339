/*
 * Drives a TasksQueue. add stores a task and starts it only when the queue was empty, so only one
 * task per queue is in flight. success and failed are the listener's reports about the head task:
 * success removes it and starts the next, while failed keeps it and reschedules it after back-off.
 * Listeners are rebuilt by reflection from their stored class name each time, so they need a
 * public no-argument constructor.
 */
package com.ibm.mce.sdk.queue;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.job.MceJobManager;
import com.ibm.mce.sdk.job.MceSdkOneTimeJob;
import com.ibm.mce.sdk.wi.AlarmScheduler;
import com.ibm.mce.sdk.wi.QueueAlarmListener;

import java.util.Map;

/**
 * Runs the tasks of one queue one at a time, in order. A task is handed to its listener's job (or
 * before Android 5 to the listener through an alarm); the listener reports back with success()
 * (the task is removed and the next one starts at once) or, on the alarm path, failed() (the same
 * task is tried again after the listener's back-off).
 */
public abstract class QueueManger {

	private static final String TAG = "QueueManger";

	protected final Context context;
	private final TasksQueue queue;

	public QueueManger(Context context, TasksQueue queue) {
		// The application context is kept so that the manager does not hold on to an activity.
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.queue = queue;
	}

	/**
	 * Queues a task for the listener; it starts at once when no other task is waiting.
	 */
	public void add(QueueAlarmListener listener, Map<String, String> extras) {
		boolean wasEmpty;
		// The emptiness check and the insert share the queue's lock, which TasksQueue's
		// synchronized methods also use. So when two threads add to an empty queue at once, only
		// one sees it empty and triggers.
		synchronized (queue) {
			wasEmpty = queue.isEmpty();
			queue.add(listener.getClass().getName(), extras);
		}
		Logger.d(TAG, "Task added to " + getClass().getSimpleName() + " for " + listener.getClass().getName()
				+ ", queue was empty: " + wasEmpty);
		if (wasEmpty) {
			trigger(true);
		}
	}

	public int size() {
		return queue.size();
	}

	/**
	 * Starts the oldest task again, e.g. after a restart left it waiting.
	 */
	public void resume() {
		trigger(true);
	}

	public void success() {
		TasksQueue.Task head;
		synchronized (queue) {
			head = queue.peek();
			if (head != null) {
				// The head is taken to be the task that just succeeded.
				queue.remove(head.getId());
			}
		}
		if (head != null) {
			QueueAlarmListener listener = getListener(head);
			if (listener != null) {
				listener.cancelBackOff(context);
			}
		}
		trigger(true);
	}

	public void failed() {
		TasksQueue.Task head = queue.peek();
		if (head != null) {
			QueueAlarmListener listener = getListener(head);
			if (listener != null) {
				// The head stays queued; its back-off grows before trigger(false) reschedules it.
				listener.increaseBackOff(context);
			}
		}
		trigger(false);
	}

	private QueueAlarmListener getListener(TasksQueue.Task task) {
		try {
			// A fresh instance is made each time. A missing class, a class that is not a listener,
			// or a failing constructor all give null.
			return (QueueAlarmListener) Class.forName(task.getTask()).newInstance();
		} catch (Throwable t) {
			Logger.e(TAG, "Queued task has no listener: " + task.getTask(), t);
			return null;
		}
	}

	/**
	 * Runs the oldest task: on Android 5 and later as its listener's job (the job service retries
	 * a failed job with the job's back-off), before that through an alarm for the listener.
	 *
	 * @param now true to run the oldest task at once, false to run it after its back-off
	 */
	private void trigger(boolean now) {
		TasksQueue.Task head = queue.peek();
		if (head == null) {
			Logger.d(TAG, getClass().getSimpleName() + " is empty");
			return;
		}
		QueueAlarmListener listener = getListener(head);
		if (listener == null) {
			synchronized (queue) {
				// A task whose listener can't be built would stall the queue, so it is dropped and
				// the next one is tried. The recursion goes at most as deep as the queue is long.
				queue.remove(head.getId());
			}
			trigger(now);
			return;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// A null job class sends the task to the alarm path below.
			Class jobClass = listener.getJobClass(context);
			if (jobClass != null) {
				try {
					MceSdkOneTimeJob job = (MceSdkOneTimeJob) jobClass.newInstance();
					Bundle extras = new Bundle();
					// Extras are copied into a Bundle as strings, the only value type the queue
					// stores.
					for (Map.Entry<String, String> extra : head.getExtras().entrySet()) {
						extras.putString(extra.getKey(), extra.getValue());
					}
					if (now) {
						MceJobManager.scheduleOneTimeJob(context, job, extras);
					} else {
						// The delay before the retry is the listener's scheduling interval.
						MceJobManager.scheduleOneTimeJobForLater(context, job, extras, listener.getSchedulingInterval(context));
					}
					return;
				} catch (Exception e) {
					// A job class that can't be instantiated or cast falls through to the alarm
					// path, so the task still runs.
					Logger.e(TAG, "Failed to schedule job " + jobClass + " - using the alarm", e);
				}
			}
		}
		// Reached before Android 5, when there is no job class, or after job scheduling has
		// failed.
		new AlarmScheduler(context).schedule(listener, true, head.getExtras(), now);
	}
}
