/*
 * Payment payload whose fields map to JSON keys through both Gson and Moshi annotations. It
 * implements Parcelable by hand, so writeToParcel and createFromParcel must keep the same field
 * order.
 */
package com.p97.components.stores.network.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SamsungPaymentData(

	@field:SerializedName("3DS")
	@Json(name = "3DS")
	var _3DS: _3DS? = null,

	@field:SerializedName("method")
	var method: String? = null,

	@field:SerializedName("payment_card_brand")
	var payment_card_brand: String? = null,

	@field:SerializedName("payment_currency_type")
	var payment_currency_type: String? = null,

	@field:SerializedName("payment_last4_dpan")
	var payment_last4_dpan: String? = null,

	@field:SerializedName("payment_last4_fpan")
	var payment_last4_fpan: String? = null
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// A presence int comes before the nested _3DS. A value of 0 means null. A value of 1 means
		// _3DS's own parcel data follows. For example, a null _3DS writes 0 and then the five
		// strings.
		if(_3DS == null) dest.writeInt(0) else {
			dest.writeInt(1)
			_3DS?.writeToParcel(dest, flags)
		}
		dest.writeString(method)
		dest.writeString(payment_card_brand)
		dest.writeString(payment_currency_type)
		dest.writeString(payment_last4_dpan)
		dest.writeString(payment_last4_fpan)
	}

	companion object CREATOR : Parcelable.Creator<SamsungPaymentData> {
		override fun createFromParcel(parcel: Parcel): SamsungPaymentData {
			// Reads happen in the exact order writeToParcel wrote them, and they are passed
			// positionally in constructor order.
			return SamsungPaymentData(
				if(parcel.readInt() == 0) null else _3DS.CREATOR.createFromParcel(parcel),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		/**
		 * Returns an array of the given size filled with nulls.
		 */
		override fun newArray(size: Int): Array<SamsungPaymentData?> {
			return arrayOfNulls(size)
		}
	}
}
