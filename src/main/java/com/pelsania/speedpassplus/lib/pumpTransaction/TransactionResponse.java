/*
 * Callback for status requests: a parsed TransactionStatus, or an error string.
 */
package com.pelsania.speedpassplus.lib.pumpTransaction;

public abstract class TransactionResponse {

	public abstract void onSuccess(TransactionStatus transactionStatus);

	public abstract void onFailure(String errorString);
}
