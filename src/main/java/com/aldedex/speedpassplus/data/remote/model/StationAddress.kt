/*
 * Carries a station's postal and contact details, with optional coordinates held as strings, so
 * that Android can pass it between components as a Parcelable. writeToParcel writes the eight
 * fields in declaration order. CREATOR reads them back in that same order through the primary
 * constructor, so the two sides must change together.
 */
package com.aldedex.speedpassplus.data.remote.model

import android.os.Parcel
import android.os.Parcelable

class StationAddress(
    val zip: String?,
    val city: String?,
    val phone: String?,
    val address1: String?,
    val latitude: String?,
    val longitude: String?,
    val state: String?,
    val email: String?
) : Parcelable {
    /**
     * The address as the station table stores it (StationInfoDao_Impl): without coordinates.
     */
    constructor(
        zip: String?,
        city: String?,
        phone: String?,
        address1: String?,
        state: String?,
        email: String?
    ) : this(zip, city, phone, address1, null, null, state, email)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every field is written as a nullable string, so a null zip or email comes back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(zip)
        out.writeString(city)
        out.writeString(phone)
        out.writeString(address1)
        out.writeString(latitude)
        out.writeString(longitude)
        out.writeString(state)
        out.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StationAddress> = object : Parcelable.Creator<StationAddress> {
            override fun createFromParcel(parcel: Parcel): StationAddress {
                // The reads follow the write order exactly. All eight values are strings, so
                // swapping two reads would silently put the city into the phone field without any
                // error.
                return StationAddress(
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<StationAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
