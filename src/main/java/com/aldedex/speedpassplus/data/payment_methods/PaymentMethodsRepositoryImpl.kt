/*
 * Keeps payment cards in step between a local store and a remote service, running each call on the
 * IO dispatcher. Reads use only the local source. Changes go to the remote source first and reach
 * the local store only if they succeed.
 */
package com.aldedex.speedpassplus.data.payment_methods

import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.injection.application.LocalPaymentMethodsDataSource
import com.aldedex.speedpassplus.injection.application.RemotePaymentMethodsDataSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class PaymentMethodsRepositoryImpl
@Inject constructor(
    @LocalPaymentMethodsDataSource internal val localDataSource: PaymentMethodsDataSource,
    @RemotePaymentMethodsDataSource internal val remoteDataSource: PaymentMethodsDataSource
): PaymentMethodsRepository {

    override suspend fun getPaymentMethods() = withContext(Dispatchers.IO) {
        localDataSource.getPaymentMethods()
    }

    override suspend fun delete(card: PaymentCard) = withContext(Dispatchers.IO) {
        val deleteResult = remoteDataSource.delete(card)
        // A failed remote delete is returned as is, and the local store is left unchanged.
        if (!deleteResult.first) return@withContext deleteResult

        val freshPayment = remoteDataSource.fetchPaymentMethods()
        // A null card list becomes a failure that keeps the remote's second value.
        val cards = freshPayment.first ?: return@withContext Pair(false, freshPayment.second)
        localDataSource.updatePaymentMethods(cards)
        makeNewDefaultIfNeeded(card, cards)
        Pair(true, freshPayment.second)
    }

    override suspend fun isWalletDefault() = withContext(Dispatchers.IO) {
        localDataSource.isWalletDefault()
    }

    override suspend fun makeDefault(card: PaymentCard) = withContext(Dispatchers.IO) {
        val result = remoteDataSource.makeDefault(card)
        if (result.first) localDataSource.makeDefault(card)
        result
    }

    override suspend fun updateCard(card: PaymentCard) {
        withContext(Dispatchers.IO, PaymentMethodsRepositoryImplReplaceCardTask(this, card))
    }

    private suspend fun makeNewDefaultIfNeeded(card: PaymentCard, cards: List<PaymentCard>) {
        if (shouldMakeNewDefault(card, cards)) {
            getPaymentMethods().firstOrNull { it.isDefault }?.let {
                makeDefault(it)
            }
        }
    }

    // An empty list also passes all(), so deleting the last default card returns true here.
    private fun shouldMakeNewDefault(card: PaymentCard, cards: List<PaymentCard>) =
        card.isDefault && cards.all { it.isUnverifiedChecking }
}
