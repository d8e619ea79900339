/*
 * Contract for creating and migrating one queue's SQLite table. The three column names are shared
 * constants, so every queue table has the same layout whatever its table name.
 */
package com.ibm.mce.sdk.queue;

import android.database.sqlite.SQLiteDatabase;

/**
 * Creates and upgrades the table of one tasks queue. Every queue table has the columns
 * idcol (order), task (the listener class name) and extra (the task's parameters as JSON).
 */
public interface TasksTable {

	public static final String ID_COLUMN = "idcol";
	public static final String TASK_COLUMN = "task";
	public static final String EXTRA_COLUMN = "extra";

	public void onCreate(SQLiteDatabase database);

	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion);
}
