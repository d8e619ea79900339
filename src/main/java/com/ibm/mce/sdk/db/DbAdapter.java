package com.ibm.mce.sdk.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ibm.mce.sdk.attributes.AttributesTasksTable;
import com.ibm.mce.sdk.events.EventsTable;
import com.ibm.mce.sdk.location.LocationEventsTasksTable;
import com.ibm.mce.sdk.registration.RegistrationTasksTable;
import co.ralbevio.mobile.push.sdk.util.Logger;

public class DbAdapter {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n"
	    + "5725E28, 5725S01, 5725I03\n"
	    + "\u00c2\u00a9 Copyright Example Corp. 2015, ${YEAR}.\n"
	    + "US Government Users Restricted Rights - Use, duplication or disclosure\n"
	    + "restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	    
	private static final String TAG = "DbAdapter";
	private static final String DATABASE_NAME = "mce3x";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs the next time
	 * the database is opened.
	 */
	private static final int DATABASE_VERSION = 2;

	// We implement a Singleton for the DatabaseHelper to synchronize access to the
	// database among multiple threads
	private static DatabaseHelper instance = null;

	private DbAdapter() {}

	private static synchronized DatabaseHelper getHelper(Context ctx) {
		if (instance == null) {
			// The first caller's Context is kept for the process lifetime; later contexts are
			// ignored.
			instance = new DatabaseHelper(ctx);
		}
		return instance;
	}

	/**
	 * Helper function to get a writable SQLiteDatabase.
	 * 
	 * @param ctx mainly used to get application context
	 * @throws SQLException if database cannot be opened
	 */
	public static SQLiteDatabase getSQLiteDb(Context ctx)
			throws SQLException {
		return getHelper(ctx).getWritableDatabase();
	}

	/**
	 * @return true when the SDK's database can be opened for writing
	 */
	public static boolean isDbAvailable(Context ctx) {
		try {
			return getSQLiteDb(ctx) != null;
		} catch (Exception e) {
			Logger.e(TAG, "Database is not available", e);
			return false;
		}
	}

	/**
	 * Helper class for creating and upgrading the database
	 */
	public static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			Logger.d(TAG, "Creating database");
			// We create all tables available inside the database here.
			new EventsTable().onCreate(db);
			// Each table creates its own schema; a new table must be added here so fresh installs
			// get it.
			new RegistrationTasksTable().onCreate(db);
			new AttributesTasksTable().onCreate(db);
			new LocationEventsTasksTable().onCreate(db);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		    Logger.w(TAG, "Upgrading database from version " + oldVersion
		            + " to " + newVersion + ", which will destroy all old data");

		    // We upgrade all the tables available inside the database here.
		    new EventsTable().onUpgrade(db, oldVersion, newVersion);
		    new RegistrationTasksTable().onUpgrade(db, oldVersion, newVersion);
		    new AttributesTasksTable().onUpgrade(db, oldVersion, newVersion);
		    // We also create the tables that don't exist yet, such as the LocationEventsTasksTable
		    onCreate(db);
		}
	}
}
