/*
 * Stores tasks as rows of id, listener class name and JSON extras in the table it is given. Rows
 * are ordered by ascending id, so peek returns the oldest row still present and remove deletes by
 * that id. Every read and write is synchronized on the queue object, which QueueManger also locks
 * around its compound steps.
 */
package com.ibm.mce.sdk.queue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.db.DbAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A first-in first-out queue of tasks kept in one table of the SDK's database (DbAdapter, which
 * creates every queue table), so queued operations survive the process. A task is the class name
 * of the listener that performs it and its parameters.
 */
public class TasksQueue {

	private static final String TAG = "TasksQueue";

	private final Context context;
	private final String tableName;

	/**
	 * A snapshot of one row as read by peek; later changes to the queue do not alter it.
	 */
	public static class Task {
		private final long id;
		private final String task;
		private final Map<String, String> extras;

		Task(long id, String task, Map<String, String> extras) {
			this.id = id;
			this.task = task;
			this.extras = extras;
		}

		public long getId() {
			return id;
		}

		public String getTask() {
			return task;
		}

		public Map<String, String> getExtras() {
			return extras;
		}
	}

	public TasksQueue(Context context, String tableName) {
		// The application context is kept so that the queue does not keep an activity alive.
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.tableName = tableName;
	}

	private SQLiteDatabase getDb() {
		// The database is fetched from DbAdapter on every call, and the table must already exist
		// there.
		return DbAdapter.getSQLiteDb(context);
	}

	public synchronized void add(String task, Map<String, String> extras) {
		ContentValues values = new ContentValues();
		values.put(TasksTable.TASK_COLUMN, task);
		// Null extras are stored as SQL NULL and come back from peek as an empty map.
		values.put(TasksTable.EXTRA_COLUMN, extras != null ? new JSONObject(extras).toString() : null);
		getDb().insert(tableName, null, values);
	}

	/**
	 * @return the oldest task, or null when the queue is empty
	 */
	public synchronized Task peek() {
		Cursor cursor = getDb().query(tableName,
				new String[] {TasksTable.ID_COLUMN, TasksTable.TASK_COLUMN, TasksTable.EXTRA_COLUMN},
				null, null, null, null, TasksTable.ID_COLUMN + " ASC", "1");
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			return new Task(cursor.getLong(0), cursor.getString(1), toMap(cursor.getString(2)));
		} finally {
			// The cursor is closed on every path, including when the table is empty.
			cursor.close();
		}
	}

	public synchronized void remove(long id) {
		// Removing an id that is no longer present deletes nothing.
		getDb().delete(tableName, TasksTable.ID_COLUMN + " = ?", new String[] {String.valueOf(id)});
	}

	public synchronized int size() {
		Cursor cursor = getDb().rawQuery("select count(*) from " + tableName, null);
		try {
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			cursor.close();
		}
	}

	/**
	 * Not synchronized itself, though size is. Another thread may change the queue before the
	 * caller acts on the answer, unless the caller holds the lock, as QueueManger.add does.
	 */
	public boolean isEmpty() {
		return size() == 0;
	}

	private static Map<String, String> toMap(String json) {
		Map<String, String> extras = new HashMap<String, String>();
		if (json == null) {
			return extras;
		}
		try {
			JSONObject object = new JSONObject(json);
			for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
				String key = keys.next();
				// JSON nulls come back as null; other values are read as their text, so a number 5
				// becomes "5".
				extras.put(key, object.isNull(key) ? null : object.getString(key));
			}
		} catch (JSONException e) {
			// Malformed JSON is logged, and any entries read before the error are still returned.
			Logger.e(TAG, "Failed to read queued task extras: " + json, e);
		}
		return extras;
	}
}
