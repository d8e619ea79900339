/*
 * Records, per user id, whether something was already shown once, and passes it as a Parcelable.
 * The string is written first and then the flag as 1 or 0.
 */
package com.aldedex.speedpassplus.pojos.model

import android.os.Parcel
import android.os.Parcelable

class InterstitialStatusModel(val userId: String, val isDisplayedOnceAlready: Boolean): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeInt(if (isDisplayedOnceAlready) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterstitialStatusModel> = object : Parcelable.Creator<InterstitialStatusModel> {
            override fun createFromParcel(parcel: Parcel): InterstitialStatusModel {
                // Reads must follow the write order: the id string first, then the int flag, where
                // any non-zero value means true.
                return InterstitialStatusModel(parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<InterstitialStatusModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
