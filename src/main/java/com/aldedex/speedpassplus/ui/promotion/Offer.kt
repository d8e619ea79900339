/*
 * Holds one promotion offer and makes it Parcelable so it can travel inside a Bundle, as
 * OfferBottomSheet does with its arguments. writeToParcel and createFromParcel must handle the
 * fields in the same order.
 */
package com.aldedex.speedpassplus.ui.promotion

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Offer(val shortDescription: String,
                 val longDescription: String,
                 val imageURL: String,
                 val expiryDate: String,
                 val cardType: String,
                 val promoCode: String,
                 val offerType: String,
                 val featured: Boolean,
                 var targetUrl: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shortDescription)
        parcel.writeString(longDescription)
        parcel.writeString(imageURL)
        parcel.writeString(expiryDate)
        parcel.writeString(cardType)
        parcel.writeString(promoCode)
        parcel.writeString(offerType)
        // The boolean is written as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (featured) 1 else 0)
        parcel.writeString(targetUrl)
    }

    companion object CREATOR: Parcelable.Creator<Offer> {
        override fun createFromParcel(source: Parcel): Offer {
            // Fields are read in exactly the order writeToParcel wrote them, so reordering either
            // side shifts every later field.
            return Offer(source.readString(), source.readString(),
                    source.readString(), source.readString(),
                    source.readString(), source.readString(),
                    source.readString(), source.readInt() != 0,
                    source.readString())
        }

        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }
}
