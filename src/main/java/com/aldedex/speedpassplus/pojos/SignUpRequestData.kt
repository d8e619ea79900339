/*
 * Sign-up form data that is passed as a Parcelable. writeToParcel and CREATOR follow constructor
 * order exactly, so the reader can pass all 13 values positionally. Three booleans are encoded as
 * 1 or 0 ints at positions five, twelve and thirteen.
 */
package com.aldedex.speedpassplus.pojos

import android.os.Parcel
import android.os.Parcelable

class SignUpRequestData constructor(
     val email: String? = null,
     val password: String? = null,
     val phoneNumber: String? = null,
     val zipCode: String? = null,
     val agreedToTerms: Boolean = false,
    var referralCode: String = "",
    var firstName : String? = null,
    var lastName : String? = null,
    var address : String? = null,
    var city: String? = null,
    var state: String? = null,
    var marketingOptIn: Boolean = false,
    var termsAccepted: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change here needs the same change in createFromParcel, since the reads are positional
     * and unnamed.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(password)
        out.writeString(phoneNumber)
        out.writeString(zipCode)
        out.writeInt(if (agreedToTerms) 1 else 0)
        out.writeString(referralCode)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(address)
        out.writeString(city)
        out.writeString(state)
        out.writeInt(if (marketingOptIn) 1 else 0)
        out.writeInt(if (termsAccepted) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignUpRequestData> =
            object : Parcelable.Creator<SignUpRequestData> {
                override fun createFromParcel(parcel: Parcel): SignUpRequestData {
                    return SignUpRequestData(
                        parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readInt() != 0, parcel.readString()!!, parcel.readString()
                        , parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
                        , parcel.readInt() != 0, parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<SignUpRequestData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
