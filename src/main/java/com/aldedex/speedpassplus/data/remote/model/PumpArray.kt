/*
 * Wraps a list of pumps and parcels it as a count followed by each pump's own fields, reusing
 * Pump's writer and reader.
 */
package com.aldedex.speedpassplus.data.remote.model

import android.os.Parcel
import android.os.Parcelable

class PumpArray(
    var pump: List<Pump>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count tells createFromParcel how many Pump records to read back, and an empty list
        // writes only 0.
        dest.writeInt(pump.size)
        pump.forEach {
            it.writeToParcel(dest, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PumpArray> {
        override fun createFromParcel(parcel: Parcel): PumpArray {
            val size = parcel.readInt()
            val pump = ArrayList<Pump>(size)
            for (i in 0 until size) {
                pump.add(Pump.createFromParcel(parcel))
            }
            return PumpArray(pump)
        }

        override fun newArray(size: Int): Array<PumpArray?> {
            return arrayOfNulls(size)
        }
    }
}
