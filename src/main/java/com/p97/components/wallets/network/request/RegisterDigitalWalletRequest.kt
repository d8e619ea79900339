/*
 * Request to register a card with a digital wallet, holding five strings plus Braintree card and
 * provider data, and Parcelable so it can travel in an Android Parcel. writeToParcel writes the
 * strings and then the two nested objects, and createFromParcel reads them back in exactly that
 * order.
 */
package com.p97.components.wallets.network.request

import android.os.Parcel
import android.os.Parcelable

data class RegisterDigitalWalletRequest(
    val tokenizeType: String,
    val deviceId: String,
    val cardNickName: String,
    val paymentType: String,
    val paymentDeck: String,
    val cardData: BraintreeCardData,
    val providerData: BraintreeProviderData
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RegisterDigitalWalletRequest> {

            override fun createFromParcel(parcel: Parcel): RegisterDigitalWalletRequest {
                // Arguments are positional, so these five reads must follow the order
                // writeToParcel uses: tokenizeType, deviceId, cardNickName, paymentType,
                // paymentDeck.
                return RegisterDigitalWalletRequest(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    BraintreeCardData.CREATOR.createFromParcel(parcel),
                    BraintreeProviderData.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<RegisterDigitalWalletRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tokenizeType)
        parcel.writeString(deviceId)
        parcel.writeString(cardNickName)
        parcel.writeString(paymentType)
        parcel.writeString(paymentDeck)
        cardData.writeToParcel(parcel, flags)
        providerData.writeToParcel(parcel, flags)
    }
}
