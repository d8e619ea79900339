/*
 * Maps one row of an operation's query to a place and a value. It has column annotations but no
 * table, and is read through its nested Access, which takes a row template instead of a table
 * template.
 */
package com.ibm.mce.sdk.location.cognitive;

import com.ibm.mce.sdk.util.db.Database;
import com.ibm.mce.sdk.util.db.DatabaseHelper;

/**
 * One row of an operation's query: a place and its value.
 */
public class OperationResult {

	@Database.Column(name = "place_id")
	private String placeId;

	@Database.Column(name = "value")
	private Double value;

	public OperationResult() {
	}

	public String getPlaceId() {
		return placeId;
	}

	public Number getValue() {
		// A missing value is reported as 0, so callers never receive null.
		return value != null ? value : Double.valueOf(0);
	}

	@Override
	public String toString() {
		return "OperationResult{placeId='" + placeId + "', value=" + value + "}";
	}

	/**
	 * Runs operation queries and reads their rows.
	 */
	public static class Access extends DatabaseHelper.ResultAccess<OperationResult> {
		public Access(DatabaseHelper dbHelper, Database.RowTemplate template) {
			super(dbHelper, template);
		}
	}
}
