/*
 * Supplies the SQLite schema for the registration queue's table, created in onCreate and rebuilt
 * in onUpgrade. Each row holds an autoincrementing id, a required task text and an optional extra
 * text.
 */
package com.ibm.mce.sdk.registration;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ibm.mce.sdk.queue.TasksTable;

/**
 * Registration Tasks Table
 * <p>Provides SQL statements for the Registration Queue SQL database table 
 * </p>
 */
public class RegistrationTasksTable implements TasksTable 
{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example\n5725E28, 5725S01, 5725I03\n"
			+ "\u00c2\u00a9 Copyright Example Corp. 2015, ${YEAR}.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	
	public static final String TABLE_NAME = "RegistrationQueue";
	/**
	 * With "if not exists", running onCreate on a database that already has the table leaves it
	 * and its rows in place.
	 */
	private static final String DATABASE_CREATE = "create table if not exists "
			+ TABLE_NAME + " (idcol integer primary key autoincrement , task text not null, extra text );";
	
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL(DATABASE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		Log.w("Log", "Upgrading database from version " + oldVersion + " to " + newVersion
				+ ", which will destroy all old data");
		// The table is dropped before it is recreated, so queued registration tasks are lost on
		// every version change, whatever the old and new numbers are.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
		
	}

}
