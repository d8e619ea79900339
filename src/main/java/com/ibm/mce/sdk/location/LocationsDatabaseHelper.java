package com.ibm.mce.sdk.location;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ibm.mce.sdk.beacons.IBeacon;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Set;

/**
 * Geofences and iBeacons share one table keyed by locationId. Each row also holds a precomputed
 * bounding rectangle so findLocations can filter by range. A row is an iBeacon when uuid is
 * non-empty and a geofence when uuid is "".
 */
public class LocationsDatabaseHelper extends SQLiteOpenHelper
{
   public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright IBM Corp. 2016, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

   /**
    * The database name for geofences.
    */
   public static final String DB_NAME = "locations.sqlite";

   // Database fields
   private static final String COLUMN_CENTER_LATITUDE = "centerLatitude";
   private static final String COLUMN_CENTER_LONGITUDE = "centerLongitude";
   private static final String COLUMN_LOCATION_ID = "locationId";
   private static final String COLUMN_RADIUS = "radius";
   private static final String COLUMN_DWELL_TIME = "dwellTime";
   private static final String COLUMN_MAX_LATITUDE = "maxLatitude";
   private static final String COLUMN_MAX_LONGITUDE = "maxLongitude";
   private static final String COLUMN_MIN_LATITUDE = "minLatitude";
   private static final String COLUMN_MIN_LONGITUDE = "minLongitude";
   private static final String COLUMN_UUID = "uuid";
   private static final String COLUMN_MAJOR = "major";
   private static final String COLUMN_MINOR = "minor";

   /**
    * Log tag identifier.
    */
   private static final String TAG = "@Location.@Geofence.@DatabaseHelper";

   /**
    * onCreate runs only when the file is new and onUpgrade does nothing, so raising this without
    * migration code leaves existing tables unchanged.
    */
   private static final int VERSION = 1;

   // Database table
   private static final String TABLE_NAME = "locations";

   private static LocationsDatabaseHelper locationsDatabaseHelper;

   /**
    * @param context
    *        The application {@link Context}.
    */
   public LocationsDatabaseHelper(Context context)
   {
      super(context, DB_NAME, null, VERSION);
   }

   /**
    * Provide a singleton instance of this class.
    * 
    * @param context
    *        The application {@link Context}.
    */
   public static LocationsDatabaseHelper geGeofencesDatabaseHelper(Context context)
   {
      // The instance keeps the context passed on the first call; contexts passed on later calls
      // are ignored.
      if (locationsDatabaseHelper == null)
      {
         locationsDatabaseHelper = new LocationsDatabaseHelper(context);
      }

      return locationsDatabaseHelper;
   }

   /**
    * Add a geofence definition.
    * 
    * @param geofence
    *        The geofence with the ID and coordinates.
    * @param bounds
    *        The precomputed bounds of the geofence.
    * @return True if successful, otherwise false.
    */
   public boolean addGeofence(MceGeofence geofence, LocationUtil.LocationBounds bounds)
   {
      // first delete the geofence
      deleteLocationById(geofence.getId());

      // Deleting first makes the add an upsert. locationId is the primary key, so inserting an
      // existing id would otherwise fail and insert would return -1.
      ContentValues values = new ContentValues();
      values.put(COLUMN_LOCATION_ID, geofence.getId());
      values.put(COLUMN_CENTER_LATITUDE, geofence.getLatitude());
      values.put(COLUMN_CENTER_LONGITUDE, geofence.getLongitude());
      values.put(COLUMN_MIN_LATITUDE, bounds.getMinLatitude());
      values.put(COLUMN_MIN_LONGITUDE, bounds.getMinLongitude());
      values.put(COLUMN_MAX_LATITUDE, bounds.getMaxLatitude());
      values.put(COLUMN_MAX_LONGITUDE, bounds.getMaxLongitude());
      values.put(COLUMN_MAX_LONGITUDE, bounds.getMaxLongitude());
      values.put(COLUMN_RADIUS, geofence.getRadius());
      values.put(COLUMN_DWELL_TIME, geofence.getDwellTime());
      // Every column is NOT NULL, so geofences store "" for uuid and -1 for major and minor. The
      // empty uuid is what makes LocationCursor.getLocation rebuild the row as an MceGeofence.
      values.put(COLUMN_UUID, "");
      values.put(COLUMN_MAJOR, -1);
      values.put(COLUMN_MINOR, -1);

      // insert returns -1 on failure instead of throwing; status reports exactly that.
      long insertId = getWritableDatabase().insert(TABLE_NAME, null, values);

      boolean status = insertId != -1;

      Logger.v(TAG, "Adding geofence " + geofence.getId() + ", " + geofence.getLatitude() + ", " + geofence.getLongitude() + ", " + geofence.getRadius() + " [" + bounds.getMinLatitude() + ", " + bounds.getMinLongitude()
            + " - " + bounds.getMaxLatitude() + ", " + bounds.getMaxLongitude() + "] -> " + status);

      return status;
   }

