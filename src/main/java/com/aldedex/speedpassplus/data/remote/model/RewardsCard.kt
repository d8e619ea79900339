/*
 * Holds a rewards card record with its points balance, redemption limits and response codes, and
 * lets it travel between Android components as a Parcelable. writeToParcel flattens each field in
 * a fixed order. The Parcel constructor, reached through CREATOR.createFromParcel, reads them back
 * in that same order.
 */
package com.aldedex.speedpassplus.data.remote.model

import android.os.Parcel
import android.os.Parcelable

data class RewardsCard(
    var cardNo: String? = null,
    var status: String? = null,
    var unitType: String? = null,
    var email: String? = null,
    var maxRedeemUnits: Int = 0,
    var pointsBalance: Int = 0,
    var conversionRatio: Int = 0,
    var emailVerified: Boolean = false,
    var minRedeemUnits: Int = 0,
    var loyaltyProgram: String? = null,
    var responseMessage: String? = null,
    var responseCode: String? = null,
    var cardAlias: String? = null,
    var authRequired: Boolean = false,
    var ssoResult: String? = null
) : Parcelable {

    /**
     * Reads fields strictly in the order writeToParcel wrote them, because the Parcel carries no
     * field names. Adding, removing or reordering a field on only one side would shift every later
     * value. A boolean comes back true for any nonzero int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.cardNo)
        parcel.writeString(this.status)
        parcel.writeString(this.unitType)
        parcel.writeString(this.email)
        parcel.writeInt(this.maxRedeemUnits)
        parcel.writeInt(this.pointsBalance)
        parcel.writeInt(this.conversionRatio)
        // Booleans are stored as ints, 1 for true and 0 for false, to match the != 0 check on
        // read.
        parcel.writeInt(if (this.emailVerified) 1 else 0)
        parcel.writeInt(this.minRedeemUnits)
        parcel.writeString(this.loyaltyProgram)
        parcel.writeString(this.responseMessage)
        parcel.writeString(this.responseCode)
        parcel.writeString(this.cardAlias)
        parcel.writeInt(if (this.authRequired) 1 else 0)
        parcel.writeString(this.ssoResult)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardsCard> {
        override fun createFromParcel(parcel: Parcel): RewardsCard {
            return RewardsCard(parcel)
        }

        override fun newArray(size: Int): Array<RewardsCard?> {
            return arrayOfNulls(size)
        }
    }

}
