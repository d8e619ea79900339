/*
 * Holds a fuel station's postal address with every field nullable, and writes it to an Android
 * Parcel as five strings in a fixed order.
 */
package com.aldedex.speedpassplus.data.remote.model

import android.os.Parcel
import android.os.Parcelable

class FuelStationAddress(
    val zip: String?,
    val state: String?,
    val address1: String?,
    val country: String?,
    val city: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(zip)
        dest.writeString(state)
        dest.writeString(address1)
        dest.writeString(country)
        dest.writeString(city)
    }

    companion object CREATOR : Parcelable.Creator<FuelStationAddress> {
        override fun createFromParcel(parcel: Parcel): FuelStationAddress {
            // Reads back in the write order (zip, state, address1, country, city), so any change
            // to one side must be matched on the other.
            return FuelStationAddress(
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FuelStationAddress?> {
            return arrayOfNulls(size)
        }
    }
}
