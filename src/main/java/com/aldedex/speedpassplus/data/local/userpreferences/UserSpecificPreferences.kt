/*
 * Keeps per-account values in one private SharedPreferences file: e-mail, session token, data
 * center, default payment type, rewards-card origin, a pay-for-fuel background flag, the rating
 * timestamp and data-collection consent. Each setter opens an editor and applies it
 * asynchronously. Getters read straight from the file and fall back to an empty string, false, 0
 * or null. The class is injected as a @Singleton.
 */
package com.aldedex.speedpassplus.data.local.userpreferences

import android.content.Context
import com.aldedex.speedpassplus.data.local.enums.PaymentType
import android.content.SharedPreferences
import com.aldedex.speedpassplus.injection.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Name of the SharedPreferences file. clearUserSession wipes every key in this file, so any value
 * stored here is lost on logout unless that method writes it back.
 */
const val preferenceAccount = "Account"
const val ARG_USER_EMAIL = "ARG_USER_EMAIL"
const val ARG_USER_TOKEN = "Token"
const val ARG_USER_DATA_CENTER = "DataCenter"

const val RATING_TIMESTAMP="RATING_TIMESTAMP"

/**
 * Key under which defaultPaymentType stores the enum constant's name. Changing this string makes
 * previously stored choices read back as null.
 */
const val ARG_DEFAULT_PAYMENT = "ARG_DEAFULT_PAYMENT"
const val ADD_REWARDSCARD_FROM="ADD_REWARDSCARD_FROM"

