/*
 * Callback pair for fetched receipt HTML or a failure code.
 */
package com.pelsania.speedpassplus.lib.history;

public abstract class TransactionReceiptResponse {

	public abstract void onSuccess (String receiptHTML);
	public abstract void onFailure (String responseCode);
}
