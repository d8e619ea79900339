/*
 * Implements a suspend function type over CoroutineScope so an instance can run directly as a
 * coroutine body; the scope argument is ignored.
 */
package com.aldedex.speedpassplus.data.payment_methods

import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import kotlinx.coroutines.CoroutineScope

// Replaces the stored card with the same muid and drops wallet entries before saving the list again
internal class PaymentMethodsRepositoryImplReplaceCardTask(
    private val repository: PaymentMethodsRepositoryImpl,
    private val card: PaymentCard
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs as a coroutine body; the read and the write are not atomic, so a concurrent write in
     * between is overwritten.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val paymentMethods = repository.localDataSource.getPaymentMethods()
        // Wallet entries are dropped before the match, so a wallet entry with this muid is removed
        // rather than replaced.
        val cards = paymentMethods
            .filter { !it.isWallet }
            .map { if (it.muid == card.muid) card else it }
        // Every entry with the muid is replaced, so two matching entries become two copies of the
        // card; with no match the list is saved as filtered.
        repository.localDataSource.updatePaymentMethods(cards)
    }
}
