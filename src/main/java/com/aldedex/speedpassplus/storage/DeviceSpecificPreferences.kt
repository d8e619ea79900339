/*
 * Stores per-device app data in two private SharedPreferences files: the device file and a
 * separate "rememberBucket" that holds only the remembered email. Objects are saved as Gson JSON
 * strings. Bio tokens and reward models are keyed by a prefix plus the cuid, so each account keeps
 * its own copy. Every write uses apply(), so a read made right after a save sees the new value in
 * memory before it reaches disk.
 */
package com.aldedex.speedpassplus.storage

import android.content.Context
import android.content.SharedPreferences
import com.aldedex.speedpassplus.pojos.SignInRequest
import com.aldedex.speedpassplus.pojos.SignUpRequestData
import com.aldedex.speedpassplus.data.remote.model.Announcement
import com.aldedex.speedpassplus.pojos.model.RewardModel
import com.aldedex.speedpassplus.ui.login.fingerprint.BiometricHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DeviceSpecificPreferences(context: Context) {

    val devicePreferences: SharedPreferences

    val rememberPreferences: SharedPreferences

    init {
        devicePreferences = context.getSharedPreferences(DEVICE_PREFERENCES, Context.MODE_PRIVATE)
        rememberPreferences = context.getSharedPreferences("rememberBucket",
                Context.MODE_PRIVATE)
    }


    fun saveBioToken(bioToken: String?, cuid: String?) {
        val editor = devicePreferences.edit()
        // The key is the prefix joined to the cuid, so "abc" gives "ARG_USER_BIOTOKENabc". A null
        // cuid becomes the text "null", and every null-cuid call therefore shares one key.
        editor.putString(ARG_USER_BIOTOKEN + cuid, bioToken)
        editor.apply()
    }

    fun getBioToken(cuid: String?): String? {
        return devicePreferences.getString(ARG_USER_BIOTOKEN + cuid, null)
    }

    ///////////
    // SIGN UP
    ///////////

    fun saveSignUpData(signUpModel: SignUpRequestData?) {
        val editor = devicePreferences.edit()
        // Gson turns a null model into the text "null", which reads back as null.
        editor.putString(ARG_SIGN_UP_DATA, Gson().toJson(signUpModel))
        editor.apply()
    }

    fun getSignUpRequestData(): SignUpRequestData? {
        // Gson returns null for the empty-string default, so this gives null when nothing has been
        // saved.
        val signUpRequestDataString = devicePreferences.getString(ARG_SIGN_UP_DATA, "")
        return Gson().fromJson(signUpRequestDataString, SignUpRequestData::class.java)
    }

    ///////////
    // SIGN IN
    ///////////


    val signInRequest: SignInRequest
        get() {
            // Defaulting to "{}" means a request object with unset fields is returned when nothing
            // was saved; what was saved is kept encrypted with the key store key.
            val json = devicePreferences.getString(ARG_SIGN_IN_DATA, null)
                ?.let { BiometricHelper.decryptFromStorage(it) } ?: "{}"
            return Gson().fromJson(json, SignInRequest::class.java)
        }


    ////////////
    // Rewards
    ////////////


    fun saveRewardModel(rewardModel: RewardModel?, cuid: String) {
        val editor = devicePreferences.edit()
        // The per-cuid key lets several accounts on one device keep separate reward models; saving
        // for one cuid never touches another's.
        editor.putString(ARG_REWARDS_MODEL + cuid, Gson().toJson(rewardModel))
        editor.apply()
    }

    fun getRewardModel(cuid: String): RewardModel? {
        // The anonymous TypeToken carries RewardModel's type to Gson. An empty default string
        // parses to null.
        return Gson().fromJson<RewardModel>(devicePreferences.getString(ARG_REWARDS_MODEL + cuid, ""), object : TypeToken<RewardModel>() {

        }.type)
    }

    //remember email
    val email: String?
        get() = rememberPreferences.getString("email", "")

    /**
     * Saves to rememberPreferences, not devicePreferences. The email getter returns "" when
     * nothing has been saved.
     */
    fun saveEmail(email: String) {
        val editor = rememberPreferences.edit()
        editor.putString("email", email)
        editor.apply()
    }

    fun saveAnnouncements(announcementList: List<Announcement>?) {
        val editor = devicePreferences.edit()

        // A null list is stored as "null". getAnnouncements then parses it to null and falls back
        // to an empty list.
        val jsonString = Gson().toJson(announcementList)
        editor.putString(ARG_ANNOUNCEMENTS, jsonString)
        editor.apply()
    }

    fun getAnnouncements(): List<Announcement> {
        val announcements = devicePreferences.getString(ARG_ANNOUNCEMENTS, "[]")
        // The anonymous subclass keeps the generic List<Announcement> type at runtime, so Gson
        // builds Announcement objects rather than untyped maps.
        val typeToken = object : TypeToken<List<Announcement>>(){}.type
        return Gson().fromJson<List<Announcement>?>(announcements, typeToken ) ?: emptyList()
    }

    fun markNotFirstTimeUsingApp() {
        val editor = devicePreferences.edit()
        editor.putBoolean(ARG_IS_FIRST_TIME_USING_APP, false)
        editor.apply()
    }

    fun saveGarsatiaEnabled(isEnabled:Boolean) {
        val editor = devicePreferences.edit()
        editor.putBoolean(ARG_GARSATIA_ENABLED, isEnabled)
        editor.apply()
    }

    companion object {
        /**
         * Name of the SharedPreferences file that holds everything except the remembered email.
         */
        private const val DEVICE_PREFERENCES = "DEVICE_PREFERENCES"

        private const val ARG_SIGN_IN_DATA = "ARG_SIGN_IN_DATA"
        private const val ARG_SIGN_UP_DATA = "ARG_SIGN_UP_DATA"
        private const val ARG_REWARDS_MODEL = "ARG_REWARDS_MODEL"
        private const val ARG_USER_BIOTOKEN = "ARG_USER_BIOTOKEN"
        private const val ARG_IS_FIRST_TIME_USING_APP = "IsFirstTimeUsingApp"
        private const val ARG_ANNOUNCEMENTS = "ARG_ANNOUNCEMENTS"
        private const val ARG_GARSATIA_ENABLED = "ARG_GARSATIA_ENABLED"

    }
}
