/*
 * Holds the account fields of a sign-in response and lets Android carry them in a Parcel. The
 * Parcel constructor reads in exactly the order writeToParcel writes. The nullable userId travels
 * as a presence flag followed by the value. The enable* flags are declared in the class body, so
 * data-class equality, copy, toString and parceling all leave them out.
 */
package com.aldedex.speedpassplus.storage.database.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Account data carried by [AccountResponse].
 */
data class Account (val sessionToken: String, val userId: Int?, val cuid: String?, val authRequired: Boolean, val bioToken: String?, val dataCenter: String?, val responseCode: String?, val responseMessage: String?, val isPasswordTemp: Boolean, val showAppReviewPrompt: Boolean, val ssoResult: String?): Parcelable {
    /**
     * The reads mirror writeToParcel. A userId of 42 arrives as the ints 1 and 42, and null
     * arrives as a single 0. sessionToken uses `!!`, so a null in that slot throws.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString())

    // Feature flags are not set by the constructor; they stay false unless filled in by deserialization.
    val enablePhoenix = false
    val enableGarsatia = false
    val enableACHwithBIM = false
    val enableDeleteAccUS = false
    val enablePlccNOB = false

    override fun toString(): String {
        return "Account(sessionToken=$sessionToken, userId=$userId, cuid=$cuid, authRequired=$authRequired, bioToken=$bioToken, dataCenter=$dataCenter, responseCode=$responseCode, responseMessage=$responseMessage, isPasswordTemp=$isPasswordTemp, showAppReviewPrompt=$showAppReviewPrompt, ssoResult=$ssoResult)"
    }

    /**
     * Only the eleven constructor properties are written. An Account rebuilt from a Parcel
     * therefore has every enable* flag false, whatever the source held.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionToken)
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        parcel.writeString(cuid)
        parcel.writeInt(if (authRequired) 1 else 0)
        parcel.writeString(bioToken)
        parcel.writeString(dataCenter)
        parcel.writeString(responseCode)
        parcel.writeString(responseMessage)
        parcel.writeInt(if(isPasswordTemp) 1 else 0)
        parcel.writeInt(if(showAppReviewPrompt) 1 else 0)
        parcel.writeString(ssoResult)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it unparcels an Account.
     */
    companion object CREATOR : Parcelable.Creator<Account> {
        override fun createFromParcel(parcel: Parcel): Account {
            return Account(parcel)
        }

        override fun newArray(size: Int): Array<Account?> {
            return arrayOfNulls(size)
        }
    }
}
