/*
 * Holds loyalty transactions with a total size and a next page number.
 */
package com.aldedex.speedpassplus.storage.database.model

data class DTOLoyaltyHistory(val totalSize: Int?, val nextPageNumber: Int?, val transactions: List<DTOLoyaltyHistoryItem>?)
