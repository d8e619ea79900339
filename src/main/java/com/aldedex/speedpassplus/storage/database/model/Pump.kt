/*
 * Represents one pump by its number and availability, and parcels both as ints in that order so
 * CREATOR can rebuild it.
 */
package com.aldedex.speedpassplus.storage.database.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

class Pump(@field:Expose private val pumpNumber: Int, @field:Expose private val available: Boolean) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(pumpNumber)
        // Availability is stored as an int, 1 for true and 0 for false. The reader treats any
        // non-zero value as true.
        out.writeInt(if (available) 1 else 0)
    }

    /**
     * Returns pumpNumber itself; for pump 4 it gives 4.
     */
    val pumps: Int
        get() = pumpNumber
    val isAvailable: Boolean
        get() = available

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pump> = object : Parcelable.Creator<Pump> {
            override fun createFromParcel(parcel: Parcel): Pump {
                // The number is read before the availability int, which matches the order in
                // writeToParcel.
                return Pump(parcel.readInt(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Pump?> {
                return arrayOfNulls(size)
            }
        }
    }
}
