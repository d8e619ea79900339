/*
 * Models a saved payment card as received in JSON under the Gson names and carried between Android
 * components as a Parcelable. Its eighteen constructor values are written in writeToParcel and
 * read back in createFromParcel in one fixed order that matches the primary constructor, so
 * adding, removing or reordering a field needs the same change in all three places. After
 * construction only registrationStatus, isDefault, userId and isPhoenixEnabled can change, and
 * registrationStatus has no setter, only enroll.
 */
package com.aldedex.speedpassplus.storage.database.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentCard(@SerializedName("last4digit")
                       val last4digit: String?,

                       @SerializedName("cardType")
                       val cardType: String?,

                       @SerializedName("userConsent")
                       val userConsent: Int,

                       @SerializedName("registrationStatus")
                       private var registrationStatus: String?,

                       @SerializedName("giftCardAmount")
                       val giftCardAmount: String?,

                       @SerializedName("cardSubType")
                       val cardSubType: String?,

                       @SerializedName("displayName")
                       val displayName: String?,

                       @SerializedName("cuid")
                       val cuid: String?,

                       @SerializedName("muid")
                       val muid: String,

                       @SerializedName("accountType")
                       val accountType: String?,

                       @SerializedName("status")
                       val status: String?,

                       @SerializedName("expiryDate")
                       val expiryDate: String?,

                       @SerializedName("nickName")
                       val nickName: String?,

                       @SerializedName("defaultCard")
                       var isDefault: Boolean,

                       @SerializedName("cardToken")
                       val cardToken: String?,

                       @SerializedName("availableBalance")
                       val availableBalance: Double,

                       @SerializedName("userId")
                       var userId: String,

                       @field:SerializedName("phoenixEnabled")
                       var isPhoenixEnabled: Boolean) : Parcelable {

    // Builds a card from just a type and muid: every other string is null, userConsent and
    // availableBalance are zero, both flags are false and userId is the empty string, so the
    // non-null muid and userId still parcel and read back without tripping the !! in
    // createFromParcel.
    constructor(cardType: String? = null, muid: String) : this(null, cardType, 0, null, null, null, null, null, muid, null, null, null, null, false, null, 0.0, "", false)

    fun getRegistrationStatus(): String? {
        return registrationStatus
    }

    fun enroll() {
        // Sets the status to the private ENROLLED constant, so getRegistrationStatus then returns
        // "ENROLLED".
        registrationStatus = ENROLLED
    }

    companion object CREATOR : Parcelable.Creator<PaymentCard> {
        private const val ENROLLED = "ENROLLED"

        override fun createFromParcel(parcel: Parcel): PaymentCard {
            // Reads in exactly the writeToParcel order; Booleans come back from ints, where any
            // nonzero value is true, and muid and userId use !!, so a null read there throws
            // NullPointerException.
            return PaymentCard(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readDouble(),
                parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PaymentCard?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(last4digit)
        parcel.writeString(cardType)
        parcel.writeInt(userConsent)
        parcel.writeString(registrationStatus)
        parcel.writeString(giftCardAmount)
        parcel.writeString(cardSubType)
        parcel.writeString(displayName)
        parcel.writeString(cuid)
        parcel.writeString(muid)
        parcel.writeString(accountType)
        parcel.writeString(status)
        parcel.writeString(expiryDate)
        parcel.writeString(nickName)
        // Flags are stored as 1 or 0 ints and turned back into Booleans by the != 0 checks in
        // createFromParcel.
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeString(cardToken)
        parcel.writeDouble(availableBalance)
        parcel.writeString(userId)
        parcel.writeInt(if (isPhoenixEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
