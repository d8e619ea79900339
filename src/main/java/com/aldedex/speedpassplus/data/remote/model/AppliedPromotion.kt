/*
 * Wraps one nullable promotion string and makes it Parcelable, so it can be written to a Parcel
 * and rebuilt from one.
 */
package com.aldedex.speedpassplus.data.remote.model

import android.os.Parcel
import android.os.Parcelable

data class AppliedPromotion(
        var promotion: String?) : Parcelable {

    /**
     * createFromParcel reads back exactly one string, so it must stay in step with this single
     * writeString; adding a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promotion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AppliedPromotion> = object : Parcelable.Creator<AppliedPromotion> {
            override fun createFromParcel(parcel: Parcel): AppliedPromotion {
                return AppliedPromotion(parcel.readString())
            }

            override fun newArray(size: Int): Array<AppliedPromotion?> {
                return arrayOfNulls(size)
            }
        }
    }
}
