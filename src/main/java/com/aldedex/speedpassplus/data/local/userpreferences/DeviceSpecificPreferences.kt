/*
 * Keeps per-device settings in two private SharedPreferences files. The last connected email has a
 * file of its own, and every other key lives in the main file. Each setter opens an editor and
 * calls apply(), which updates the in-memory map at once and writes to disk in the background, so
 * a later read sees the new value. Sign-up data, sign-in data and announcements are stored as Gson
 * JSON strings, and the sign-in JSON is passed through BiometricHelper before it is stored. Bio
 * token and IV keys get the email appended, so each account keeps its own pair.
 */
package com.aldedex.speedpassplus.data.local.userpreferences

import android.content.Context
import android.content.SharedPreferences

import com.aldedex.speedpassplus.data.local.requests.SignInRequest
import com.aldedex.speedpassplus.data.local.requests.SignUpRequestData
import com.aldedex.speedpassplus.data.remote.model.Announcement
import com.aldedex.speedpassplus.injection.ApplicationContext
import com.aldedex.speedpassplus.ui.login.fingerprint.BiometricHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Calendar

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceSpecificPreferences @Inject constructor(@ApplicationContext context: Context) {

    /**
     * Main file for almost every key; MODE_PRIVATE limits access to this app.
     */
    private val deviceSpecificSharedPreferences: SharedPreferences =
        context.getSharedPreferences(DEVICE_PREFERENCES, Context.MODE_PRIVATE)
    /**
     * Separate file that holds only ARG_LAST_CONNECTED_EMAIL, kept apart from the main file.
     */
    private val deviceRemeberSpecificSharedPreferences: SharedPreferences = context.getSharedPreferences(DEVICE_PREFERENCE_REMEMBER, Context.MODE_PRIVATE)

    /**
     * Returns 0L until setInAuthLogTimeStamp has run; after that it holds epoch milliseconds.
     */
    val inAuthLogTimeStamp: Long
        get() = deviceSpecificSharedPreferences.getLong(InAuthLogTimeStampKey, 0L)

    fun setInAuthLogTimeStamp() {
        with(deviceSpecificSharedPreferences.edit()) {
            // Calendar.getInstance() gives the current time, so each call overwrites the stored
            // stamp with the current time.
            val calendar = Calendar.getInstance()
            putLong(InAuthLogTimeStampKey, calendar.timeInMillis)
            apply()
        }
    }

    /**
     * Property views for the callers that read and write these values as properties; they go
     * through the get/set functions.
     */
    var lastConnectedEmail: String?
        @JvmName("lastConnectedEmailProperty") get() = getLastConnectedEmail()
        /**
         * A null assigned here is stored as an empty string, because setLastConnectedEmail takes a
         * non-null String.
         */
        @JvmName("lastConnectedEmailProperty") set(value) = setLastConnectedEmail(value ?: "")

    var deviceId: String?
        @JvmName("deviceIdProperty") get() = getDeviceId()
        /**
         * A null value passes straight to putString, which removes the DEVICE_ID key.
         */
        @JvmName("deviceIdProperty") set(value) = setDeviceId(value)

    var firstTimeRewardsList: String?
        @JvmName("firstTimeRewardsListProperty") get() = getFirstTimeRewardsList()
        /**
         * A null assigned here is stored as an empty string, not as the "[]" default.
         */
        @JvmName("firstTimeRewardsListProperty") set(value) = setFirstTimeRewardsList(value ?: "")

    val signUpData: SignUpRequestData?
        @JvmName("signUpDataProperty") get() = getSignUpData()

    val announcements: List<Announcement>
        /**
         * Parses the JSON on every read; nothing is cached.
         */
        @JvmName("announcementsProperty") get() = getAnnouncements()

    fun setLastConnectedEmail(email: String) {
        deviceRemeberSpecificSharedPreferences.edit().apply {
            putString(ARG_LAST_CONNECTED_EMAIL, email)
            apply()
        }
    }

    /**
     * Returns an empty string, not null, when no email has been saved.
     */
    fun getLastConnectedEmail(): String? = deviceRemeberSpecificSharedPreferences.getString(ARG_LAST_CONNECTED_EMAIL, "")


    /**
     * Defaults to true, so a fresh install counts as first use until setFirstTimeUsingApp(false)
     * is called.
     */
    val isFirstTimeUsingApp: Boolean
        get() = deviceSpecificSharedPreferences.getBoolean(ISFIRSTTIMEUSINGAPP, true)

    fun setFirstTimeUsingApp(value: Boolean) {
        with(deviceSpecificSharedPreferences.edit()) {
            putBoolean(ISFIRSTTIMEUSINGAPP, value)
            apply()
        }
    }

    fun setEncryptedBioToken(encryptedBioToken: String, email: String?) {
        with(deviceSpecificSharedPreferences.edit()) {
            putString(ARG_USER_BIOTOKEN + email, encryptedBioToken)
            apply()
        }
    }

    fun getEncryptedBioToken(email: String?): String? =
        deviceSpecificSharedPreferences.getString(ARG_USER_BIOTOKEN + email, null)

    fun setEncryptionIV(iv: String, email: String?) {
        with(deviceSpecificSharedPreferences.edit()) {
            // Uses the same email suffix as the token, so a token and its IV must be saved and
            // read with the same email to match up.
            putString(ARG_ENCRYPTION_BIOTOKEN_IV + email, iv)
            apply()
        }
    }

    fun getEncryptionIV(email: String?): String? =
        deviceSpecificSharedPreferences.getString(ARG_ENCRYPTION_BIOTOKEN_IV + email, null)


    /**
     * Defaults to "[]", an empty JSON array, so callers that parse it get an empty list before
     * anything is saved.
     */
    fun getFirstTimeRewardsList(): String? =
        deviceSpecificSharedPreferences.getString(ARG_FIRSTTIME_REWARDS_MODEL, "[]")

    fun setFirstTimeRewardsList(firstTimeRewardsModelList: String) {
        with(deviceSpecificSharedPreferences.edit()) {
            putString(ARG_FIRSTTIME_REWARDS_MODEL, firstTimeRewardsModelList)
            apply()
        }
    }

    fun setNextMileStone(nextMileStone: Int) {
        with(deviceSpecificSharedPreferences.edit()) {
            putInt(NEXT_MILE_STONE, nextMileStone)
            apply()
        }
    }

    /**
     * Returns 0 when nothing has been stored; the same holds for getNextCashValue.
     */
    fun getNextMileStone(): Int = deviceSpecificSharedPreferences.getInt(NEXT_MILE_STONE, 0)

    fun setNextCashValue(nextCashValue: Int) {
        with(deviceSpecificSharedPreferences.edit()) {
            putInt(NEXT_CASH_VALUE, nextCashValue)
            apply()
        }
    }

    fun getNextCashValue(): Int = deviceSpecificSharedPreferences.getInt(NEXT_CASH_VALUE, 0)

    fun getSignUpData(): SignUpRequestData? {
        // Returns "" when nothing was saved, and Gson.fromJson returns null for empty input, so
        // the method then returns null.
        val serializedSignUpData = deviceSpecificSharedPreferences.getString(ARG_SIGN_UP_DATA, "")
        val gson = Gson()
        return gson.fromJson<SignUpRequestData>(
            serializedSignUpData,
            SignUpRequestData::class.java
        )
    }

    fun saveSignUpData(signUpRequestData: SignUpRequestData) {
        with(deviceSpecificSharedPreferences.edit()) {

            val gson = Gson()
            val json = gson.toJson(signUpRequestData)
            putString(ARG_SIGN_UP_DATA, json)
            apply()
        }
    }

    fun getSignInData(): SignInRequest {
        val serializedSignInData = deviceSpecificSharedPreferences.getString(ARG_SIGN_IN_DATA, null)
            ?.let { BiometricHelper.decryptFromStorage(it) } ?: "{}"
        val gson = Gson()
        return gson.fromJson<SignInRequest>(
            serializedSignInData,
            SignInRequest::class.java
        )
    }

    /**
     * The JSON holds the password, the other password and the PIN, so it is kept encrypted with the
     * key store key.
     */
    fun saveSignInData(signInRequest: SignInRequest) {
        with(deviceSpecificSharedPreferences.edit()) {

            val gson = Gson()
            val json = gson.toJson(signInRequest)
            // Only the encrypted string reaches the file, so getSignInData must decrypt it with
            // BiometricHelper before it can parse the JSON.
            putString(ARG_SIGN_IN_DATA, BiometricHelper.encryptForStorage(json))
            apply()
        }
    }

    fun clearSignInData() {
        // Removes only the sign-in entry; every other key stays.
        deviceSpecificSharedPreferences.edit().remove(ARG_SIGN_IN_DATA).apply()
    }

    fun saveLastUpdatedVersion(value: String) {
        with(deviceSpecificSharedPreferences.edit()) {
            putString(APP_VERSION, value)
            apply()
        }
    }

    /**
     * Returns null when no version has been saved.
     */
    fun getLastUpdatedVerion(): String? = deviceSpecificSharedPreferences.getString(APP_VERSION, null)

    fun saveAnnouncements(validAnnouncements: List<Announcement>) {
        with(deviceSpecificSharedPreferences.edit()) {
            val gson = Gson()
            val json = gson.toJson(validAnnouncements)
            putString(ARG_ANNOUNCEMENTS, json)
            apply()
        }
    }

    fun getAnnouncements(): List<Announcement> {
        val serializedAnnouncementsData = deviceSpecificSharedPreferences.getString(
            ARG_ANNOUNCEMENTS,
            "[]"
        )
        val gson = Gson()
        // The TypeToken keeps the List<Announcement> element type that erasure would drop, so Gson
        // builds Announcement objects rather than maps. A null parse result becomes emptyList().
        return gson.fromJson<List<Announcement>>(
            serializedAnnouncementsData,
            object : TypeToken<List<Announcement>>() {

            }.type
        ) ?: emptyList()
    }

    fun saveAARPEnabledStatus(isEnabled: Boolean) {
        with(deviceSpecificSharedPreferences.edit()) {
            putBoolean(ARG_AARP_ENABLED, isEnabled)
            apply()
        }
    }

    /**
     * Defaults to false until saveAARPEnabledStatus has run.
     */
    fun getAARPEnabledStatus(): Boolean = deviceSpecificSharedPreferences.getBoolean(ARG_AARP_ENABLED, false)

    /**
     * Whether the backend has single sign-on with the rewards program switched on (IS_SSO_ENABLED),
     * kept from the last check at start.
     */
    fun setSSOEnabled(isEnabled: Boolean) {
        with(deviceSpecificSharedPreferences.edit()) {
            putBoolean(ARG_SSO_ENABLED, isEnabled)
            apply()
        }
    }

    /**
     * Defaults to false until setSSOEnabled has stored a value.
     */
    fun isSSOEnabled(): Boolean = deviceSpecificSharedPreferences.getBoolean(ARG_SSO_ENABLED, false)

    fun setDeviceId(deviceId: String?) {
        with(deviceSpecificSharedPreferences.edit()) {
            putString(DEVICE_ID, deviceId)
            apply()
        }
    }

    fun getDeviceId(): String? = deviceSpecificSharedPreferences.getString(DEVICE_ID, null)

}
