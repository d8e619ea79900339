/*
 * Decodes the vault-card service result and, on success, stores the new card locally before
 * returning it. Unlike the other payment handlers, it takes a typed input pair, so no casts are
 * needed. The whole response JSON is parsed as GetVaultCardResponseObject, whose data field
 * carries both the payload's code and the card. The local card list is read, changed and written
 * back inside invoke, so callers get the pair only after the store is updated.
 */
package com.aldedex.speedpassplus.ui.payment_method

import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.GetVaultCardResponseObject
import com.aldedex.speedpassplus.util.getResponseCode
import com.google.gson.Gson
import com.worklight.wlclient.api.WLResponse
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Turns a service call result into a pair of the vaulted card and an error code string, where
 * exactly one side is non-null.
 */
internal class PaymentMethodUseCaseVaultCardResponseHandler(
    private val useCase: PaymentMethodUseCase,
    private val response: Pair<WLResponse?, ServiceFailResponse?>,
    private val email: String
) : suspend (CoroutineScope) -> Pair<PaymentCard?, String?> {

    override suspend fun invoke(scope: CoroutineScope): Pair<PaymentCard?, String?> =
        when {
            // A present response takes priority over a failure object, even if both are set.
            response.first != null -> {
                Timber.d(response.toString())
                val res = response.first

                // getResponseCode is called here as an extension on a possibly null JSON object.
                val responseCode: Int = res?.responseJSON.getResponseCode()
                val responseString = res?.responseJSON.toString()
                when (responseCode) {
                    ResponseCode.SUCCESS.value -> {
                        Gson().fromJson(
                            responseString,
                            GetVaultCardResponseObject::class.java
                        )?.data?.run {
                            // The HTTP-level code can be success while the payload's own code
                            // reports failure, so both are checked.
                            if (this.responseCode == null || this.responseCode!!.toInt() != ResponseCode.SUCCESS.value)
                                Pair(null, this.responseCode)
                            else {
                                // Tags the card with the account email before it is stored
                                // locally.
                                cardDetail?.userId = email
                                // The newly vaulted card goes to the front of the stored card list
                                val newUserCards = useCase.accountDao.getUserCards().toMutableList()
                                // The card is prepended, so it ends up first in the stored list.
                                newUserCards.add(0, cardDetail!!)
                                useCase.accountDao.updateCards(newUserCards)
                                Pair(cardDetail, null)
                            }
                        } ?: throw NullPointerException()
                    }
                    else -> Pair(null, responseCode.toString())
                }
            }
            // Neither side set falls through to the unknown-code result below.
            response.second != null -> Pair(null, response.second!!.errorCode.name)
            else -> Pair(null, ResponseCode.UNKNOW_RESPONSECODE.value.toString())
        }
}
