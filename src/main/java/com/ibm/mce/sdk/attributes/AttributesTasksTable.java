/*
 * Defines the SQLite table that holds queued attribute tasks, with a required task column and an
 * optional extra column.
 */
package com.ibm.mce.sdk.attributes;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ibm.mce.sdk.queue.TasksTable;

public class AttributesTasksTable implements TasksTable {

  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Northwind Labs 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Labs.\n\n";

  /**
   * AUTOINCREMENT keeps ids strictly increasing and never reused, so rows can be ordered by
   * insertion; extra may be null.
   */
  private static final String DATABASE_CREATE =
      "create table if not exists MCEAttributesQueue (idcol integer primary key autoincrement , task text not null, extra text );";

  public static final String TABLE_NAME = "MCEAttributesQueue";

  @Override
  public void onCreate(SQLiteDatabase database) {
    database.execSQL(DATABASE_CREATE);
  }

  @Override
  public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    Log.w("Log", "Upgrading database from version " + oldVersion + " to "
        + newVersion + ", which will destroy all old data");
    // Any version change drops the table, which discards every queued attribute operation, and
    // then recreates it empty.
    database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    onCreate(database);
  }

}
