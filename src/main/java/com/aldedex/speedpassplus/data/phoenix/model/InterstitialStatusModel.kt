/*
 * Carries a user id and a flag saying whether something was already shown once, so both can pass
 * through an Android Parcel. Parcel writes and reads happen in a fixed order, and the static
 * CREATOR field supplies the Creator.
 */
package com.aldedex.speedpassplus.data.phoenix.model

import android.os.Parcel
import android.os.Parcelable

class InterstitialStatusModel (val userId: String, val isDisplayedOnceAlready: Boolean) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        // The flag is stored as an int, 1 for true and 0 for false.
        out.writeInt(if (isDisplayedOnceAlready) 1 else 0)

    }

    class Creator : Parcelable.Creator<InterstitialStatusModel> {
        override fun createFromParcel(parcel: Parcel): InterstitialStatusModel {
            // Any non-zero int reads back as true, so only a stored 0 gives false.
            return InterstitialStatusModel(parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<InterstitialStatusModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterstitialStatusModel> = Creator()
    }

}
