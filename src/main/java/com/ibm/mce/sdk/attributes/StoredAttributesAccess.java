/*
 * Adds nothing to DatabaseHelper.ClassAccess: it fixes the row type to StoredAttribute and uses
 * whatever helper and table template the caller passes.
 */
package com.ibm.mce.sdk.attributes;

import com.ibm.mce.sdk.util.db.Database.TableTemplate;
import com.ibm.mce.sdk.util.db.DatabaseHelper;

/**
 * Reads and writes the rows of the stored attributes table (the last value the server accepted
 * for each attribute key).
 */
public class StoredAttributesAccess extends DatabaseHelper.ClassAccess<StoredAttributeDatabase.StoredAttribute> {

	public StoredAttributesAccess(DatabaseHelper dbHelper, TableTemplate template) {
		super(dbHelper, template);
	}
}
