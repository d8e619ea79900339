/*
 * Carries one car wash item's POS code, price, product code, modifier, format and name, and Gson
 * maps three of these fields to capitalised JSON keys. The item passes through Android Parcels, so
 * writeToParcel and createFromParcel must handle the same six values in the same order. itemName
 * is the only mutable field.
 */
package com.aldedex.speedpassplus.storage.database.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CarWashDetails constructor(
    @SerializedName("POSCode")
    val posCode: String?, val itemPrice: Double?, val productCode: String?,
    @SerializedName("POSCodeModifier") val posCodeModifier: String?, @SerializedName(
        "POSCodeFormat"
    ) val posCodeFormat: String?, var itemName: String?
) : Parcelable {

    /**
     * Sets every field to null.
     */
    constructor() : this(null, null, null, null, null, null)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(posCode)
        // Writes a 0 flag when the price is missing, or a 1 followed by the double, so a price of
        // 2.5 is written as 1 and then 2.5.
        if (itemPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(itemPrice)
        }
        dest.writeString(productCode)
        dest.writeString(posCodeModifier)
        dest.writeString(posCodeFormat)
        dest.writeString(itemName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarWashDetails > {
        override fun createFromParcel(parcel: Parcel): CarWashDetails  {
            // A leading 0 marks a missing item price.
            return CarWashDetails (
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<CarWashDetails ?> {
            return arrayOfNulls(size)
        }
    }

}
