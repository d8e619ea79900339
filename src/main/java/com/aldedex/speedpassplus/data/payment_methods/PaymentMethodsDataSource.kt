/*
 * Declares suspend operations for payment cards: reading, fetching and storing the list, making a
 * card default, deleting one, and asking whether a wallet is default.
 */
package com.aldedex.speedpassplus.data.payment_methods

import com.aldedex.speedpassplus.data.remote.model.PaymentCard

interface PaymentMethodsDataSource {

    suspend fun getPaymentMethods(): List<PaymentCard>

    suspend fun fetchPaymentMethods(): Pair<List<PaymentCard>?, String?>

    suspend fun updatePaymentMethods(cards: List<PaymentCard>)

    suspend fun makeDefault(card: PaymentCard): Pair<Boolean, String?>

    suspend fun delete(card: PaymentCard): Pair<Boolean, String?>

    suspend fun isWalletDefault(): Boolean
}
