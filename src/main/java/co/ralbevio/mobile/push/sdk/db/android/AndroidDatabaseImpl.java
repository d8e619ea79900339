/*
 * Opens the named SQLite database file in the app's private database storage, creating it when
 * absent; passing no cursor factory gives the platform's default cursors.
 */
package co.ralbevio.mobile.push.sdk.db.android;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The SDK's default database implementation: the platform's unencrypted SQLite database in the
 * app's private storage. The configuration names it by class name.
 */
public class AndroidDatabaseImpl {

	/**
	 * Opens the named database, creating it when it doesn't exist.
	 */
	public SQLiteDatabase open(Context context, String name) {
		return context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
	}
}
