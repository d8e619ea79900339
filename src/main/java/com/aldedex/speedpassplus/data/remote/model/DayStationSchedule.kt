/*
 * Holds a day name with its opening and closing hour strings, and passes them through a Parcel as
 * three strings in day, opening, closing order.
 */
package com.aldedex.speedpassplus.data.remote.model

import android.os.Parcel
import android.os.Parcelable

class DayStationSchedule( var day: String? = null,
                          var openingHour: String? = null,
                          var closingHour: String? = null) : Parcelable {
    /**
     * Must read the strings in the order writeToParcel writes them; nulls survive because Parcel
     * strings carry their own null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        parcel.writeString(openingHour)
        parcel.writeString(closingHour)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DayStationSchedule> {
        override fun createFromParcel(parcel: Parcel): DayStationSchedule {
            return DayStationSchedule(parcel)
        }

        override fun newArray(size: Int): Array<DayStationSchedule?> {
            return arrayOfNulls(size)
        }
    }
}
