/*
 * Defines the SQLite table of queued events. Each row has an autoincrement id, which gives the
 * upload order, and the event's JSON text. Creation is repeatable because of "if not exists".
 */
package com.ibm.mce.sdk.events;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ibm.mce.sdk.queue.TasksTable;

/**
 * The table of events waiting for the next upload; each row holds one event as JSON.
 */
public class EventsTable implements TasksTable {

	public static final String TABLE_NAME = "events";
	public static final String ID_COLUMN = "idcol";
	public static final String EVENT_COLUMN = "event";

	/**
	 * SQLite AUTOINCREMENT never reuses ids, even after rows are deleted, so ordering by id ASC
	 * gives insertion order.
	 */
	private static final String DATABASE_CREATE = "create table if not exists " + TABLE_NAME + " (" + ID_COLUMN
			+ " integer primary key autoincrement , " + EVENT_COLUMN + " text not null );";

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL(DATABASE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		// Any version change drops the table, so events not yet uploaded are lost on upgrade.
		Log.w("Log", "Upgrading database from version " + oldVersion + " to " + newVersion
				+ ", which will destroy all old data");
		// The table is recreated empty right after the drop, so the database keeps its schema.
		database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(database);
	}
}
