/*
 * Per-user rewards-center state kept as a data class, so equals, hashCode and copy cover all five
 * constructor properties, including the private cuid. It is passed as a Parcelable, with the
 * optional date serialized and the booleans encoded as 1 or 0. markFirstTimeOnRewardsCenterSeen
 * only clears the first-visit flag.
 */
package com.aldedex.speedpassplus.pojos.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class RewardModel constructor(
    private val cuid: String = "",
    var nextRCMileStonePoints: Int = 0,
    var lastMileStoneTransactionDate: Date? = null,
    var isFirstTimeOnRewardsCenter: Boolean = true,
    var hasShownMilestoneConfetti: Boolean = false
) : Parcelable {

    fun markFirstTimeOnRewardsCenterSeen() {
        isFirstTimeOnRewardsCenter = false
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cuid);
        out.writeInt(nextRCMileStonePoints)
        // Date is Serializable, so a null or set date round-trips through writeSerializable and
        // readSerializable.
        out.writeSerializable(lastMileStoneTransactionDate)
        out.writeInt(if (isFirstTimeOnRewardsCenter) 1 else 0)
        out.writeInt(if (hasShownMilestoneConfetti) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardModel> = object : Parcelable.Creator<RewardModel> {
            override fun createFromParcel(parcel: Parcel): RewardModel {
                return RewardModel(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readSerializable() as Date?,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<RewardModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
