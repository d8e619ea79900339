/*
 * Wraps the login repository's fingerprint enable and disable calls and turns each reply into a
 * pair of result and error code. Each method builds a JSON request, awaits the repository, then
 * reads the response code on Dispatchers.Default. A success code fills the first element; any
 * other code, a service failure's error name, or the unknown-response name when both sides are
 * null fills the second. Callers check which side of the returned pair is non-null.
 */
package com.aldedex.speedpassplus.ui.account

import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.loginrepository.LoginRepository
import com.aldedex.speedpassplus.data.remote.model.BioToken
import com.aldedex.speedpassplus.data.remote.model.BioTokenResponse
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class FingerprintUseCase @Inject constructor(var loginRepository: LoginRepository) :
    CoroutineScope {

    private var job: Job = Job()

    /**
     * The scope's context joins the class's own job with the main dispatcher, so anything launched
     * in it runs on the main thread under that job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    suspend fun enableFingerprint(): Pair<BioToken?, String?> {

        val json = JSONObject()
        val responsePair = loginRepository.enableFingerprint(json)

        // The response is parsed off the caller's dispatcher
        return withContext(Dispatchers.Default) {
            if (responsePair.first != null) {
                // The response carries the bio token, so only its arrival is logged
                Timber.d("enableFingerprint response received")
                val data = responsePair.first?.responseJSON.toString()
                val dataResponseCode = loginRepository.getResponseCode(responsePair.first?.responseJSON)

                // The whole reply is parsed into BioTokenResponse before the code is checked, so
                // this parse also runs for non-success replies.
                val response = Gson().fromJson(data, BioTokenResponse::class.java)

                if (dataResponseCode == ResponseCode.SUCCESS.value ) {
                    // On success the token in data is required, and a success reply without it
                    // throws here.
                    Pair(response.data!!, null)
                } else {
                    Pair(null, dataResponseCode.toString())
                }
            } else if (responsePair.second != null) {
                // The second element is cast to ServiceFailResponse, and its error code's enum
                // name becomes the error string.
                Pair(null, (responsePair.second as ServiceFailResponse).errorCode.name)
            } else {
                Pair(null, ResponseCode.UNKNOW_RESPONSECODE.name)
            }
        }
    }

    suspend fun disableFingerprint(bioToken: String): Pair<String?, String?> {
        val json = JSONObject()
        // The token being revoked is sent under the bioToken key.
        json.put("bioToken", bioToken)

        val responsePair = loginRepository.disableTouchID(json)

        return withContext(Dispatchers.Default) {
            if (responsePair.first != null) {
                Timber.d(responsePair.toString())
                responsePair.first?.responseJSON.toString()
                val dataResponseCode = loginRepository.getResponseCode(responsePair.first?.responseJSON)

                if (dataResponseCode == ResponseCode.SUCCESS.value) {
                    // With no payload to return, success hands back the response code's text as
                    // the first element.
                    Pair(dataResponseCode.toString(), null)
                } else {
                    Pair(null, dataResponseCode.toString())
                }
            } else if (responsePair.second != null) {
                Pair(null, (responsePair.second as ServiceFailResponse).errorCode.name)
            } else {
                Pair(null, ResponseCode.UNKNOW_RESPONSECODE.name)
            }
        }
    }
}
