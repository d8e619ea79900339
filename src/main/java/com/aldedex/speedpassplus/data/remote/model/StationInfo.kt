/*
 * Holds a station's check-in data and turns it into an Android Parcel and back by hand.
 * writeToParcel writes the fields in a fixed order. Each nullable field gets a 1/0 presence flag
 * before it, and CREATOR.createFromParcel reads everything back in exactly the same order. The
 * nested address, car wash codes and pumps use their own writeToParcel and CREATOR methods.
 * isRecent treats the data as fresh for 120 seconds after timeStamp, and as always fresh when
 * timeStamp is absent.
 */
package com.aldedex.speedpassplus.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.TimeUnit

data class StationInfo(
    var id: Int = 0,

    var plentiStatus: String?,

    var address: StationAddress?,

    var isCarWashAvailable: Boolean,

    var centsPerGallonPromoAvailable: Boolean,

    var emrStatus: String?,

    var locationId: String,

    var welcomeMessage: String?,

    var availability: Boolean,

    var carWashCodes: MutableList<CarWashDetails>,

    var pumps: MutableList<Pump>? = null,

    var timeStamp: Long? = null,

    var fromQRCode: Boolean = false
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<StationInfo> {
            override fun createFromParcel(parcel: Parcel): StationInfo {
                // The arguments are read in the order writeToParcel wrote them. Adding, removing
                // or reordering one read shifts every later field. A null locationId becomes an
                // empty string because the property is non-null.
                return StationInfo(
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) StationAddress.CREATOR.createFromParcel(parcel) else null,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString() ?: "",
                    parcel.readString(),
                    parcel.readInt() != 0,
                    ArrayList<CarWashDetails>().apply {
                        // The count written before the entries tells how many CarWashDetails to
                        // read. A count of zero gives an empty list, never null.
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(CarWashDetails.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() != 0) {
                        // This runs only when the presence flag was 1, and only then is a size
                        // read. So a null pumps list and an empty one stay different after the
                        // round trip.
                        ArrayList<Pump>().apply {
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                add(Pump.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<StationInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class EMRStatus(val value: String) {
        ENABLED("Enabled"),
        DISABLED("Disabled"),
        CORPORATE_EARN("CorporateEarn"),
        NOT_AVAILABLE("NotAvailable")
    }

    /**
     * A null timeStamp counts as recent. For example, a stamp 90,000 ms old gives true, and one
     * 120,000 ms old gives false because the comparison is strict.
     */
    fun isRecent(): Boolean {
        val updatedTime = timeStamp ?: return true
        return System.currentTimeMillis() - updatedTime < TimeUnit.SECONDS.toMillis(120)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(plentiStatus)
        // Writes a 1 flag followed by the address body, or a lone 0 when there is no address. This
        // matches the conditional read in createFromParcel.
        address?.let { stationAddress ->
            parcel.writeInt(1)
            stationAddress.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isCarWashAvailable) 1 else 0)
        parcel.writeInt(if (centsPerGallonPromoAvailable) 1 else 0)
        parcel.writeString(emrStatus)
        parcel.writeString(locationId)
        parcel.writeString(welcomeMessage)
        parcel.writeInt(if (availability) 1 else 0)
        parcel.writeInt(carWashCodes.size)
        carWashCodes.forEach { carWashDetails ->
            carWashDetails.writeToParcel(parcel, 0)
        }
        pumps?.let { pumpList ->
            parcel.writeInt(1)
            parcel.writeInt(pumpList.size)
            pumpList.forEach { pump ->
                pump.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        timeStamp?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (fromQRCode) 1 else 0)

    }

    override fun describeContents() = 0
}
