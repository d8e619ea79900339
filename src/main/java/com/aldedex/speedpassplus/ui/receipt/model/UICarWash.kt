/*
 * Carries a car wash description and code as a Parcelable, written and read as two strings in the
 * same order, with empty as a shared blank value.
 */
package com.aldedex.speedpassplus.ui.receipt.model

import android.os.Parcel
import android.os.Parcelable

/**
 * UI object representing the carwash code and carwash name
 */
data class UICarWash(val description: String, val code: String) : Parcelable {

    /**
     * Reads description then code, the order writeToParcel writes them; a null string here throws
     * through !!.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        val empty = UICarWash("", "")

        @JvmField val CREATOR = object : Parcelable.Creator<UICarWash> {
            override fun createFromParcel(parcel: Parcel): UICarWash {
                return UICarWash(parcel)
            }

            override fun newArray(size: Int): Array<UICarWash?> {
                return arrayOfNulls(size)
            }
        }
    }
}
