/*
 * Carries the text, links, image reference and identifiers for one ad card, and flattens them into
 * an Android Parcel so the object can pass between components. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep: fields are written and read back purely by
 * position, so reordering, adding or removing one on either side shifts every later value.
 */
package com.p97.pelsania.interstitials.ui

import android.os.Parcel
import android.os.Parcelable

data class AdsParams(
    var imageUrl: String? = null,
    var headline: String?,
    var description: String?,
    var cardDisplayType: String?,
    var linkType1: String?,
    var linkType2: String?,
    var ctaText1: String?,
    var ctaText2: String?,
    var url1: String?,
    var url2: String?,
    var imageId: Int = 0,
    var isInterstitial: Boolean = false,
    val id: String,
    val userId: String?,
    val deviceId: String?,
    val zone: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(headline)
        parcel.writeString(description)
        parcel.writeString(cardDisplayType)
        parcel.writeString(linkType1)
        parcel.writeString(linkType2)
        parcel.writeString(ctaText1)
        parcel.writeString(ctaText2)
        parcel.writeString(url1)
        parcel.writeString(url2)
        parcel.writeInt(imageId)
        // The boolean is stored as 1 or 0, and the reader maps any nonzero int back to true.
        parcel.writeInt(if (isInterstitial) 1 else 0)
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeString(deviceId)
        parcel.writeString(zone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdsParams> {
            override fun createFromParcel(parcel: Parcel): AdsParams {
                // Arguments follow constructor order, matching the write order exactly; if id
                // reads back as null, the non-null assertion throws.
                return AdsParams(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AdsParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
