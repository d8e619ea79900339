/*
 * Hands the tapped receipt row's transaction data to whoever listens for it.
 */
package com.pelsania.speedpassplus.adapters;

import com.pelsania.speedpassplus.lib.history.TransactionData;

public interface TransactionReceiptCallback {
    void setValue(TransactionData historyData);
}
