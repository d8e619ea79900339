/*
 * Holds one car wash item's POS code fields, price and name. Gson maps the capitalised POS keys
 * onto the properties, and the Parcelable methods copy the same five values in a fixed order.
 */
package com.aldedex.speedpassplus.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CarWashDetails(@SerializedName("POSCode")
                           var posCode: String? = null,
                     var itemPrice: Double? = null,
                           @SerializedName("POSCodeModifier")
                           var posCodeModifier: String? = null,
                           @SerializedName("POSCodeFormat")
                           var posCodeFormat: String? = null,
                           var itemName: String? = null): Parcelable {
    /**
     * The price is read only when the marker before it is nonzero; writeToParcel puts 1 before a
     * price such as 9.99 and a lone 0 for null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The write order here must match the Parcel constructor field for field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(posCode)
        itemPrice?.let { parcel.writeInt(1);parcel.writeDouble(it) } ?: parcel.writeInt(0)
        parcel.writeString(posCodeModifier)
        parcel.writeString(posCodeFormat)
        parcel.writeString(itemName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarWashDetails> {
        override fun createFromParcel(parcel: Parcel): CarWashDetails {
            return CarWashDetails(parcel)
        }

        override fun newArray(size: Int): Array<CarWashDetails?> {
            return arrayOfNulls(size)
        }
    }
}
