/*
 * Wraps a list of pumps for parcelling. It writes the count first, then each pump inline in Pump's
 * own two-int format. createFromParcel reads the count and then exactly that many pumps, so both
 * sides must keep this layout.
 */
package com.aldedex.speedpassplus.storage.database.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

class PumpArray(@field:Expose private val pump: ArrayList<Pump>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val items = getPump()
        out.writeInt(items.size)
        for (pump in items) {
            // Pumps are written back to back with no per-item marker, so the reader relies on the
            // count alone. An empty list writes just 0.
            pump.writeToParcel(out, flags)
        }
    }

    fun getPump(): List<Pump> {
        return pump
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PumpArray> = object : Parcelable.Creator<PumpArray> {
            override fun createFromParcel(parcel: Parcel): PumpArray {
                val size = parcel.readInt()
                // The list is presized to the parcelled count. For a count of 3 it holds three
                // pumps after the loop, and a count of 0 leaves it empty.
                val pump = ArrayList<Pump>(size)
                for (count in 0 until size) {
                    pump.add(Pump.CREATOR.createFromParcel(parcel))
                }
                return PumpArray(pump)
            }

            override fun newArray(size: Int): Array<PumpArray?> {
                return arrayOfNulls(size)
            }
        }
    }

}
