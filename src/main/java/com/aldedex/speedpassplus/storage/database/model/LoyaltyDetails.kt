/*
 * Pairs a redeem value with an optional Int name and makes them Parcelable. The parcel holds the
 * name's presence flag and value first, then redeemValue.
 */
package com.aldedex.speedpassplus.storage.database.model

import android.os.Parcel
import android.os.Parcelable

class LoyaltyDetails(
        val redeemValue: Int,
        val name: Int?
) : Parcelable {

    // The nullable name is written with a leading presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel order (name, then redeemValue) is the reverse of constructor order, and
        // createFromParcel follows the parcel order.
        if (name == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(name)
        }
        parcel.writeInt(redeemValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LoyaltyDetails> {
        override fun createFromParcel(parcel: Parcel): LoyaltyDetails {
            // name must be read before redeemValue. Example: name 3 and redeemValue 10 are written
            // as 1, 3, 10, which is read as name 3 and then LoyaltyDetails(10, 3).
            val name = if (parcel.readInt() == 0) null else parcel.readInt()
            return LoyaltyDetails(parcel.readInt(), name)
        }

        override fun newArray(size: Int): Array<LoyaltyDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyDetails> = Creator()
    }
}
