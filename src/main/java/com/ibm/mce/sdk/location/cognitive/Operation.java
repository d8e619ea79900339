/*
 * Stores a named operation row whose two query texts are kept exactly as given. The name is the
 * row's id, so a second operation with the same name refers to the same row.
 */
package com.ibm.mce.sdk.location.cognitive;

import com.ibm.mce.sdk.util.db.Database;

/**
 * A measure computed over the visits: a query giving one value per place (columns place_id,
 * value), and an optional query giving the divisor the values are divided by.
 */
@Database.Table(name = "operation")
public class Operation {

	@Database.Column(name = "name", id = true)
	private String name;

	/**
	 * Its rows must supply place_id and value, the columns OperationResult reads.
	 */
	@Database.Column(name = "map_reduce_sql")
	private String mapReduceSql;

	@Database.Column(name = "divisor_sql")
	private String divisorSql;

	public Operation() {
	}

	public Operation(String name, String mapReduceSql, String divisorSql) {
		this.name = name;
		this.mapReduceSql = mapReduceSql;
		this.divisorSql = divisorSql;
	}

	public String getName() {
		return name;
	}

	public String getMapReduceSql() {
		return mapReduceSql;
	}

	public String getDivisorSql() {
		return divisorSql;
	}

	@Override
	public String toString() {
		return "Operation{name='" + name + "'}";
	}
}
