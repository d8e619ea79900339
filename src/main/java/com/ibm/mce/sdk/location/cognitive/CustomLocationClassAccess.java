/*
 * Database access for custom locations, built on the generic class access; it adds one query that
 * keeps only rows whose place_id is set.
 */
package com.ibm.mce.sdk.location.cognitive;

import com.ibm.mce.sdk.util.db.Database.TableTemplate;
import com.ibm.mce.sdk.util.db.DatabaseHelper;

import java.util.List;

/**
 * Reads and writes custom locations.
 */
public class CustomLocationClassAccess extends DatabaseHelper.ClassAccess<CustomLocation> {

	public CustomLocationClassAccess(DatabaseHelper dbHelper, TableTemplate template) {
		super(dbHelper, template);
	}

	/**
	 * @return the custom locations that have a place (the others can't be watched yet)
	 */
	public List<CustomLocation> getActiveCustomLocations() {
		// No selection arguments and no ordering are given, so the order of the returned rows is
		// not fixed.
		return getAll("place_id IS NOT NULL", null, null);
	}
}
