/*
 * Requests a smart card application from the remote repository and publishes the outcome on the
 * inherited result stream as a response code paired with an optional result. On success, the
 * application details and the top-level env and returnPage fields are read into a
 * SmartCardApplicationResult. Any other server code, transport failure, empty body or malformed
 * JSON posts a code with a null result. Callers observe result rather than a return value.
 */
package com.aldedex.speedpassplus.domain.promotion.apply_buy

import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode.UNKNOW_RESPONSECODE
import com.aldedex.speedpassplus.domain.LiveDataUseCase
import com.aldedex.speedpassplus.util.WLUtilities.getIBMResponseCode
import com.aldedex.speedpassplus.util.getResponseCode
import org.json.JSONException
import javax.inject.Inject

class ApplyForSmartCardUseCase @Inject constructor(
    var exxonRepository: ExxonRepository
) : LiveDataUseCase<Unit, Pair<ResponseCode, SmartCardApplicationResult?>>() {

    override suspend fun execute(params: Unit) {
        // The repository answers with a pair whose first slot holds a response and whose second
        // holds a failure. The first slot is checked first, so a response wins when both are set.
        val response = exxonRepository.execute(RequestType.APPLY_SMART_CARD)

        when {
            response.first != null -> {
                val responseJSON = response.first?.responseJSON

                responseJSON?.let {
                    try {
                        getResponseCode(it)?.let { code ->
                            if (code == ResponseCode.SUCCESS.value) {
                                // A missing key or a wrongly typed value, such as a non-boolean
                                // showPromoRowAtHomeScreen, throws JSONException. That exception
                                // is caught below, so a partially built result is never posted.
                                it.getJSONObject("data").apply {
                                    // Application details sit under data.application
                                    val applicationJSON = getJSONObject("application")

                                    result.postValue(
                                        Pair(
                                            ResponseCode.SUCCESS,
                                            SmartCardApplicationResult(
                                                auId = applicationJSON.getString("auid"),
                                                showAtHomeScreen = applicationJSON.getBoolean(
                                                    "showPromoRowAtHomeScreen"
                                                ),
                                                environment = getString("env"),
                                                returnPage = getString("returnPage")
                                            )
                                        )
                                    )
                                }
                            } else {
                                // Server codes other than success are mapped through
                                // getIBMResponseCode from their string form.
                                result.postValue(
                                    Pair(
                                        getIBMResponseCode(code.toString()),
                                        null
                                    )
                                )
                            }
                        }
                    } catch (e: JSONException) {
                        // Parsing error
                        result.postValue(Pair(UNKNOW_RESPONSECODE, null))
                    }

                } ?: run {
                    // No response body
                    result.postValue(Pair(UNKNOW_RESPONSECODE, null))
                }
            }
            response.second != null -> {
                val fail = response.second
                // fail is non-null in this branch, but a null errorCode becomes the text "null"
                // before mapping.
                result.postValue(Pair(getIBMResponseCode(fail?.errorCode.toString()), null))
            }
            else -> {
                // Neither a response nor a failure
                result.postValue(Pair(UNKNOW_RESPONSECODE, null))
            }
        }
    }

}
