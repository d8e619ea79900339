/*
 * Holds a partner's code and masked external id, read by Gson from the "code" and "extIdMasked"
 * keys and passed between Android components as a Parcelable. A Parcel stores values by position
 * only, so writeToParcel and createFromParcel must keep the same order.
 */
package com.aldedex.speedpassplus.storage.database.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Partner(@field:SerializedName("code") val code: String?,
                   @field:SerializedName("extIdMasked") private val extIdMasked: String?) : Parcelable {

    constructor() : this(null, null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(extIdMasked)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Partner> = object : Parcelable.Creator<Partner> {
            override fun createFromParcel(source: Parcel): Partner {
                // Reads code first, then extIdMasked, mirroring writeToParcel; a string written as
                // null comes back as null.
                return Partner(source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<Partner?> {
                return arrayOfNulls(size)
            }
        }
    }
}
