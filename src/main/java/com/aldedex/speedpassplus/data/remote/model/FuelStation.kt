/*
 * Carries a fuel station's identity, location, optional distance, brand, opening schedules and
 * feature list, and lets Android pass it between components as a Parcelable. writeToParcel
 * flattens the fields in a fixed order, and CREATOR.createFromParcel reads them back in exactly
 * that order, so the two methods must always be changed together. Each nullable nested value is
 * preceded by an int presence marker, and the two schedule lists also carry their size before
 * their elements. Nested FuelStationAddress and DayStationSchedule objects are written and read
 * through their own parcel methods.
 */
package com.aldedex.speedpassplus.data.remote.model

import android.os.Parcel
import android.os.Parcelable

class FuelStation(
        var siteId:String? = null,
        var name:String? = null,
        var address:FuelStationAddress? = null,
        var distance:Double? = null,
        var hasSpeedpassPlus:Boolean = false,
        var latitude:Double = 0.0,
        var longitude:Double = 0.0,
        var stationBrand:String? = null,
        var operationHours: List<DayStationSchedule>? = null,
        var cStoreHours: List<DayStationSchedule>? = null,
        var features: List<String>? = null
) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(siteId)
                parcel.writeString(name)
                // Marker 1 means an address follows and 0 means none, so a null address costs one
                // int and the reader skips FuelStationAddress.createFromParcel.
                if(address != null){
                        parcel.writeInt(1)
                        address!!.writeToParcel(parcel,0)
                }
                else parcel.writeInt(0)

                // A Double? needs its own marker because writeDouble cannot encode null; the
                // reader turns marker 0 back into null.
                if(distance != null){
                        parcel.writeInt(1)
                        parcel.writeDouble(distance!!)
                }
                else parcel.writeInt(0)

                // The flag goes in as an int, and the reader treats any nonzero value as true.
                parcel.writeInt(if (hasSpeedpassPlus) 1 else 0)
                parcel.writeDouble(latitude)
                parcel.writeDouble(longitude)
                parcel.writeString(stationBrand)
                // The layout is marker, count, then each schedule: two schedules give 1, 2,
                // schedule, schedule, while null gives just 0. An empty list writes 1 then 0, so
                // it comes back as an empty list rather than null.
                if(operationHours != null){
                        parcel.writeInt(1)
                        parcel.writeInt(operationHours!!.size) // write length before parcel list contents
                        operationHours!!.forEach { h -> h.writeToParcel(parcel,0) }
                }else parcel.writeInt(0)

                if(cStoreHours != null){
                        parcel.writeInt(1)
                        parcel.writeInt(cStoreHours!!.size) // write length before parcel list contents
                        cStoreHours!!.forEach { h -> h.writeToParcel(parcel,0) }
                }else parcel.writeInt(0)

                // The features list is written last, matching the final createStringArrayList read
                // in createFromParcel.
                parcel.writeStringList(features)
        }

        /**
         * A value of 0 reports that no special objects such as file descriptors are flattened.
         */
        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<FuelStation> {

                override fun newArray(size: Int): Array<FuelStation?> {
                        return arrayOfNulls(size)
                }

                /**
                 * The constructor arguments are evaluated top to bottom, which mirrors the write
                 * order field by field. Each conditional reads its marker first and reads the
                 * value only when the marker is nonzero.
                 */
                override fun createFromParcel(parcel: Parcel): FuelStation {
                        return FuelStation(
                                parcel.readString(),
                                parcel.readString(),
                                if(parcel.readInt() != 0) FuelStationAddress.createFromParcel(parcel) else null,
                                if(parcel.readInt() != 0) parcel.readDouble() else null,
                                        parcel.readInt() != 0,
                                parcel.readDouble(),
                                parcel.readDouble(),
                                parcel.readString(),
                                if(parcel.readInt() != 0){
                                    var count = parcel.readInt()
                                    val list = ArrayList<DayStationSchedule>(count)
                                    // The loop reads exactly count schedules, so a count of 0
                                    // skips it and yields an empty list.
                                    while(count != 0) {
                                        list.add(DayStationSchedule.createFromParcel(parcel))
                                        count--
                                    }
                                    list
                                }
                                else null,
                                if(parcel.readInt() != 0) {
                                    var count = parcel.readInt()
                                    val list = ArrayList<DayStationSchedule>(count)
                                    while(count != 0) {
                                        list.add(DayStationSchedule.createFromParcel(parcel))
                                        count--
                                    }
                                    list
                                }
                                else null,
                                parcel.createStringArrayList()
                        )
                }
        }


}
