/*
 * Fetches the payment cards from PaymentMethodsRepository on the IO dispatcher, so a suspend
 * caller on the main thread is not blocked. A null list from the repository is returned unchanged.
 */
package com.aldedex.speedpassplus.domain.payment_methods

import com.aldedex.speedpassplus.data.payment_methods.PaymentMethodsRepository
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.domain.UseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetPaymentMethodsUseCase @Inject constructor(
    private var paymentMethodsRepository: PaymentMethodsRepository
): UseCase<Unit, List<PaymentCard>?>() {

    override suspend fun execute(params: Unit): List<PaymentCard>?  {
        return withContext(Dispatchers.IO) {
            paymentMethodsRepository.getPaymentMethods()
        }
    }
}
