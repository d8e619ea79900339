/*
 * Defines the SQLite table for queued location-event tasks, with an autoincrement id, required
 * task text and optional extra text; onCreate builds it, and onUpgrade rebuilds it empty.
 */
package com.ibm.mce.sdk.location;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ibm.mce.sdk.queue.TasksTable;

public class LocationEventsTasksTable implements TasksTable {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright IBM Corp. 2016, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
	public static final String TABLE_NAME = "LocationEventsQueue";
	
	// Database creation sql statement
	private static final String DATABASE_CREATE =  "create table if not exists " + TABLE_NAME + " ("  + "idcol" + " integer primary key autoincrement , "
			+  "task" + " text not null, " + "extra" +" text "+ ");";
	
	@Override
	public void onCreate(SQLiteDatabase database) {
		// Because of "if not exists", calling this again when the table is already there leaves it
		// and its rows untouched.
		database.execSQL(DATABASE_CREATE);
	}
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		Log.w("Log", "Upgrading database from version " + oldVersion + " to "
				+ newVersion + ", which will destroy all old data");
		// The drop must come before onCreate, or "if not exists" would keep the old table and its
		// queued rows on any version change.
		database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(database);
	}
}
