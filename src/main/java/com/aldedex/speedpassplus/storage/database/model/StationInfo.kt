/*
 * Holds one station's details and carries them between Android components as a Parcelable.
 * writeToParcel and createFromParcel must handle the fields in the same order, because the parcel
 * has no field names. Each nullable nested value is preceded by an int flag, with 0 for null and 1
 * for present, and each list by its size. isRecent judges freshness from the mutable timeStamp.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.aldedex.speedpassplus.data.remote.model.StationAddress

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.TimeUnit

class StationInfo(
    val id: Int,
    val plentiStatus: String?,
    val address: StationAddress?,
    val isCarWashAvailable: Boolean,
    val centsPerGallonPromoAvailable: Boolean,
    val emrStatus: String?,
    val locationId: String,
    val welcomeMessage: String?,
    val availability: Boolean,
    val carWashCodes: List<CarWashDetails>,
    var pumps: List<Pump>?,
    var timeStamp: Long?,
    var fromQRCode: Boolean,
) : Parcelable {
    /**
     * The value strings are compared with the raw emrStatus string, so emrStatus can hold text
     * outside this enum.
     */
    enum class EMRStatus(val value: String) {
        ENABLED("Enabled"),
        DISABLED("Disabled"),
        CORPORATE_EARN("CorporateEarn"),
        NOT_AVAILABLE("NotAvailable")
    }

    /**
     * Returns true if no time stamp is set or it is less than 120 seconds old.
     */
    fun isRecent(): Boolean {
        val stamp = timeStamp ?: return true
        // Example: a stamp of 100000 ms reads as recent up to 219999 ms and stale from 220000 ms.
        // A future stamp gives a negative difference and counts as recent.
        return System.currentTimeMillis() - stamp < TimeUnit.SECONDS.toMillis(120)
    }

    companion object CREATOR : Parcelable.Creator<StationInfo> {
        override fun createFromParcel(parcel: Parcel): StationInfo {
            return StationInfo(
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else StationAddress.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                mutableListOf<CarWashDetails>().apply {
                    // This count comes from the size written before the car wash elements. A count
                    // of 0 yields an empty list, never null.
                    repeat(parcel.readInt()) {
                        add(CarWashDetails.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else mutableListOf<Pump>().apply {
                    repeat(parcel.readInt()) {
                        add(Pump.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<StationInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(id)
            writeString(plentiStatus)
            if (address == null) {
                writeInt(0)
            } else {
                writeInt(1)
                address.writeToParcel(this, flags)
            }
            writeInt(if (isCarWashAvailable) 1 else 0)
            writeInt(if (centsPerGallonPromoAvailable) 1 else 0)
            writeString(emrStatus)
            writeString(locationId)
            writeString(welcomeMessage)
            writeInt(if (availability) 1 else 0)
            writeInt(carWashCodes.size)
            carWashCodes.forEach { it.writeToParcel(this, flags) }
            if (pumps == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // pumps is a var, so it cannot be smart-cast after the null check, and !! is
                // needed.
                writeInt(pumps!!.size)
                pumps!!.forEach { it.writeToParcel(this, flags) }
            }
            if (timeStamp == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(timeStamp!!)
            }
            // Must stay last, to match the final read in createFromParcel.
            writeInt(if (fromQRCode) 1 else 0)
        }
    }
}
