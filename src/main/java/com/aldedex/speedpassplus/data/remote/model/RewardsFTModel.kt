/*
 * Carries a user's email, next milestone and cash values, a first-visit flag for the reward centre
 * and an optional card number, and makes them Parcelable. writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.aldedex.speedpassplus.data.remote.model

import android.os.Parcel
import android.os.Parcelable

class RewardsFTModel(
    var email: String,
    var nextMileStone: Int = 0,
    var nextCashValue: Int = 0,
    var rewardCenterFirstTime: Boolean = true,
    var userEmrCardNumber: String? = null
) : Parcelable {

    /**
     * The email is read with !!, so a parcel holding null in the first slot throws instead of
     * building a model.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.email)
        parcel.writeInt(this.nextMileStone)
        parcel.writeInt(this.nextCashValue)
        parcel.writeInt(if (this.rewardCenterFirstTime) 1 else 0)
        parcel.writeString(this.userEmrCardNumber)
    }

    companion object CREATOR : Parcelable.Creator<RewardsFTModel> {
        override fun createFromParcel(parcel: Parcel): RewardsFTModel {
            return RewardsFTModel(parcel)
        }

        override fun newArray(size: Int): Array<RewardsFTModel?> {
            return arrayOfNulls(size)
        }
    }

}
