/*
 * Holds an error's key plus an optional partner message and error type, and moves them through an
 * Android Parcel. writeToParcel writes the three strings in order, and CREATOR reads them back in
 * that same order, so the two must stay in step.
 */
package com.p97.i18n.network.response

import android.os.Parcel
import android.os.Parcelable

data class BaseErrorResponse(
    var key: String,
    var partnerApiMessage: String? = null,
    var errorType: String? = null
) : Parcelable {
    override fun toString(): String =
        """BaseErrorResponse{
 key='$key'
 partnerApiMessage='$partnerApiMessage'
 errorType='$errorType'"""

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(key)
            writeString(partnerApiMessage)
            writeString(errorType)
        }
    }

    companion object CREATOR : Parcelable.Creator<BaseErrorResponse> {
        /**
         * key is non-null, so if the first string read from the parcel is null, the !! throws
         * here.
         */
        override fun createFromParcel(parcel: Parcel): BaseErrorResponse =
            BaseErrorResponse(parcel.readString()!!, parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<BaseErrorResponse?> = arrayOfNulls(size)
    }
}
