/*
 * Describes a promotional offer with two descriptions, an image URL, an expiry, card and offer
 * types, a promo code, a featured flag and an optional target URL, and makes it Parcelable.
 * writeToParcel and the nested Creator use the same fixed field order. featured is stored as an
 * int 0 or 1, and the seven required strings are asserted non-null on read. equals and hashCode
 * cover all nine properties, including the mutable targetUrl.
 */
package com.aldedex.speedpassplus.storage.database.model

import android.os.Parcel
import android.os.Parcelable

/**
 * targetUrl is the only mutable property. Since equals and hashCode include it, changing it on an
 * Offer used as a set element or map key changes its hash and can make it unfindable.
 */
class Offer(
        val shortDescription: String,
        val longDescription: String,
        val imageURL: String,
        val expiryDate: String,
        val cardType: String,
        val promoCode: String,
        val offerType: String,
        val featured: Boolean,
        var targetUrl: String?
) : Parcelable {

    /**
     * Secondary constructor for offers without a target URL; it forwards null as targetUrl.
     */
    constructor(
            shortDescription: String,
            longDescription: String,
            imageURL: String,
            expiryDate: String,
            cardType: String,
            promoCode: String,
            offerType: String,
            featured: Boolean)
            : this(shortDescription, longDescription, imageURL, expiryDate, cardType, promoCode, offerType, featured, null)

    /**
     * Field order here is the read order in createFromParcel: the seven non-null strings first,
     * then featured, then targetUrl.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shortDescription)
        parcel.writeString(longDescription)
        parcel.writeString(imageURL)
        parcel.writeString(expiryDate)
        parcel.writeString(cardType)
        parcel.writeString(promoCode)
        parcel.writeString(offerType)
        // Example: featured = true is written as 1 and read back as 1 != 0, which is true.
        parcel.writeInt(if (featured) 1 else 0)
        // targetUrl may be null. writeString stores the null, and the reader takes it as-is
        // without !!.
        parcel.writeString(targetUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Offer> {
        /**
         * The !! on the first seven reads holds for parcels written by writeToParcel, because
         * those properties are non-null types.
         */
        override fun createFromParcel(parcel: Parcel): Offer {
            return Offer(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Offer> = Creator()
    }

    /**
     * Compares all nine properties; two Offers with the same texts but different targetUrl are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Offer) return false
        if (shortDescription != other.shortDescription) return false
        if (longDescription != other.longDescription) return false
        if (imageURL != other.imageURL) return false
        if (expiryDate != other.expiryDate) return false
        if (cardType != other.cardType) return false
        if (promoCode != other.promoCode) return false
        if (offerType != other.offerType) return false
        if (featured != other.featured) return false
        if (targetUrl != other.targetUrl) return false
        return true
    }

    /**
     * Uses the same order and 31 multiplier as equals. Only targetUrl can be null, and then it
     * adds 0.
     */
    override fun hashCode(): Int {
        var result = shortDescription.hashCode()
        result = 31 * result + longDescription.hashCode()
        result = 31 * result + imageURL.hashCode()
        result = 31 * result + expiryDate.hashCode()
        result = 31 * result + cardType.hashCode()
        result = 31 * result + promoCode.hashCode()
        result = 31 * result + offerType.hashCode()
        result = 31 * result + (if (featured) 1 else 0)
        result = 31 * result + (targetUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints all nine properties in constructor order.
     */
    override fun toString(): String {
        return "Offer(shortDescription=$shortDescription, " +
                "longDescription=$longDescription, " +
                "imageURL=$imageURL, " +
                "expiryDate=$expiryDate, " +
                "cardType=$cardType, " +
                "promoCode=$promoCode, " +
                "offerType=$offerType, " +
                "featured=$featured, " +
                "targetUrl=$targetUrl)"
    }
}
