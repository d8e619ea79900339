/*
 * Carries the fields of a sign-in attempt and makes them Parcelable, so the request can travel
 * between Android components inside a Bundle or Intent. writeToParcel and the Parcel constructor
 * form a pair. They must keep the same field order and the same encoding for each field, or values
 * land in the wrong properties.
 */
package com.aldedex.speedpassplus.data.local.requests

import android.os.Parcel
import android.os.Parcelable

class SignInRequest(
    var email: String = "",
    var password: String = "",
    var otherPassword: String? = null,
    var generateBioToken: Boolean = false,
    var useBioToken: Boolean = false,
    var ssoAction: String? = null,
    var phone: String? = null,
    var pin: String? = null,
    var createCLMWithEMR: String? = null,
    var isPasscodeReset: Boolean = false
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Email and password use !!,
     * so a parcel carrying null in either slot throws here. Each boolean comes back true for any
     * nonzero int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(otherPassword)
        // Booleans are written as 1 or 0 because Parcel has no boolean write here, and the reader
        // decodes them with readInt() != 0.
        parcel.writeInt(if (generateBioToken) 1 else 0)
        parcel.writeInt(if (useBioToken) 1 else 0)
        parcel.writeString(ssoAction)
        parcel.writeString(phone)
        parcel.writeString(pin)
        parcel.writeString(createCLMWithEMR)
        parcel.writeInt(if (isPasscodeReset) 1 else 0)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field, which the Android
     * framework looks up when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<SignInRequest> {
        override fun createFromParcel(parcel: Parcel): SignInRequest {
            return SignInRequest(parcel)
        }

        override fun newArray(size: Int): Array<SignInRequest?> {
            return arrayOfNulls(size)
        }
    }
}
