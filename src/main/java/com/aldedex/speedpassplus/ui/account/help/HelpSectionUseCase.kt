/*
 * Fetches the FAQ list from the help repository and reduces its result to a pair: either a
 * non-empty FAQ list with a null error, or a null list with an error string. The repository call
 * runs on the caller's dispatcher, and the JSON is unpacked afterwards on the default dispatcher.
 */
package com.aldedex.speedpassplus.ui.account.help

import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.helprepository.HelpSectionRepository
import com.aldedex.speedpassplus.data.remote.model.Faq
import com.aldedex.speedpassplus.util.Constants
import com.aldedex.speedpassplus.util.getResponseCode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

class HelpSectionUseCase @Inject constructor(var helpSectionRepository: HelpSectionRepository) {

    suspend fun getFaqsList(): Pair<ArrayList<Faq>?, String?> {
        val request = JSONObject()
        request.put(Constants.AppKeys.copy_Version, "4.2.0")
        val response = helpSectionRepository.getFaqs(request)
        // Response parsing runs off the caller's dispatcher
        return withContext(Dispatchers.Default) {
            // The success branch is checked first, so a failure value is ignored whenever a
            // success value is also present.
            val (success, failure) = response
            when {
                (success != null) -> {
                    Timber.d(response.toString())
                    val responseCode = success.responseJSON.getResponseCode()
                    if (responseCode == ResponseCode.SUCCESS.value) {
                        // org.json throws JSONException if "data" or "faqs" is absent, and it
                        // propagates out of this suspend call.
                        val jsonArray = success.responseJSON!!.getJSONObject("data").getJSONArray("faqs")
                        val faqsArrayList = Gson().fromJson<ArrayList<Faq>>(jsonArray.toString(), object : TypeToken<List<Faq?>?>() {}.type)
                        // A successful but empty list is still reported as an error, carrying the
                        // server's success code as the error string.
                        if (faqsArrayList.isNotEmpty()) {
                            return@withContext Pair(faqsArrayList, null)
                        } else {
                            return@withContext Pair(null, responseCode.toString())
                        }
                    } else {
                        return@withContext Pair(null, responseCode.toString())
                    }
                }
                (failure != null) -> {
                    // This branch reports the enum name, while the others report a numeric code as
                    // text, so callers receive two different error formats.
                    val errorCode = failure.errorCode.name
                    return@withContext Pair(null, errorCode)
                }
                else -> {
                    return@withContext Pair(null, ResponseCode.UNKNOW_RESPONSECODE.value.toString())
                }
            }
        }
    }
}
