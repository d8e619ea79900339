/*
 * Fetches the signed-in user's payment cards. A request carrying only a correlation id goes out as
 * GET_CARD_LIST, and on a success code the reply's data object is parsed into a
 * GetPaymentResponse. Each card is stamped with the email of the account stored in UserAccountDao,
 * and the list is written back through updateCards before the result is built. The result pairs
 * the card list with an error code string, and the list is null on every failure path.
 */
package com.aldedex.speedpassplus.domain.payment_methods

import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.GetPaymentResponse
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.aldedex.speedpassplus.domain.UseCase
import com.aldedex.speedpassplus.util.Constants
import com.aldedex.speedpassplus.util.WLUtilities
import com.aldedex.speedpassplus.util.getResponseCode
import com.google.gson.Gson
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

class PaymentListUseCase @Inject constructor(
    var exxonRepository: ExxonRepository,
    var userAccountDao: UserAccountDao,
    var userSpecificPreferences: UserSpecificPreferences
) : UseCase<Void?, Pair<List<PaymentCard>?, String?>>(), CoroutineScope {

    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override suspend fun execute(parameters: Void?): Pair<List<PaymentCard>?, String?> {
        val `data` = JSONObject()

        data.put(
            Constants.AppKeys.corRelationID,
            WLUtilities.generateCorrelationID(userSpecificPreferences.sessionToken)
        )

        val cards = exxonRepository.execute(RequestType.GET_CARD_LIST, data)

        // Parsing, the DAO read and the card write run on the Default dispatcher, away from the
        // caller's thread, while the network call above runs in the caller's context.
        return withContext(Dispatchers.Default) {
            if (cards.first != null) {
                Timber.d(cards.toString())
                val response = cards.first
                val responseCode = response?.responseJSON.getResponseCode()
                if (responseCode == ResponseCode.SUCCESS.value) {

                    val status = response?.responseJSON
                    val jsonObject = status?.get("data")
                    val getPaymentResponse =
                        Gson().fromJson(jsonObject.toString(), GetPaymentResponse::class.java)

                    val userInfo = userAccountDao.getUserAccountInfo()?.userInfo
                    // Requires a stored account with user info. If there is none, the !! throws
                    // NullPointerException and no cards are saved.
                    val userId = userInfo!!.email
                    getPaymentResponse.cardList.forEach {
                        it.userId = userId
                    }
                    // Cards are saved before the inner response code is checked. So a reply whose
                    // outer code is success but whose inner code is not still replaces the stored
                    // cards.
                    userAccountDao.updateCards(getPaymentResponse.cardList)

                    if (getPaymentResponse != null) {
                        // The inner code is a string, so it is converted to Int for the comparison
                        // with SUCCESS. On a mismatch the string itself is returned as the error.
                        if (getPaymentResponse.responseCode?.toInt() == ResponseCode.SUCCESS.value) {
                            Pair(getPaymentResponse.cardList.toList(), null)
                        } else {
                            Pair(null, getPaymentResponse.responseCode!!)
                        }
                    } else {
                        Pair(null, responseCode.toString())
                    }
                } else {
                    Pair(null, responseCode.toString())
                }

            } else {
                if (cards.second != null) {
                    Pair(null, (cards.second as ServiceFailResponse).errorCode.name)
                } else {
                    Pair(null, ResponseCode.UNKNOW_RESPONSECODE.value.toString())
                }
            }
        }
    }
}
