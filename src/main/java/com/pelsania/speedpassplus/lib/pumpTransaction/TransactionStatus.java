/*
 * Transaction states from the status request, each tied to the string the server sends.
 */
package com.pelsania.speedpassplus.lib.pumpTransaction;

public enum TransactionStatus {
	PumpAuthorized("None"), FuelStart("FUEL_START"), TransactionCancelled("TRANSACTION_CANCEL"), TransactionComplete("TRANSACTION_COMPLETE");

	private TransactionStatus(String name){
		this.name = name;
	}

	/**
	 * Matches case-insensitively, so "fuel_start" gives FuelStart; null or unmatched input gives
	 * PumpAuthorized.
	 */
	public static TransactionStatus getTransactionStatus(String name){
		if (name != null) {
			for (TransactionStatus transactionStatus : TransactionStatus
					.values()) {
				if (transactionStatus.name.equalsIgnoreCase(name)) {
					return transactionStatus;
				}
			}
		}
		return PumpAuthorized;
	}

	private String name;
}
