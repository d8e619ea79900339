/*
 * Holds session data and flattens it into a Parcel field by field; createFromParcel must read in
 * exactly the order writeToParcel writes, so adding or moving a field means changing both.
 */
package com.aldedex.speedpassplus.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.aldedex.speedpassplus.data.remote.enums.SSOResultEnum

/**
 * Model class to store session related info
 */

data class Account(
		var sessionToken: String,
		var userId: Int? = null,
		var authRequired: Boolean = false,
		var bioToken: String? = null,
		var dataCenter: String? = null,
		var responseCode: String? = null,
		var responseMessage: String? = null,
		var isPasswordTemp: Boolean = false,
		var showAppReviewPrompt: Boolean = false,
		var ssoResult: String? = SSOResultEnum.SSO_COMPLETE.value
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Account> {
			override fun createFromParcel(parcel: Parcel): Account = Account(
					parcel.readString(),
					parcel.readInt().let {
						if (it != 0) {
							parcel.readInt()
						} else {
							null
						}
					},
					parcel.readInt() != 0,
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readInt() != 0,
					parcel.readInt() != 0,
					parcel.readString()
			)

			override fun newArray(size: Int): Array<Account?> = arrayOfNulls(size)
		}
	}

	override fun writeToParcel(p: Parcel, flags: Int) = with(p) {
		writeString(sessionToken)
		// A userId of 42 is written as 1 then 42, and null as a single 0.
		userId?.let {
			writeInt(1)
			writeInt(it)
		} ?: writeInt(0)

		// Booleans travel as 1 or 0 and are read back as nonzero checks.
		writeInt(if (authRequired) 1 else 0)
		writeString(bioToken)
		writeString(dataCenter)
		writeString(responseCode)
		writeString(responseMessage)
		writeInt(if (isPasswordTemp) 1 else 0)
		writeInt(if (showAppReviewPrompt) 1 else 0)
		writeString(ssoResult)
	}

	override fun describeContents(): Int = 0
}
