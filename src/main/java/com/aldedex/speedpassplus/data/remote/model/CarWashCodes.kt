/*
 * Carries one car wash code record between Android components by writing its fields into a Parcel
 * and rebuilding them in the same order. The nullable Ints and the address are written behind a
 * 1/0 presence marker. Nullable strings rely on Parcel's own null handling instead, so the
 * constructor must read each marker exactly where writeToParcel wrote it.
 */
package com.aldedex.speedpassplus.data.remote.model

import android.os.Parcel
import android.os.Parcelable

data class CarWashCodes(var id: Int,
                        var washCode: String? = null,
                        var washCodeExpiration: String? = null,
                        var address: Address? = null,
                        var globalTransactionId: String? = null,
                        var washCodeDescription: String? = null,
                        var timeleftInExpiry: Int? = null,
                        var locationId: Int? = null,
                        var name: String? = null) :Parcelable{
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side alone
     * shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()!=0) Address.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()!=0) parcel.readInt() else null,
        if (parcel.readInt()!=0) parcel.readInt() else null,
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(washCode)
        parcel.writeString(washCodeExpiration)
        // A 1 comes before the nested address data and a null address is just a 0, so the reader
        // knows whether to call Address.createFromParcel.
        address?.let { parcel.writeInt(1);it.writeToParcel(parcel,0) } ?: parcel.writeInt(0)
        parcel.writeString(globalTransactionId)
        parcel.writeString(washCodeDescription)
        // Same marker scheme: a time left of 120 becomes the ints 1, 120, and null becomes a
        // single 0.
        timeleftInExpiry?.let { parcel.writeInt(1);parcel.writeInt(it) } ?: parcel.writeInt(0)
        locationId?.let { parcel.writeInt(1);parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarWashCodes> {
        override fun createFromParcel(parcel: Parcel): CarWashCodes {
            return CarWashCodes(parcel)
        }

        override fun newArray(size: Int): Array<CarWashCodes?> {
            return arrayOfNulls(size)
        }
    }
}