   /**
    * Add an iBeacon definition.
    * 
    * @param beacon
    *        The iBeacon with the ID and coordinates.
    * @param bounds
    *        The precomputed bounds of the iBeacon.
    * @return True if successful, otherwise false.
    */
   public boolean addIBeacon(IBeacon beacon, LocationUtil.LocationBounds bounds)
   {
      // first delete the location
      deleteLocationById(beacon.getId());

      // Same delete-then-insert upsert as addGeofence.
      ContentValues values = new ContentValues();
      values.put(COLUMN_LOCATION_ID, beacon.getId());
      values.put(COLUMN_CENTER_LATITUDE, beacon.getLatitude());
      values.put(COLUMN_CENTER_LONGITUDE, beacon.getLongitude());
      values.put(COLUMN_MIN_LATITUDE, bounds.getMinLatitude());
      values.put(COLUMN_MIN_LONGITUDE, bounds.getMinLongitude());
      values.put(COLUMN_MAX_LATITUDE, bounds.getMaxLatitude());
      values.put(COLUMN_MAX_LONGITUDE, bounds.getMaxLongitude());
      values.put(COLUMN_MAX_LONGITUDE, bounds.getMaxLongitude());
      values.put(COLUMN_RADIUS, beacon.getRadius());
      values.put(COLUMN_DWELL_TIME, beacon.getDwellTime());
      // A non-empty uuid makes the row read back as an IBeacon, and an empty one makes it read
      // back as a geofence. A null uuid violates NOT NULL, so the insert fails and false is
      // returned.
      values.put(COLUMN_UUID, beacon.getProximityUUID());
      values.put(COLUMN_MAJOR, beacon.getMajor());
      values.put(COLUMN_MINOR, beacon.getMinor());

      long insertId = getWritableDatabase().insert(TABLE_NAME, null, values);

      boolean status = insertId != -1;

      Logger.v(TAG, "Adding iBeacon " + beacon + " [" + bounds.getMinLatitude() + ", " + bounds.getMinLongitude() + " - " + bounds.getMaxLatitude() + ", " + bounds.getMaxLongitude() + "] -> " + status);

      return status;
   }


   /**
    * Clear all locations.
    */
   public void clear()
   {
      ContentValues values = new ContentValues();

      // A null where clause deletes every row.
      getWritableDatabase().delete(TABLE_NAME, null, null);
   }

   /**
    * Delete a geofence by its identifier.
    * 
    * @param id
    *        The identifier.
    * @return The number of deleted entries.
    */
   public int deleteLocationById(String id)
   {
      // The id is bound as a parameter rather than placed in the SQL text. The call returns 0 when
      // no row matches.
      StringBuilder whereClause = new StringBuilder(COLUMN_LOCATION_ID + "=?");

      return getWritableDatabase().delete(TABLE_NAME, whereClause.toString(), new String[] { id });
   }

