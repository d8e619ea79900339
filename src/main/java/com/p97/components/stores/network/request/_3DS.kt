/*
 * Holds the three text fields of a 3-D Secure block, with Gson names placed on the backing fields,
 * and moves them between components as a Parcelable.
 */
package com.p97.components.stores.network.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The 3-D Secure block of a Samsung Pay payment credential: its type, version and the encrypted
 * payment data.
 */
data class _3DS(
	@field:SerializedName("type")
	var type: String? = null,

	@field:SerializedName("version")
	var version: String? = null,

	@field:SerializedName("data")
	var data: String? = null
) : Parcelable {
	override fun describeContents() = 0

	/**
	 * The order type, version, data must match createFromParcel's three reads; any change in one
	 * place silently exchanges values.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(type)
		dest.writeString(version)
		dest.writeString(data)
	}

	companion object CREATOR : Parcelable.Creator<_3DS> {
		override fun createFromParcel(parcel: Parcel): _3DS {
			return _3DS(parcel.readString(), parcel.readString(), parcel.readString())
		}

		override fun newArray(size: Int): Array<_3DS?> {
			return arrayOfNulls(size)
		}
	}
}
