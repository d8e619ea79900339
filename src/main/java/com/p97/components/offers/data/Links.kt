/*
 * Holds an offer link's label and address, filled from the JSON keys Name and Url, and parcelled
 * as two nullable strings.
 */
package com.p97.components.offers.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A link attached to an offer: its label and address.
 */
data class Links(
    @SerializedName("Name")
    var name: String? = null,

    @SerializedName("Url")
    var url: String? = null
) : Parcelable {

    /**
     * The write order here, name then url, must match createFromParcel's reads, or the two values
     * swap silently.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Links> {
        override fun createFromParcel(parcel: Parcel): Links {
            return Links(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Links?> {
            return arrayOfNulls(size)
        }
    }
}