   /**
    * Find geofences that overlap with a given precomputed location boundary.
    * 
    * @param bounds
    *        The location boundary.
    * @return A valid cursor that needs to be disposed of by the called.
    */
   public LocationCursor findLocations(LocationUtil.LocationBounds bounds)
   {
      // A row matches when its rectangle overlaps bounds: on both axes its max exceeds the query
      // min and its min is below the query max. The inequalities are strict, so rectangles that
      // only touch at an edge are excluded.
      StringBuilder whereClause = new StringBuilder();

      // check if the geofence intersects with the boundary of the given location
      whereClause.append(COLUMN_MAX_LATITUDE + " > ? AND ");
      whereClause.append(COLUMN_MIN_LATITUDE + " < ? AND ");
      whereClause.append(COLUMN_MAX_LONGITUDE + " > ? AND ");
      whereClause.append(COLUMN_MIN_LONGITUDE + " < ?");

      // build the where parameters
      String[] whereParams = new String[4];
      // Parameter order must match the placeholders above: min latitude, max latitude, min
      // longitude, max longitude. The values are bound as text, but SQLite applies numeric
      // affinity when comparing them with the FLOAT columns, so the comparison is numeric.
      whereParams[0] = String.valueOf(bounds.getMinLatitude());
      whereParams[1] = String.valueOf(bounds.getMaxLatitude());
      whereParams[2] = String.valueOf(bounds.getMinLongitude());
      whereParams[3] = String.valueOf(bounds.getMaxLongitude());

      // Every query uses this same eight-column projection so that LocationCursor.getLocation
      // finds each column it reads.
      Cursor cursor = getReadableDatabase().query(TABLE_NAME,
            new String[] { COLUMN_LOCATION_ID, COLUMN_CENTER_LATITUDE, COLUMN_CENTER_LONGITUDE, COLUMN_RADIUS,
                  COLUMN_DWELL_TIME, COLUMN_UUID, COLUMN_MAJOR, COLUMN_MINOR }, whereClause.toString(), whereParams, null, null,
            null);
      // The cursor is returned on its first row. When nothing matches there is no current row, so
      // check getCount() before calling getLocation().
      cursor.moveToFirst();

      return new LocationCursor(cursor);
   }

   /**
    * Return all geofences.
    * 
    * @return A valid cursor that needs to be disposed of by the called.
    */
   public LocationCursor getAllLocations()
   {
      Cursor cursor = getReadableDatabase().query(TABLE_NAME,
            new String[] { COLUMN_LOCATION_ID, COLUMN_CENTER_LATITUDE, COLUMN_CENTER_LONGITUDE, COLUMN_RADIUS,
                  COLUMN_DWELL_TIME, COLUMN_UUID, COLUMN_MAJOR, COLUMN_MINOR }, null, null, null, null, null);
      cursor.moveToFirst();

      return new LocationCursor(cursor);
   }

   /**
    * Find a geofence by its identifier.
    * 
    * @param locationId
    *        The identifier.
    * @return A valid cursor that needs to be disposed of by the called.
    */
   public LocationCursor getLocation(String locationId)
   {
      StringBuilder whereClause = new StringBuilder(COLUMN_LOCATION_ID + " = ?");

      Cursor cursor = getReadableDatabase().query(TABLE_NAME,
            new String[] { COLUMN_LOCATION_ID, COLUMN_CENTER_LATITUDE, COLUMN_CENTER_LONGITUDE, COLUMN_RADIUS,
                  COLUMN_DWELL_TIME, COLUMN_UUID, COLUMN_MAJOR, COLUMN_MINOR }, whereClause.toString(), new String[] { locationId }, null, null, null);
      cursor.moveToFirst();

      return new LocationCursor(cursor);
   }

