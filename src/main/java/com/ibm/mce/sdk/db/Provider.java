/*
 * Routes content-provider calls to the SDK's SQLite tables by matching the request URI against a
 * UriMatcher that is built from the package-derived authority. Each of delete, query, insert and
 * update turns the matched code into a table name and throws UnsupportedOperationException for any
 * other URI. It then gets the database through a helper that returns null rather than throwing, so
 * a missing database yields 0, a null cursor or a null Uri. Writes that reach the database notify
 * the content resolver so observers of the URI can refresh. onCreate must run first, since it sets
 * uriData, MATCHER and dbHelper.
 */
package com.ibm.mce.sdk.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Arrays;

/**
 * Content Provider that is used to store, update and delete
 * data in the MCE Database. Consumers of this SDK should not directly
 * call this provider, as it is an internal implementation of this SDK.
 * 
 */
public class Provider extends ContentProvider {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n"
	    + "5725E28, 5725S01, 5725I03\n"
	    + "\u00c2\u00a9 Copyright Example Corp. 2015, ${YEAR}.\n"
	    + "US Government Users Restricted Rights - Use, duplication or disclosure\n"
	    + "restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	private static final String TAG = "Provider";
	
	private static final String EVENTS_URI_POSTFIX = "events";
	/**
	 * In UriMatcher the "#" wildcard matches one numeric path segment, so "events/42" maps to
	 * EVENTS_ID.
	 */
	private static final String EVENTS_ID_URI_POSTFIX = "events/#";
	private static final String REGISTRATION_TASKS_URI_POSTFIX = "registrations";
	private static final String MCE_ATTRIBUTES_TASKS_URI_POSTFIX = "attributes";
	private static final String EVENTS_TASKS_URI_POSTFIX = "eventsTasks";
	private static final String LOCATION_EVENTS_URI_POSTFIX = "locationEvents";
	
    // UriMatcher constant for the content uri patterns
    private static final int EVENTS = 100;
    private static final int EVENTS_ID = 101;
    private static final int REGISTRATION_TASKS = 300;
    private static final int MCE_ATTRIBUTES_TASKS = 400;
    private static final int LOCATION_EVENTS_TASKS = 500;
    
    /**
     * This field is static, so every provider instance shares it, and each call to onCreate
     * replaces it.
     */
    private static UriMatcher MATCHER;
    private ContentUriData uriData;

	private DbAdapter.DatabaseHelper dbHelper;

	/**
	 * 
	 * This class provides the content URI's for the underlying events database. 
	 */
    public static class ContentUriData {
    	// authority is the string name required to be a part of the content URI
    	// see the authority field defined in the Android Manifest of this SDK
    	private final static String authoritySuffix = ".MCE_PROVIDER";
    	private final String authority;    
        
        public ContentUriData(Context context) {
        	// For a package named com.example.app the authority becomes
        	// "com.example.app.MCE_PROVIDER".
        	this.authority = context.getPackageName() + authoritySuffix;
        }
        
        public Uri getEventsContentURI() {
            return Uri.parse("content://" + authority + "/" + EVENTS_URI_POSTFIX);
        }
        
        public Uri getRegistrationTasksContentURI() {
        	return Uri.parse("content://" + authority + "/" + REGISTRATION_TASKS_URI_POSTFIX);
        }
        
        public Uri getAttributesTasksContentURI() {
        	return Uri.parse("content://" + authority + "/" + MCE_ATTRIBUTES_TASKS_URI_POSTFIX);
        }
        
        Uri getEventsTasksContentURI() {
        	return Uri.parse("content://" + authority + "/" + EVENTS_TASKS_URI_POSTFIX);
        }
        
        public Uri getLocationEventsContentURI() {
        	return Uri.parse("content://" + authority + "/" + LOCATION_EVENTS_URI_POSTFIX);
        }
        
        String getAuthority() {
        	return authority;
        }
    }
    
