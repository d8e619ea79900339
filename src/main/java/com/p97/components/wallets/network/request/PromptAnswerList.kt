/*
 * Bundles the driver number, vehicle number and odometer answers into one Parcelable by writing
 * the three parts back to back into a single parcel. Each part's own creator reads its slice in
 * turn.
 */
package com.p97.components.wallets.network.request

import android.os.Parcel
import android.os.Parcelable

data class PromptAnswerList(
    val driverNumber: DriverNumber,
    val vehicleNumber: VehicleNumber,
    val odometer: Odometer
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromptAnswerList> {
            override fun createFromParcel(parcel: Parcel): PromptAnswerList {
                return PromptAnswerList(
                    DriverNumber.CREATOR.createFromParcel(parcel),
                    VehicleNumber.CREATOR.createFromParcel(parcel),
                    Odometer.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<PromptAnswerList?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the parts in the same order that createFromParcel reads them. Reordering either side
     * would hand one part's data to another part's creator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        driverNumber.writeToParcel(parcel, flags)
        vehicleNumber.writeToParcel(parcel, flags)
        odometer.writeToParcel(parcel, flags)
    }
}
