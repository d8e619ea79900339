/*
 * Holds earned and burned points as label-to-points pairs, built from the domain LoyaltyBreakDown
 * by fromDomain and sent through a Parcel as a count followed by each pair serialized; hasRibbon
 * looks up Ribbon labels among the earned pairs.
 */
package com.aldedex.speedpassplus.ui.receipt.model

import android.os.Parcel
import android.os.Parcelable
import com.aldedex.speedpassplus.domain.receipt.model.LoyaltyBreakDown
import java.io.Serializable

data class UILoyaltyBreakDown(val earnedPoints: List<Pair<String, Int>>, val burnedPoints: List<Pair<String, Int>>) : Parcelable {
    /**
     * Each key is matched against the first element of the earned pairs by hasRibbon.
     */
    enum class Ribbon(val key: kotlin.String){
        PREMIUM_STATUS("Premium Status"),
        FREQUENT_FILLER("Frequent filler"),
        AARP("AARP"),
        SPECIAL_OFFER("Special offer")
    }

    /**
     * Each list is read as a count then that many pairs, earned before burned, matching
     * writeToParcel; readInt runs once, when the range is built.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<Pair<String, Int>>().let {
            for (i in 0 until parcel.readInt()) {
                it.add(parcel.readSerializable() as Pair<String, Int>)
            }
            it
        },
        mutableListOf<Pair<String, Int>>().let {
            for (i in 0 until parcel.readInt()) {
                it.add(parcel.readSerializable() as Pair<String, Int>)
            }
            it
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(earnedPoints.size)
        earnedPoints.forEach { parcel.writeSerializable(it as? Serializable) }
        parcel.writeInt(burnedPoints.size)
        burnedPoints.forEach { parcel.writeSerializable(it as? Serializable) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares labels case-insensitively and whole: an earned pair ("premium status", 50) makes
     * hasRibbon(PREMIUM_STATUS) true, while burned pairs are never checked.
     */
    fun hasRibbon(ribbon: Ribbon): Boolean {
        return earnedPoints.map { it.first.lowercase() }
            .contains(ribbon.key.lowercase())
    }

    companion object {
        fun fromDomain(loyaltyBreakDown: LoyaltyBreakDown) = UILoyaltyBreakDown(loyaltyBreakDown.earnedPoints, loyaltyBreakDown.burnedPoints)
        val missing = fromDomain(LoyaltyBreakDown.missing)

        @JvmField
        val CREATOR = object : Parcelable.Creator<UILoyaltyBreakDown> {
            override fun createFromParcel(parcel: Parcel): UILoyaltyBreakDown {
                return UILoyaltyBreakDown(parcel)
            }

            override fun newArray(size: Int): Array<UILoyaltyBreakDown?> {
                return arrayOfNulls(size)
            }
        }
    }
}
