/*
 * Packs three prompt answers into one Parcelable by writing each answer into the same parcel back
 * to back, then rebuilding them in that order.
 */
package com.p97.components.stores.network.request

import android.os.Parcel
import android.os.Parcelable

data class PromptAnswerList(
    val driverNumber: DriverNumber,
    val vehicleNumber: VehicleNumber,
    val odometer: Odometer
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match createFromParcel (driver, vehicle, odometer), since the parcel
        // carries no field tags and a mismatch would misread it.
        driverNumber.writeToParcel(parcel, flags)
        vehicleNumber.writeToParcel(parcel, flags)
        odometer.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromptAnswerList> {
        override fun createFromParcel(parcel: Parcel): PromptAnswerList {
            return PromptAnswerList(
                DriverNumber.createFromParcel(parcel),
                VehicleNumber.createFromParcel(parcel),
                Odometer.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PromptAnswerList?> {
            return arrayOfNulls(size)
        }
    }

}