    // Helper method to wrap the call to getWritableDatabase into a try/catch.
    // This code can run into avoidable exceptions with setups where the DB cannot be 
    // created.
    private SQLiteDatabase getfailSafeWritableDatabase(DbAdapter.DatabaseHelper dbhelper) {
        // A null helper and any exception from opening the database both fall through to return
        // null, and every caller checks for that.
        if(dbhelper != null) {
            try {
                // Retrieve the writable database for interactions
                return dbhelper.getWritableDatabase();
            }
            catch (Exception ex) {
                Logger.e(TAG, "Error while getting writableDataBase");
            }

        }
        // No dbHelper object or exception occured when retrieving the DB, we return null
        return null;
    }
    
	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		int count;

		String table = "";
		// EVENTS_ID has no case here, so a delete on an item URI such as events/42 throws instead
		// of deleting that row.
		switch (MATCHER.match(uri)) {
		case EVENTS:
		    table = "events";
			break;
		case REGISTRATION_TASKS:
		    table = "RegistrationQueue";
			break;
		case MCE_ATTRIBUTES_TASKS:
		    table = "MCEAttributesQueue";
		    break;
		case LOCATION_EVENTS_TASKS:
		    table = "LocationEventsQueue";
		    break;
		default:
			throw new UnsupportedOperationException("Unknown uri: " + uri);
		}

		SQLiteDatabase db = getfailSafeWritableDatabase(dbHelper);
		if(db != null) {
	        // SQLiteDatabase.delete removes every row of the table when where is null, and returns
	        // the number of rows removed.
	        count = db.delete(table, where, whereArgs);

	        // Observers are notified on the request URI, not on any single row URI.
	        getContext().getContentResolver().notifyChange(uri, null);

	        return count;
		}
		
		// We return zero in case of a null db;
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		String mime = "";

		// The "dir" types describe whole-table URIs and the "item" type describes the single-row
		// events URI.
		switch (MATCHER.match(uri)) {
		case EVENTS:
		    mime = "vnd.ibm.mce.cursor.dir/events";
			break;
		case EVENTS_ID:
		    mime = "vnd.ibm.mce.cursor.item/events";
			break;
		case REGISTRATION_TASKS:
		    mime = "vnd.ibm.mce.cursor.dir/registrations";
			break;
		case MCE_ATTRIBUTES_TASKS:
		    mime = "vnd.ibm.mce.cursor.dir/attributes";
		    break;
		case LOCATION_EVENTS_TASKS:
		    mime = "vnd.ibm.mce.cursor.dir/locationEvents";
		    break;
		default:
			throw new UnsupportedOperationException("Unknown uri: " + uri);
		}

		return mime;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
        Logger.d(TAG, "insert(uri=" + uri + ", values=" + values.toString() + ")");
		String table = "";
		Uri contentUri = null;

		int match = MATCHER.match(uri);
		// The database is fetched before the switch, so when it is null even an unknown URI
		// returns null instead of throwing.
		SQLiteDatabase db = getfailSafeWritableDatabase(dbHelper);
		if(db != null) {
			switch (match) {
			case EVENTS:
			    table = "events";
				contentUri = uriData.getEventsContentURI();
				break;
			case REGISTRATION_TASKS:
			    table = "RegistrationQueue";
				contentUri = uriData.getRegistrationTasksContentURI();
				break;
			case MCE_ATTRIBUTES_TASKS:
			    table = "MCEAttributesQueue";
				contentUri = uriData.getAttributesTasksContentURI();
				break;
			case LOCATION_EVENTS_TASKS:
			    table = "LocationEventsQueue";
	            contentUri = uriData.getLocationEventsContentURI();
	            break;
			default:
				throw new UnsupportedOperationException("Unknown uri: " + uri);
			}

	        // SQLiteDatabase.insert returns -1 on failure, which falls into the else branch and is
	        // raised as an SQLException.
	        long rowId = db.insert(table, null, values);
	
	        if (rowId > 0) {
	            Uri newUri = ContentUris.withAppendedId(contentUri, rowId);
	
	            getContext().getContentResolver().notifyChange(newUri, null);
	
	            return newUri;
	        } else {
	            throw new SQLException("Failed to insert row into " + uri);
	        }
		}
		
