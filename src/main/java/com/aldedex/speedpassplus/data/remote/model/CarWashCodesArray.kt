/*
 * Wraps a list of car wash codes so it can be passed as one Parcelable, writing a count followed
 * by each code's own parcel data.
 */
package com.aldedex.speedpassplus.data.remote.model

import android.os.Parcel
import android.os.Parcelable

class CarWashCodesArray(var carWashCodes: List<CarWashCodes>):Parcelable {
    /**
     * Reads the count first, then that many codes; a count of 0 gives the empty range 1..0, so an
     * empty list comes back.
     */
    constructor(parcel: Parcel) : this(arrayListOf<CarWashCodes>().apply {
        val count = parcel.readInt()
        for (i in 1..count) {
            add(CarWashCodes.createFromParcel(parcel))
        }
    }) {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(carWashCodes.size)
        carWashCodes.forEach {
            it.writeToParcel(parcel,0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CarWashCodesArray> {
        override fun createFromParcel(parcel: Parcel): CarWashCodesArray {
            return CarWashCodesArray(parcel)
        }

        override fun newArray(size: Int): Array<CarWashCodesArray?> {
            return arrayOfNulls(size)
        }
    }

}
