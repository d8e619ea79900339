/*
 * Holds one day's opening and closing hour, each optional and defaulting to null, and parcels them
 * as three strings. FuelStation writes a count and then each schedule in turn, so the three reads
 * here must keep the order of the three writes.
 */
package com.aldedex.speedpassplus.storage.database.model

import android.os.Parcel
import android.os.Parcelable

class DayStationSchedule(
    val day: String? = null,
    val openingHour: String? = null,
    val closingHour: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(day)
        dest.writeString(openingHour)
        dest.writeString(closingHour)
    }

    companion object CREATOR : Parcelable.Creator<DayStationSchedule> {
        override fun createFromParcel(parcel: Parcel): DayStationSchedule {
            return DayStationSchedule(
                parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DayStationSchedule?> {
            return arrayOfNulls(size)
        }
    }
}
