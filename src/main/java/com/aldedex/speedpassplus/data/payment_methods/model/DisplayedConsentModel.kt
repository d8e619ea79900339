/*
 * Carries a user id and a card type across Android Parcels. writeToParcel writes the two strings
 * in a fixed order, and the nested Creator reads them back in that same order. The framework finds
 * that Creator through the static CREATOR field.
 */
package com.aldedex.speedpassplus.data.payment_methods.model

import android.os.Parcel
import android.os.Parcelable

class DisplayedConsentModel (val userId: String, val cardType: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(cardType)
    }

    class Creator : Parcelable.Creator<DisplayedConsentModel> {
        override fun createFromParcel(parcel: Parcel): DisplayedConsentModel {
            // Reads must match the write order: user id first, then card type. A null string in
            // the parcel throws here because of the non-null assertions.
            return DisplayedConsentModel(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DisplayedConsentModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayedConsentModel> = Creator()
    }

}
