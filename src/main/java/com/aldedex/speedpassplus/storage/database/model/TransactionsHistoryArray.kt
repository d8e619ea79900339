/*
 * Holds a nullable transaction list that outside code can read but not set.
 */
package com.aldedex.speedpassplus.storage.database.model

class TransactionsHistoryArray {
	var transactionsHistory: List<TransactionData>? = null
		private set
}
