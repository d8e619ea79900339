/*
 * Defines the fuel station record that Room stores in the fuel_station table, keyed by id, and
 * that can also travel in an Android Parcel. Room stores the embedded address as columns of the
 * same row. The schedule lists and the features list have no column type of their own, and
 * FuelStationsConverters turns such lists into JSON text and back. writeToParcel and
 * createFromParcel form one byte layout: each read must mirror a write in the same order, or every
 * later field comes out shifted.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.aldedex.speedpassplus.data.remote.model.Address
import com.aldedex.speedpassplus.data.remote.model.FuelStationAddress

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

//Model and database entity
@Entity(tableName = "fuel_station")
class FuelStation(
    @PrimaryKey
    val id: Int = 0,

    val siteId: String? = null,
    val name: String? = null,

    @Embedded
    val address: FuelStationAddress? = null,

    val distance: Double? = null,
    val hasSpeedpassPlus: Boolean = false,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val stationBrand: String? = null,

    val operationHours: List<DayStationSchedule>? = null,
    val cStoreHours: List<DayStationSchedule>? = null,

    var timeStamp: Long? = null,
    val features: List<String>? = null //list of strings -> String in database
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(siteId)
        dest.writeString(name)

        // Each nullable field is written as a 0/1 flag, followed by the value only when the flag
        // is 1, and the reader checks the same flag first; for example, a null distance costs one
        // int and no double.
        if (address == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            address.writeToParcel(dest, flags)
        }
        if (distance == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(distance)
        }
        // The boolean goes as an int because the reader tests readInt() != 0.
        dest.writeInt(if(hasSpeedpassPlus) 1 else 0)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeString(stationBrand)

        if (operationHours == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The count comes before the items so that the reader knows how many schedules to
            // read; seven days writes 1, then 7, then 21 strings.
            dest.writeInt(operationHours.size)
            for (it in operationHours)
                it.writeToParcel(dest, flags)
        }
        if (cStoreHours == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(cStoreHours.size)
            for (it in cStoreHours)
                it.writeToParcel(dest, flags)
        }
        if (timeStamp == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(timeStamp!!)
        }

        // writeStringList accepts null, and createStringArrayList returns null for it on the read
        // side.
        dest.writeStringList(features)
    }

    companion object CREATOR : Parcelable.Creator<FuelStation> {
        override fun createFromParcel(parcel: Parcel): FuelStation {
            val id = parcel.readInt()
            val siteId = parcel.readString()
            val name = parcel.readString()

            val hasAddress = parcel.readInt() != 0
            // The address is read in place through its own creator, which consumes the five
            // strings that FuelStationAddress.writeToParcel wrote.
            val address = if (hasAddress) FuelStationAddress.CREATOR.createFromParcel(parcel) else null

            val hasDistance = parcel.readInt() != 0
            val distance = if (hasDistance) parcel.readDouble() else null
            val hasSpeedpassPlus = parcel.readInt() != 0
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            val stationBrand = parcel.readString()

            val hasOperationHours = parcel.readInt() != 0
            val operationHours = if (hasOperationHours) {
                val sz = parcel.readInt()
                // The list is presized to the count read from the parcel and filled by calling the
                // schedule creator once per item.
                val operationHourList: ArrayList<DayStationSchedule> = ArrayList(sz)
                var t = 0
                while (t < sz) {
                    operationHourList.add(DayStationSchedule.CREATOR.createFromParcel(parcel))
                    ++t
                }
                operationHourList
            } else null

            val hasCStoreHours = parcel.readInt() != 0
            val cStoreHours = if (hasCStoreHours) {
                val sz = parcel.readInt()
                val cStoreHourList: ArrayList<DayStationSchedule> = ArrayList(sz)
                var t = 0
                while (t < sz) {
                    cStoreHourList.add(DayStationSchedule.CREATOR.createFromParcel(parcel))
                    ++t
                }
                cStoreHourList
            } else null

            val hasTimeStamp = parcel.readInt() != 0
            val timeStamp = if (hasTimeStamp) parcel.readLong() else null

            val features = parcel.createStringArrayList()

            // The arguments follow the constructor's parameter order, so a new or reordered field
            // must be changed here as well as in both parcel methods.
            return FuelStation(
                id, siteId, name, address, distance, hasSpeedpassPlus, latitude, longitude, stationBrand,
                operationHours, cStoreHours, timeStamp, features
            )
        }

        override fun newArray(size: Int): Array<FuelStation?> {
            return arrayOfNulls(size)
        }
    }
}
