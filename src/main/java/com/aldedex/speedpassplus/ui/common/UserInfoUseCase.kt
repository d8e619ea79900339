/*
 * Requests the user's account info and logs out through the login repository, then passes each
 * result to a separate handler object that runs on a background dispatcher. The user-info handler
 * is given this instance along with the raw repository response. The email property must be
 * assigned before announcements are saved, because saving stamps it onto each announcement.
 */
package com.aldedex.speedpassplus.ui.common

import android.content.Context
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.remote.loginrepository.LoginRepository
import com.aldedex.speedpassplus.data.remote.model.Announcement
import com.aldedex.speedpassplus.data.remote.model.UserAccountInfo
import com.aldedex.speedpassplus.domain.firstTimeRC.UpdateFirstTimeRcUseCase
import com.aldedex.speedpassplus.util.Constants
import com.aldedex.speedpassplus.util.WLUtilities
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import org.json.JSONObject

class UserInfoUseCase @Inject constructor(
    private val loginRepository: LoginRepository,

    internal var userAccountDao: UserAccountDao,

    internal var updateFirstTimeRcUseCase: UpdateFirstTimeRcUseCase,

    internal var deviceSpecificPreferences: DeviceSpecificPreferences,

    internal var context: Context,

    internal var mixPanelAnalytics: MixPanelAnalytics,

) : CoroutineScope {
    /**
     * A single Job backs every coroutine launched in this scope on the main dispatcher.
     */
    private var job = Job()
    public override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var email: String

    suspend fun getUserInfo(): Pair<UserAccountInfo?, String?> {
        val requestJson = JSONObject()
        // The request asks for 3 transactions and sends the device's GMT offset.
        requestJson.put(Constants.AppKeys.NUM_TRANSACTIONS, 3)
        requestJson.put("deviceTimeZone", WLUtilities.getOffsetFromGMT())
        val pair = loginRepository.getUserInfo(requestJson)
        // Parsing the response happens on the IO dispatcher, off the main thread.
        return withContext(Dispatchers.IO) { UserInfoUseCaseGetUserInfoResponseHandler(this@UserInfoUseCase, pair).invoke(this) }
    }

    // Only the first announcement not already saved is added to the stored list.
    internal fun readAndSaveAnnouncements(announcements: List<Announcement>) {
        val currentSavedAnnouncements = deviceSpecificPreferences.announcements
        val currentSavedAnnoucementsMutableList = currentSavedAnnouncements.toMutableList()
        for (announcement in announcements) {
            announcement.email = email
        }
        // The membership check runs after the email is stamped. For example, saved [A] plus
        // incoming [A, B, C] gives [A, B]. An empty incoming list saves the stored list unchanged.
        val firstUnseen = announcements.firstOrNull { it !in currentSavedAnnoucementsMutableList }
        if (firstUnseen != null) {
            currentSavedAnnoucementsMutableList += firstUnseen
        }
        deviceSpecificPreferences.saveAnnouncements(currentSavedAnnoucementsMutableList)
    }

    /**
     * A null response or a non-numeric code such as "abc" gives -1, while "200" gives 200. A
     * response with no "data" object makes getJSONObject throw.
     */
    internal fun getResponseCode(jsonResponse: JSONObject?): Int {
        return jsonResponse?.getJSONObject("data")
            ?.getString("responseCode")?.toIntOrNull() ?: -1
    }

    suspend fun logOut(): Pair<Boolean, String?>  {
        loginRepository.logOut(JSONObject())
        // The returned pair comes only from the handler; the repository call's result is not read.
        return withContext(Dispatchers.Default) { UserInfoUseCaseLogOutHandler().invoke(this) }
    }


}
