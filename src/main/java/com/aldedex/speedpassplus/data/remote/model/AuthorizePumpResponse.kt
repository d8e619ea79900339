/*
 * Parcelable data holder for seven response fields, five strings and two ints. writeToParcel
 * flattens them in a fixed order, and CREATOR rebuilds an instance by reading them back in that
 * same order.
 */
package com.aldedex.speedpassplus.data.remote.model

import android.os.Parcel
import android.os.Parcelable

data class AuthorizePumpResponse(var fdcResponseCode: String?,
                                 var pollFrequency: Int,
                                 var responseMessage: String?,
                                 var correlationId: String?,
                                 var globalTransactionId: String,
                                 var responseCode: String?,
                                 var pumpAuthTimeOut: Int
) : Parcelable {

    /**
     * A Parcel stores no field names, so values come back by position alone. These seven writes
     * must keep the same order and types as the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fdcResponseCode)
        dest.writeInt(pollFrequency)
        dest.writeString(responseMessage)
        dest.writeString(correlationId)
        dest.writeString(globalTransactionId)
        dest.writeString(responseCode)
        dest.writeInt(pumpAuthTimeOut)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthorizePumpResponse> = object : Parcelable.Creator<AuthorizePumpResponse> {
            override fun createFromParcel(`in`: Parcel): AuthorizePumpResponse {
                // Arguments follow the constructor order, which is also the write order, so each
                // readString or readInt fills the field it was written from.
                return AuthorizePumpResponse(`in`.readString(),
                        `in`.readInt(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readInt())
            }

            override fun newArray(size: Int): Array<AuthorizePumpResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