   /**
    * Find the locations with the given identifiers.
    * 
    * @param locationIds
    *        The identifiers.
    * @return A valid cursor that needs to be disposed of by the called.
    */
   public LocationCursor getLocations(Set<String> locationIds)
   {
      // The set must hold at least one id. The clause always starts with one placeholder and adds
      // one per extra id; for example, three ids give "IN (?,?,?)".
      String[] sldIds = (String[])locationIds.toArray(new String[locationIds.size()]);
      StringBuilder whereClause = new StringBuilder(COLUMN_LOCATION_ID + " IN (?");
      for (int i = 1; i < sldIds.length; i++)
      {
         whereClause.append(",?");
      }
      whereClause.append(")");

      Cursor cursor = getReadableDatabase().query(TABLE_NAME,
            new String[] { COLUMN_LOCATION_ID, COLUMN_CENTER_LATITUDE, COLUMN_CENTER_LONGITUDE, COLUMN_RADIUS,
                  COLUMN_DWELL_TIME, COLUMN_UUID, COLUMN_MAJOR, COLUMN_MINOR }, whereClause.toString(), sldIds, null, null, null);
      cursor.moveToFirst();

      return new LocationCursor(cursor);
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * android.database.sqlite.SQLiteOpenHelper#onCreate(android.database.sqlite.SQLiteDatabase)
    */
   @Override
   public void onCreate(SQLiteDatabase db)
   {
      // locationId is the primary key, which is why the add methods delete before inserting.
      String statementString = "CREATE TABLE IF NOT EXISTS \"" + TABLE_NAME + "\"(\"" + COLUMN_LOCATION_ID
            + "\" Text PRIMARY KEY, \"" + COLUMN_CENTER_LATITUDE + "\" FLOAT NOT NULL, \"" + COLUMN_CENTER_LONGITUDE
            + "\" FLOAT NOT NULL, \"" + COLUMN_MAX_LATITUDE + "\" FLOAT NOT NULL, \"" + COLUMN_MAX_LONGITUDE
            + "\" FLOAT NOT NULL, \"" + COLUMN_MIN_LATITUDE + "\" FLOAT NOT NULL, \"" + COLUMN_MIN_LONGITUDE
            + "\" FLOAT NOT NULL, \"" + COLUMN_RADIUS + "\" INTEGER NOT NULL," + "\"" + COLUMN_DWELL_TIME
            + "\" INTEGER NOT NULL," + "\"" + COLUMN_UUID + "\" Text NOT NULL, \"" + COLUMN_MAJOR
            + "\" INTEGER NOT NULL," + "\"" + COLUMN_MINOR + "\" INTEGER NOT NULL" + ");";

      Logger.v(TAG, statementString);
      db.execSQL(statementString);

      // One index per bound column serves the range comparisons in findLocations. CREATE INDEX has
      // no IF NOT EXISTS, which works because onCreate runs only on a new database.
      statementString = "CREATE INDEX \"minLatitudeIdx\" ON \"" + TABLE_NAME + "\"( \"" + COLUMN_MIN_LATITUDE
            + "\" ASC);";
      Logger.v(TAG, statementString);
      db.execSQL(statementString);

      statementString = "CREATE INDEX \"maxLatitudeIdx\" ON \"" + TABLE_NAME + "\"( \"" + COLUMN_MAX_LATITUDE
            + "\" ASC);";

      Logger.v(TAG, statementString);
      db.execSQL(statementString);

      statementString = "CREATE INDEX \"minLongitudeIdx\" ON \"" + TABLE_NAME + "\"( \"" + COLUMN_MIN_LONGITUDE
            + "\" ASC);";
      Logger.v(TAG, statementString);
      db.execSQL(statementString);

      statementString = "CREATE INDEX \"maxLongitudeIdx\" ON \"" + TABLE_NAME + "\"( \"" + COLUMN_MAX_LONGITUDE
            + "\" ASC);";
      Logger.v(TAG, statementString);
      db.execSQL(statementString);
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database.sqlite.SQLiteDatabase,
    * int, int)
    */
   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
   {
      // currently no upgrade necessary
   }

   /**
    * Update a geofence definition.
    * 
    * @param geofence
    *        The geofence with the ID and coordinates.
    * @param bounds
    *        The precomputed bounds of the geofence.
    * @return The number of updated rows.
    */
   public int updateGeofence(MceGeofence geofence, LocationUtil.LocationBounds bounds)
   {
      // Only an existing row is changed; an unknown id returns 0 and nothing is inserted. Writing
      // "" and -1 turns a row stored as an iBeacon into a geofence.
      String[] whereParams = { geofence.getId() };

      ContentValues values = new ContentValues();
      values.put(COLUMN_CENTER_LATITUDE, geofence.getLatitude());
      values.put(COLUMN_CENTER_LONGITUDE, geofence.getLongitude());
      values.put(COLUMN_MIN_LATITUDE, bounds.getMinLatitude());
      values.put(COLUMN_MIN_LONGITUDE, bounds.getMinLongitude());
      values.put(COLUMN_MAX_LATITUDE, bounds.getMaxLatitude());
      values.put(COLUMN_MAX_LONGITUDE, bounds.getMaxLongitude());
      values.put(COLUMN_RADIUS, geofence.getRadius());
      values.put(COLUMN_DWELL_TIME, geofence.getDwellTime());
      values.put(COLUMN_UUID, "");
      values.put(COLUMN_MAJOR, -1);
      values.put(COLUMN_MINOR, -1);

      int updateResult = getWritableDatabase().update(TABLE_NAME, values, COLUMN_LOCATION_ID + "=?", whereParams);

      Logger.v(TAG, "Updating geofence " + geofence.getId() + ", " + geofence.getLatitude() + ", " + geofence.getLongitude() + ", " + geofence.getRadius() + " [" + bounds.getMinLatitude() + ", " + bounds.getMinLongitude()
            + " - " + bounds.getMaxLatitude() + ", " + bounds.getMaxLongitude() + "] -> " + updateResult);

      return updateResult;
   }

   /**
    * Update an iBeacon definition.
    * 
    * @param beacon
    *        The iBeacon with the ID and coordinates.
    * @param bounds
    *        The precomputed bounds of the iBeacon.
    * @return The number of updated rows.
    */
   public int updateIBeacon(IBeacon beacon, LocationUtil.LocationBounds bounds)
   {
      // Returns 0 when the id is absent; unlike addIBeacon, nothing is inserted.
      String[] whereParams = { beacon.getId() };

      ContentValues values = new ContentValues();
      values.put(COLUMN_CENTER_LATITUDE, beacon.getLatitude());
      values.put(COLUMN_CENTER_LONGITUDE, beacon.getLongitude());
      values.put(COLUMN_MIN_LATITUDE, bounds.getMinLatitude());
      values.put(COLUMN_MIN_LONGITUDE, bounds.getMinLongitude());
      values.put(COLUMN_MAX_LATITUDE, bounds.getMaxLatitude());
      values.put(COLUMN_MAX_LONGITUDE, bounds.getMaxLongitude());
      values.put(COLUMN_RADIUS, beacon.getRadius());
      values.put(COLUMN_DWELL_TIME, beacon.getDwellTime());
      values.put(COLUMN_UUID, beacon.getProximityUUID());
      values.put(COLUMN_MAJOR, beacon.getMajor());
      values.put(COLUMN_MINOR, beacon.getMinor());

      int updateResult = getWritableDatabase().update(TABLE_NAME, values, COLUMN_LOCATION_ID + "=?", whereParams);

      Logger.v(TAG, "Updating iBeacon " + beacon + " [" + bounds.getMinLatitude() + ", " + bounds.getMinLongitude() + " - " + bounds.getMaxLatitude() + ", " + bounds.getMaxLongitude() + "] -> " + updateResult);

      return updateResult;
   }

   /**
    * This is an inner, non-static class, so each cursor holds a reference to its helper. Closing
    * it closes the wrapped cursor.
    */
   public class LocationCursor extends CursorWrapper
   {
      /**
       * @param cursor
       *        The cursor to wrap.
       */
      public LocationCursor(Cursor cursor)
      {
         super(cursor);
      }

      /**
       * Reads the current row, so the cursor must be on a row. Columns are found by name, so the
       * query must include all eight columns or getColumnIndex returns -1.
       */
      public MceLocation getLocation()
      {
         // get the column index once for efficiency
         int columnIndexGeofenceId = getColumnIndex(COLUMN_LOCATION_ID);
         int columnIndexCenterLatitude = getColumnIndex(COLUMN_CENTER_LATITUDE);
         int columnIndexCenterLongitude = getColumnIndex(COLUMN_CENTER_LONGITUDE);
         int columnIndexRadius = getColumnIndex(COLUMN_RADIUS);
         int columnIndexDwellTime = getColumnIndex(COLUMN_DWELL_TIME);
         int columnIndexUUID = getColumnIndex(COLUMN_UUID);
         int columnIndexMajor = getColumnIndex(COLUMN_MAJOR);
         int columnIndexMinor = getColumnIndex(COLUMN_MINOR);

         // get the values from the cursor by calling the appropriate method with the computed column index
         String locationId = getString(columnIndexGeofenceId);
         float centerLatitude = getFloat(columnIndexCenterLatitude);
         float centerLongitude = getFloat(columnIndexCenterLongitude);
         int radius = getInt(columnIndexRadius);
         int dwellTime = getInt(columnIndexDwellTime);
         String uuid = getString(columnIndexUUID);

         // uuid is NOT NULL in the schema, so it is never null here. Major and minor are read only
         // for iBeacons.
         if (uuid.length() > 0)
         {
            int major = getInt(columnIndexMajor);
            int minor = getInt(columnIndexMinor);

            // create and return an iBeacon object
            return new IBeacon(locationId, uuid, major, minor, centerLatitude, centerLongitude, dwellTime);
         }
         else
         {
            // create and return a geofence object
            return new MceGeofence(locationId, centerLatitude, centerLongitude, radius, dwellTime);
         }
      }
   }
}
