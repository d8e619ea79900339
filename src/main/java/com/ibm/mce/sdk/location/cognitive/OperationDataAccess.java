/*
 * Database access for operations; it adds nothing to the generic class access, so operations are
 * read and written by their name, which is their id.
 */
package com.ibm.mce.sdk.location.cognitive;

import com.ibm.mce.sdk.util.db.Database.TableTemplate;
import com.ibm.mce.sdk.util.db.DatabaseHelper;

/**
 * Reads and writes the operations computed over the visits.
 */
public class OperationDataAccess extends DatabaseHelper.ClassAccess<Operation> {

	public OperationDataAccess(DatabaseHelper dbHelper, TableTemplate template) {
		super(dbHelper, template);
	}
}
