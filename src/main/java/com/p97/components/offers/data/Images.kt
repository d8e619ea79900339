/*
 * Carries one offer image's address and resolution. Gson fills them from JSON under capitalised
 * keys, and the object moves between Android components as a Parcelable.
 */
package com.p97.components.offers.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One image of an offer, for one screen density (the screen keeps those whose resolution matches
 * the device's).
 */
data class Images(
    @SerializedName("Url")
    var url: String? = null,

    @SerializedName("Resolution")
    var resolution: String? = null
) : Parcelable {

    /**
     * Writes url, then resolution; createFromParcel reads them in the same order, and a null field
     * survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(resolution)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, which gives the class the static CREATOR field Android looks
     * up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Images> {
        override fun createFromParcel(parcel: Parcel): Images {
            return Images(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Images?> {
            return arrayOfNulls(size)
        }
    }
}
