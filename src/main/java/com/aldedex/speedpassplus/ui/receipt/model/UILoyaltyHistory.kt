/*
 * Carries one loyalty history entry as a Parcelable and derives two display texts from its
 * TypeCode through fixed maps in the companion object.
 */
package com.aldedex.speedpassplus.ui.receipt.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents loyalty history data for the UI
 */
data class UILoyaltyHistory(val transactionId: String,
                            val date: String,
                            val month: String,
                            val type: TypeCode,
                            val totalPrice: String,
                            val points: Int,
                            val plccSmartcard: Boolean,
                            val achCard: Boolean) : Parcelable {

    /**
     * Reads five strings, the points int and two flags in writeToParcel's order; type comes back
     * through valueOf, which throws on a name with no TypeCode.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            TypeCode.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(date)
        parcel.writeString(month)
        parcel.writeString(type.name)
        parcel.writeString(totalPrice)
        parcel.writeInt(points)
        // Flags are written as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (plccSmartcard) 1 else 0)
        parcel.writeInt(if (achCard) 1 else 0)
    }

    override fun describeContents(): Int = 0
    /**
     * Both texts are body properties, so they are not part of equals or the parcel and are
     * recomputed from type whenever an instance is built, copy included; BR gives "Points
     * redemption" here and "You redeemed" below, and a type missing from a map gives an empty
     * string.
     */
    val allScreenDescription = allScreenDescriptions[type] ?: ""
    val detailScreenDescription = detailScreenDescriptions[type] ?: ""

    enum class TypeCode {
        ER, // Points Earned
        PC, // Correction
        BR // Points Redeemed
    }

    companion object {
        private val allScreenDescriptions = mapOf(
                TypeCode.ER to "Points earned",
                TypeCode.PC to "Points correction",
                TypeCode.BR to "Points redemption"
        )
        private val detailScreenDescriptions = mapOf(
                TypeCode.ER to "Total points earned",
                TypeCode.PC to "Points correction",
                TypeCode.BR to "You redeemed"
        )
        @JvmField
        val CREATOR = object : Parcelable.Creator<UILoyaltyHistory> {
            override fun createFromParcel(parcel: Parcel): UILoyaltyHistory {
                return UILoyaltyHistory(parcel)
            }

            override fun newArray(size: Int): Array<UILoyaltyHistory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
