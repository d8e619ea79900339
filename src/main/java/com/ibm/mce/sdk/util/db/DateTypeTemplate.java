/*
 * Column mapping for dates through DatabaseHelper.TypeTemplate; for example, new Date(1500) is
 * stored as 1500 and read back as an equal Date.
 */
package com.ibm.mce.sdk.util.db;

import java.util.Date;

/**
 * Keeps a Date column as its milliseconds since the epoch (INTEGER); null stays null.
 */
public class DateTypeTemplate implements DatabaseHelper.TypeTemplate<Date, Long> {

	@Override
	public String getColumnType() {
		return "INTEGER";
	}

	@Override
	public Long toDbValue(Date val) {
		return val != null ? val.getTime() : null;
	}

	@Override
	public Date fromDbValue(Long val) {
		return val != null ? new Date(val) : null;
	}
}
