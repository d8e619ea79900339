/*
 * Describes one language by id, display name and a default flag, and parcels them in field order
 * with the flag stored as an int.
 */
package com.p97.i18n.network.response

import android.os.Parcel
import android.os.Parcelable

data class LanguageResponse(
    val languageId: String,
    val languageName: String,
    val isDefault: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(languageId)
        parcel.writeString(languageName)
        parcel.writeInt(if (isDefault) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LanguageResponse> {
        override fun createFromParcel(parcel: Parcel): LanguageResponse {
            // Both strings must be present; a null from the parcel throws on !!.
            val languageId = parcel.readString()!!
            val languageName = parcel.readString()!!
            // Any non-zero int reads back as true, matching the 1 written for a default language.
            val isDefault = parcel.readInt() != 0
            return LanguageResponse(languageId, languageName, isDefault)
        }

        override fun newArray(size: Int): Array<LanguageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