		// We return a null uri in case of a null db
		return null;
	}

	@Override
    public boolean onCreate() {
	    
	    // uriData has to be set before setupUriMatcher, because the matcher reads the authority
	    // from it.
	    uriData = new ContentUriData(getContext());
        setupUriMatcher();
        // The helper does not open the database here; SQLiteOpenHelper opens or creates it on the
        // first getWritableDatabase call.
        dbHelper = new DbAdapter.DatabaseHelper(getContext());
        // A constructor either returns an object or throws, so when this line is reached the
        // method returns true.
        return (dbHelper != null);
    }

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
	    Logger.d(TAG, "query(uri=" + uri + ", proj=" + Arrays.toString(projection) + ")");
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		String table = "";

		switch (MATCHER.match(uri)) {
		case EVENTS:
		    table = "events";
			break;
		case REGISTRATION_TASKS:
		    table = "RegistrationQueue";
			break;
		case MCE_ATTRIBUTES_TASKS:
		    table = "MCEAttributesQueue";
			break;
		case LOCATION_EVENTS_TASKS:
		     table = "LocationEventsQueue";
			break;
		default:
			throw new UnsupportedOperationException("Unknown uri: " + uri);
		}

		builder.setTables(table);
		SQLiteDatabase db = getfailSafeWritableDatabase(dbHelper);
		if(db != null) {
			// The trailing nulls stand for groupBy, having and sortOrder, so the caller's
			// sortOrder argument does not reach the query.
			Cursor cursor = builder.query(db, projection, selection, selectionArgs, null, null, null);
			// Binding the cursor to the request URI lets notifyChange calls on that URI from
			// delete and update tell the cursor's observers that data changed.
			cursor.setNotificationUri(getContext().getContentResolver(), uri);
			return cursor;
		}
		
		// here we return a null Cursor in case of a null dataBase
		return null;
	}

	void setupUriMatcher() {
		// NO_MATCH is the code returned for the root URI and for any path not added below, which
		// drives every switch into its default branch.
		MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
		
		MATCHER.addURI(uriData.getAuthority(), EVENTS_URI_POSTFIX, EVENTS);
		MATCHER.addURI(uriData.getAuthority(), EVENTS_ID_URI_POSTFIX, EVENTS_ID);
		MATCHER.addURI(uriData.getAuthority(), REGISTRATION_TASKS_URI_POSTFIX, REGISTRATION_TASKS);
		MATCHER.addURI(uriData.getAuthority(), MCE_ATTRIBUTES_TASKS_URI_POSTFIX, MCE_ATTRIBUTES_TASKS);
		MATCHER.addURI(uriData.getAuthority(), LOCATION_EVENTS_URI_POSTFIX, LOCATION_EVENTS_TASKS);
	}

	@Override
	public int update(Uri uri, ContentValues values, String where,
	        String[] whereArgs) {
	    Logger.d(TAG, "update(uri=" + uri + ", values=" + values.toString() + ")");
		int count;
		String table = "";

		switch (MATCHER.match(uri)) {
		case EVENTS:
		    table = "events";
			break;
		case REGISTRATION_TASKS:
		    table = "RegistrationQueue";
			break;
		case MCE_ATTRIBUTES_TASKS:
		    table = "MCEAttributesQueue";
			break;
		case LOCATION_EVENTS_TASKS:
		    table = "LocationEventsQueue";
			break;
		default:
			throw new UnsupportedOperationException("Unknown uri: " + uri);
		}

		SQLiteDatabase db = getfailSafeWritableDatabase(dbHelper);
		if(db != null) {
	        // The returned count is the number of rows changed, and the notification on the next
	        // line is sent even when that count is 0.
	        count = db.update(table, values, where, whereArgs);
	
	        getContext().getContentResolver().notifyChange(uri, null);
	
	        return count;
		}
		
		// We return zero in case of a null db;
		return 0;
	}
}
