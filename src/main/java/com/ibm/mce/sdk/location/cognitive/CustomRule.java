/*
 * Holds one stored rule row and decides through isMet whether a value passes it. The comparison is
 * chosen from the operation text on every call, so a rule with an unknown operation is still
 * stored but is never met.
 */
package com.ibm.mce.sdk.location.cognitive;

import com.ibm.mce.sdk.util.db.Database;

/**
 * One rule of a custom location: an operation's value at a place (name) compared with a
 * threshold; a place that meets the rule gains the rule's delta in score.
 */
@Database.Table(name = "custom_rule")
public class CustomRule {

	/**
	 * Indexed, so selecting the rules of one location need not scan the whole table.
	 */
	@Database.Column(name = "location_id", index = Database.Column.ASC_INDEX)
	private String locationId;

	@Database.Column(name = "name")
	private String name;

	@Database.Column(name = "threshold")
	private double threshold;

	@Database.Column(name = "operation")
	private String operation;

	@Database.Column(name = "delta")
	private double delta;

	public CustomRule() {
	}

	public CustomRule(String locationId, String name, double threshold, String operation, double delta) {
		this.locationId = locationId;
		this.name = name;
		this.threshold = threshold;
		this.operation = operation;
		this.delta = delta;
	}

	public String getLocationId() {
		return locationId;
	}

	public String getName() {
		return name;
	}

	public double getThreshold() {
		return threshold;
	}

	public String getOperation() {
		return operation;
	}

	public double getDelta() {
		return delta;
	}

	/**
	 * @return whether the value meets the rule ("gt"/">", "gte"/">=", "lt"/"<", "lte"/"<=",
	 *         "eq"/"=")
	 */
	public boolean isMet(double value) {
		// The operation is trimmed and lower-cased first, so " GTE " and ">=" select the same
		// test. A null operation becomes the empty text and falls through to false.
		String op = operation != null ? operation.trim().toLowerCase() : "";
		if (op.equals("gt") || op.equals(">")) {
			return value > threshold;
		}
		if (op.equals("gte") || op.equals("ge") || op.equals(">=")) {
			return value >= threshold;
		}
		if (op.equals("lt") || op.equals("<")) {
			return value < threshold;
		}
		if (op.equals("lte") || op.equals("le") || op.equals("<=")) {
			return value <= threshold;
		}
		// Exact double equality: a value of 2.0000001 does not meet "eq" with a threshold of 2.
		if (op.equals("eq") || op.equals("=") || op.equals("==")) {
			return value == threshold;
		}
		// Any other operation text, e.g. "between", is never met.
		return false;
	}

	@Override
	public String toString() {
		return "CustomRule{" + name + " " + operation + " " + threshold + " -> " + delta + "}";
	}
}
