/*
 * Carries a single taskId marked @Property. The no-argument constructor leaves it null, the other
 * sets it, and nothing changes it afterwards.
 */
package com.ibm.mce.sdk.beacons;

import com.ibm.mce.sdk.util.property.Property;

/**
 * The parameter of a bluetooth scan job: the id of the scan it belongs to (only the current scan's
 * jobs run).
 */
public class MceBluetoothScanTaskProperties {

	@Property
	private String taskId;

	public MceBluetoothScanTaskProperties() {
	}

	public MceBluetoothScanTaskProperties(String taskId) {
		this.taskId = taskId;
	}

	public String getTaskId() {
		return taskId;
	}
}
