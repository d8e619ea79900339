/*
 * Holds a pump number and its availability, and passes both through a Parcel as two ints in a
 * fixed order.
 */
package com.aldedex.speedpassplus.data.remote.model

import android.os.Parcel
import android.os.Parcelable

class Pump(
    var pumpNumber: Int,
    var available: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pumpNumber)
        // createFromParcel reads the two ints in the same order and treats any nonzero value as
        // available.
        dest.writeInt(if (available) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Pump> {
        override fun createFromParcel(parcel: Parcel): Pump {
            val pumpNo = parcel.readInt()
            val isAvailable = parcel.readInt()
            return Pump(pumpNo, isAvailable != 0)
        }

        override fun newArray(size: Int): Array<Pump?> {
            return arrayOfNulls(size)
        }
    }
}