const val PAYFORFUEL_IS_ON_BACKGROUND="PAYFORFUEL_IS_ON_BACKGROUND"
@Singleton
class UserSpecificPreferences @Inject constructor(
    @ApplicationContext var context: Context
) {

    /**
     * Opened once per instance in MODE_PRIVATE, and every accessor below reads or edits this same
     * object.
     */
    private val userSpecificSharedPreferences: SharedPreferences =
        context.getSharedPreferences(preferenceAccount, Context.MODE_PRIVATE)


    fun clearUserSession() {
        // The editor's clear() is committed synchronously first; the data-collection flag is then
        // written back, if it was set, so the user's acceptance survives a logout.
        val accepted = hasDataCollectionBeenAccepted()
        with(userSpecificSharedPreferences.edit())
        {
            clear().commit()
            if (accepted) dataCollectionAccepted()
            apply()
        }
    }

    /**
     * Property views of the stored e-mail, session token and data center, for the callers that
     * read and write them as properties; they go through the get/set functions below.
     */
    var email: String?
        @JvmName("emailProperty") get() = getEmail()
        /**
         * A null assignment is stored as an empty string, so reading it back gives "" rather than
         * null.
         */
        @JvmName("emailProperty") set(value) = setEmail(value ?: "")

    var sessionToken: String
        @JvmName("sessionTokenProperty") get() = getSessionToken()
        @JvmName("sessionTokenProperty") set(value) = setSessionToken(value)

    var dataCenter: String
        @JvmName("dataCenterProperty") get() = getDataCenter()
        @JvmName("dataCenterProperty") set(value) = setDataCenter(value)

    var payForFuelIsComingFromBackground: Boolean
        @JvmName("payForFuelIsComingFromBackgroundProperty") get() = isPayForFuelComingFromBackground()
        @JvmName("payForFuelIsComingFromBackgroundProperty") set(value) = setPayForFuelIsComingFromBackground(value)

    /**
     * The wallet (or card type) the user made the default way to pay; null until one is chosen.
     */
    var defaultPaymentType: PaymentType?
        get() = userSpecificSharedPreferences.getString(ARG_DEFAULT_PAYMENT, null)
            ?.let { name -> PaymentType.values().firstOrNull { it.name == name } }
        set(value) {
            with(userSpecificSharedPreferences.edit()) {
                // Passing null removes the key, which the getter reads back as null. A stored name
                // that matches no PaymentType constant, for example after a constant is renamed,
                // also reads as null.
                putString(ARG_DEFAULT_PAYMENT, value?.name)
                apply()
            }
        }

    fun setEmail(email: String) {
        with(userSpecificSharedPreferences.edit())
        {
            putString(ARG_USER_EMAIL, email)
            apply()
        }
    }

    /**
     * Returns "" when no e-mail has been stored, so a missing value shows up as an empty string
     * rather than null.
     */
    fun getEmail(): String? {
        return userSpecificSharedPreferences.getString(ARG_USER_EMAIL, "")
    }

    fun dataCollectionAccepted() {
        // Consent is stored as the string "YES" under a key written as a local literal both here
        // and in hasDataCollectionBeenAccepted, so the two literals must stay identical.
        val name = "AcceptDataCollection"
        with(userSpecificSharedPreferences.edit())
        {
            putString(name, "YES").apply()
            apply()
        }
    }

    fun hasDataCollectionBeenAccepted(): Boolean {
        val name = "AcceptDataCollection"
        // Any value other than exactly "YES", including a missing key, counts as not accepted.
        return userSpecificSharedPreferences.getString(name, "") == "YES"
    }


    /**
     * Removes only the token, unlike clearUserSession, so the e-mail, data center and other keys
     * stay.
     */
    fun clearSessionToken() {
        with(userSpecificSharedPreferences.edit())
        {
            remove(ARG_USER_TOKEN).commit()
            apply()
        }
    }

    fun setSessionToken(sessionToken: String) {
        with(userSpecificSharedPreferences.edit())
        {
            putString(ARG_USER_TOKEN, sessionToken)
            apply()
        }
    }

    fun getSessionToken(): String {
        // A missing token yields the non-null "" default, which keeps the !! from throwing.
        return userSpecificSharedPreferences.getString(ARG_USER_TOKEN, "")!!
    }

    fun getDataCenter(): String {
        // Uses the same empty-string fallback as the token, so "" means no data center has been
        // stored.
        return userSpecificSharedPreferences.getString(ARG_USER_DATA_CENTER, "")!!
    }


    fun setDataCenter(value: String) {
        with(userSpecificSharedPreferences.edit())
        {
            putString(ARG_USER_DATA_CENTER, value)
            apply()
        }

    }

    fun setUserAddRewardsCardFrom(addRewardsFrom: String) {
        with(userSpecificSharedPreferences.edit()) {
            putString(ADD_REWARDSCARD_FROM, addRewardsFrom)
            apply()
        }
    }

    /**
     * Returns the last origin saved by setUserAddRewardsCardFrom, or "" if none was saved.
     */
    fun getUserAddRewardsCardFrom(): String {
        return userSpecificSharedPreferences.getString(
            ADD_REWARDSCARD_FROM, ""
        )!!

    }


    fun setPayForFuelIsComingFromBackground(fromBackground: Boolean){
        with(userSpecificSharedPreferences.edit())
        {
            putBoolean(PAYFORFUEL_IS_ON_BACKGROUND,fromBackground)
            apply()
        }

    }


    /**
     * Defaults to false when the flag was never written or has been wiped by clearUserSession.
     */
    fun isPayForFuelComingFromBackground():Boolean{
       return  userSpecificSharedPreferences.getBoolean(PAYFORFUEL_IS_ON_BACKGROUND,false)
    }

    /**
     * Returns 0 when no timestamp is stored, including after clearUserSession. The unit is
     * whatever setRatingTimestamp was given.
     */
    fun getRatingTimestamp():Long{
        return userSpecificSharedPreferences.getLong(RATING_TIMESTAMP,0)
    }

    fun setRatingTimestamp(timestamp:Long){
        with(userSpecificSharedPreferences.edit())
        {
            putLong(RATING_TIMESTAMP,timestamp)
            apply()
        }
    }

}
