/*
 * Declares suspend card operations for callers: listing cards, updating one, making one default or
 * deleting it, and checking whether a wallet is default.
 */
package com.aldedex.speedpassplus.data.payment_methods

import com.aldedex.speedpassplus.data.remote.model.PaymentCard

interface PaymentMethodsRepository {

    suspend fun getPaymentMethods(): List<PaymentCard>

    suspend fun makeDefault(card: PaymentCard): Pair<Boolean, String?>

    suspend fun updateCard(card: PaymentCard)

    suspend fun delete(card: PaymentCard): Pair<Boolean, String?>

    suspend fun isWalletDefault(): Boolean
}
