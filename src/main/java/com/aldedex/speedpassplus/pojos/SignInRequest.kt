/*
 * Sign-in form data, mostly mutable, that is passed between components as a Parcelable.
 * writeToParcel writes the fields in constructor order, and CREATOR reads them back positionally
 * in that same order. Booleans travel as ints, 1 or 0.
 */
package com.aldedex.speedpassplus.pojos

import android.os.Parcel
import android.os.Parcelable

class SignInRequest constructor(
    var email: String = "",
    var password: String = "",
    var deviceToken: String? = null,
    val rememberMe: Boolean = false,
    val keepSignedIn: Boolean = false,
    var firstName: String? = null,
    var lastName: String? = null,
    var phoneNumber: String? = null,
    var zipCode: String? = null,
    val biometricEnabled: Boolean = false,
    var pin : String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the positional arguments in createFromParcel; adding or
     * reordering a field means changing both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(password)
        out.writeString(deviceToken)
        out.writeInt(if (rememberMe) 1 else 0)
        out.writeInt(if (keepSignedIn) 1 else 0)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(phoneNumber)
        out.writeString(zipCode)
        out.writeInt(if (biometricEnabled) 1 else 0)
        out.writeString(pin)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignInRequest> = object : Parcelable.Creator<SignInRequest> {
            override fun createFromParcel(parcel: Parcel): SignInRequest {
                return SignInRequest(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SignInRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
