/*
 * Loads the first three stored transactions and all stored car wash codes on the IO dispatcher. It
 * then gives each transaction the code of its matching wash, if one exists, and posts the list to
 * paymentHistoryList. The CoroutineScope argument is never used.
 */
package com.aldedex.speedpassplus.ui.account

import com.aldedex.speedpassplus.data.remote.model.CarWashCodes
import com.aldedex.speedpassplus.data.remote.model.TransactionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AccountViewModelGetPaymentHistoryListClosure(
    private val viewModel: AccountViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var transactions: List<TransactionData> = listOf()
        var carWash: List<CarWashCodes> = listOf()
        withContext(Dispatchers.IO) {
            // take(3) keeps the first three transactions in the order the DAO returns them. A
            // shorter list is kept whole.
            transactions = viewModel.userAccountDao.getUserTransaction().take(3)
            carWash = viewModel.userAccountDao.getUserLastCarWashCodes()
        }
        // Runs after withContext returns, and changes the transaction objects in place. When no
        // wash matches, carWash is left unchanged.
        transactions.forEach { transaction ->
            viewModel.findMatchingCarWash(transaction, carWash)
                ?.let { transaction.carWash = it.washCode }
        }
        // postValue can be called from any thread, so the caller's dispatcher does not matter.
        viewModel.paymentHistoryList.postValue(transactions)
    }
}
