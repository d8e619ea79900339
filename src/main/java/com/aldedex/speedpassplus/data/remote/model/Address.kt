/*
 * Holds a postal address as five nullable strings and lets Android pass it between components in a
 * Parcel. writeToParcel and the CREATOR companion must handle the fields in the same order.
 */
package com.aldedex.speedpassplus.data.remote.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Postal address.
 */
data class Address(
    val zip: String?,
    val country: String?,
    val city: String?,
    val address1: String?,
    val state: String?,
) : Parcelable {
    /**
     * The no-argument form gives an address whose five fields are all null.
     */
    constructor() : this(
        null,
        null,
        null,
        null,
        null,
    )

    override fun describeContents(): Int = 0

    /**
     * Order must match the reader: zip, country, city, address1, state.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(zip)
        dest.writeString(country)
        dest.writeString(city)
        dest.writeString(address1)
        dest.writeString(state)
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        /**
         * Kotlin evaluates arguments left to right, so the five reads fill zip, country, city,
         * address1 and state in the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): Address = Address(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }
}
