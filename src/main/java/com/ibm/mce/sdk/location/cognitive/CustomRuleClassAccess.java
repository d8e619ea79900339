/*
 * Database access for custom location rules; it adds nothing to the generic class access it
 * extends.
 */
package com.ibm.mce.sdk.location.cognitive;

import com.ibm.mce.sdk.util.db.Database.TableTemplate;
import com.ibm.mce.sdk.util.db.DatabaseHelper;

/**
 * Reads and writes custom location rules.
 */
public class CustomRuleClassAccess extends DatabaseHelper.ClassAccess<CustomRule> {

	public CustomRuleClassAccess(DatabaseHelper dbHelper, TableTemplate template) {
		super(dbHelper, template);
	}
}
