/*
 * Holds a version number and a key-to-text dictionary, and writes them to a Parcel as the version,
 * the entry count, then each key followed by its value. createFromParcel reads back the same
 * sequence, so write and read order must match.
 */
package com.p97.i18n.network.response

import android.os.Parcel
import android.os.Parcelable

data class LanguageDetailsResponse(
    val version: Int = 0,
    val stringDictionary: Map<String, String>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(version)
        // Write map size
        parcel.writeInt(stringDictionary.size)
        // Write map entries
        stringDictionary.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LanguageDetailsResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): LanguageDetailsResponse {
            val version = parcel.readInt()
            val size = parcel.readInt()
            // LinkedHashMap keeps entries in the order they were read; for example, a count of 2
            // reads four strings as key, value, key, value.
            val stringDictionary = LinkedHashMap<String?, String?>(size)
            for (i in 0 until size) {
                val key = parcel.readString()
                val value = parcel.readString()
                stringDictionary[key] = value
            }
            // The cast to non-null types is unchecked, so entries are not inspected for null here.
            return LanguageDetailsResponse(version, stringDictionary as Map<String, String>)
        }

        override fun newArray(size: Int): Array<LanguageDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
