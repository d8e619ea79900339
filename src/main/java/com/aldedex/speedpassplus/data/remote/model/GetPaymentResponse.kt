/*
 * Carries a list of payment cards together with a response message and code, and makes them
 * Parcelable. The card count is written first, then each card, then the two strings, and
 * createFromParcel reads them back in that same order.
 */
package com.aldedex.speedpassplus.data.remote.model

import android.os.Parcel
import android.os.Parcelable

data class GetPaymentResponse(
        var cardList: ArrayList<PaymentCard> = ArrayList(),
        var responseMessage:String?,
        var responseCode: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so the reader knows how many PaymentCard entries follow; an empty
        // list writes only 0.
        parcel.writeInt(cardList.size)
        cardList.forEach { c -> c.writeToParcel(parcel,0) }
        parcel.writeString(responseMessage)
        parcel.writeString(responseCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetPaymentResponse> {
        override fun createFromParcel(parcel: Parcel): GetPaymentResponse {
            var count = parcel.readInt()
            val list = ArrayList<PaymentCard>(count)
            // The loop consumes exactly count cards before the strings, which keeps the message
            // and code reads aligned with what writeToParcel wrote.
            while(count != 0) {
                list.add(PaymentCard.createFromParcel(parcel))
                count--
            }
            val message = parcel.readString()
            val code = parcel.readString()
            return GetPaymentResponse(list, message, code)
        }

        override fun newArray(size: Int): Array<GetPaymentResponse?> {
            return arrayOfNulls(size)
        }
    }

}
