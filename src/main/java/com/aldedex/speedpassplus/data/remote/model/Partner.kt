/*
 * Makes a partner code and a masked external ID passable through an Android Parcel. The parcel
 * constructor reads the two nullable strings in the order writeToParcel writes them.
 */
package com.aldedex.speedpassplus.data.remote.model

import android.os.Parcel
import android.os.Parcelable

class Partner(
    var code: String? = null,
    var extIdMasked: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Keep this order matched to the parcel constructor, code and then extIdMasked. Swapping
        // either side would swap the two fields.
        parcel.writeString(code)
        parcel.writeString(extIdMasked)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Partner> {
        override fun createFromParcel(parcel: Parcel): Partner {
            return Partner(parcel)
        }

        override fun newArray(size: Int): Array<Partner?> {
            return arrayOfNulls(size)
        }
    }
}
