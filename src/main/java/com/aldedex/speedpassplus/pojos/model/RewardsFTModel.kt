/*
 * Holds a user's reward milestone state and lets Android carry it in a Parcel. The Parcel
 * constructor and writeToParcel mirror each other field by field, with booleans stored as ints.
 * equals, hashCode and toString are written by hand over all seven properties, so they act like
 * those of a data class.
 */
package com.aldedex.speedpassplus.pojos.model

import android.os.Parcel
import android.os.Parcelable

class RewardsFTModel(val email: String,
                     val nextMileStone: Int,
                     val nextCashValue: Int,
                     val rewardCenterFirstTime: Boolean,
                     val userEmrCardNumber: String?,
                     val madeTransactionAfterMilestone: Boolean,
                     val lastMilestoneCashValueReached: Int) :Parcelable {
    /**
     * The reads follow writeToParcel exactly: string, int, int, boolean as int, nullable string,
     * boolean as int, int. If a null sits where email is expected, `!!` throws
     * NullPointerException.
     */
    constructor(p: Parcel)
            :this(
            p.readString()!!,
            p.readInt(),
            p.readInt(),
            p.readInt() !=0,
            p.readString(),
            p.readInt() !=0,
            p.readInt()
    )
    override fun toString(): String = "RewardsFTModel(email=$email, nextMileStone=$nextMileStone, nextCashValue=$nextCashValue, rewardCenterFirstTime=$rewardCenterFirstTime, userEmrCardNumber=$userEmrCardNumber, madeTransactionAfterMilestone=$madeTransactionAfterMilestone, lastMilestoneCashValueReached=$lastMilestoneCashValueReached)"

    override fun describeContents(): Int = 0

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is RewardsFTModel) return false

        val model = o as RewardsFTModel

        // The inner if-expression gives false when the emails differ and otherwise compares
        // nextMileStone. So models with the same email but milestones 500 and 1000 stop here with
        // false.
        if (if (email != model.email) false else nextMileStone == model.nextMileStone) {
            if (nextCashValue != model.nextCashValue) {
                return false
            }
            if (rewardCenterFirstTime != model.rewardCenterFirstTime) {
                return false
            }
            // `!=` on String? is null-safe equality, so two null card numbers count as equal. All
            // seven properties must match for the result to be true.
            if (if (userEmrCardNumber != model.userEmrCardNumber) false else madeTransactionAfterMilestone == model.madeTransactionAfterMilestone) {
                return lastMilestoneCashValueReached == model.lastMilestoneCashValueReached
            }
            return false
        }
        return false
    }

    /**
     * Uses the usual 31-multiplier fold over the same seven properties that equals compares, with
     * booleans as 1 or 0 and a null card number as 0. Equal models therefore get equal hashes, and
     * Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + nextMileStone
        result = 31 * result + nextCashValue
        result = 31 * result + (if (rewardCenterFirstTime) 1 else 0)
        result = 31 * result + (userEmrCardNumber?.hashCode() ?: 0)
        result = 31 * result + (if (madeTransactionAfterMilestone) 1 else 0)
        result = 31 * result + lastMilestoneCashValueReached
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeInt(nextMileStone)
        dest.writeInt(nextCashValue)
        // The reader treats any nonzero int as true, so 1 comes back as true and 0 as false.
        dest.writeInt(if (rewardCenterFirstTime) 1 else 0)
        dest.writeString(userEmrCardNumber)
        dest.writeInt(if (madeTransactionAfterMilestone) 1 else 0)
        dest.writeInt(lastMilestoneCashValueReached)}

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RewardsFTModel> = object : Parcelable.Creator<RewardsFTModel> {
            override fun createFromParcel(source: Parcel): RewardsFTModel = RewardsFTModel(source)
            override fun newArray(size: Int): Array<RewardsFTModel?> = arrayOfNulls(size)
        }
    }
}
