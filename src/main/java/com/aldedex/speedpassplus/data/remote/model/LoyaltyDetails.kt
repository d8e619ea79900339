/*
 * Makes a nullable numeric name and a redeem value passable through an Android Parcel, writing and
 * reading the fields in the same order.
 */
package com.aldedex.speedpassplus.data.remote.model

import android.os.Parcel
import android.os.Parcelable

class LoyaltyDetails(
    var name: Int?,
    var redeemValue: Int = -1
) : Parcelable {
    /**
     * Reads the presence flag first. For example, parcel values 1, 5, 20 give name 5 and
     * redeemValue 20, while 0, 20 give a null name and redeemValue 20.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag first, then the value when there is one
        val name = name
        if (name != null) {
            parcel.writeInt(1)
            parcel.writeInt(name)
        } else {
            parcel.writeInt(0)
        }
        // Written last because the parcel constructor reads it last.
        parcel.writeInt(redeemValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyDetails> {
        override fun createFromParcel(parcel: Parcel): LoyaltyDetails {
            return LoyaltyDetails(parcel)
        }

        override fun newArray(size: Int): Array<LoyaltyDetails?> {
            return arrayOfNulls(size)
        }
    }
}
