/*
 * Carries a digital-wallet registration request as a Parcelable. The Parcel constructor reads the
 * fields in exactly the order that writeToParcel writes them. The nested card and provider data go
 * last, through their own parcel methods.
 */
package com.p97.components.wallets.network.request

import android.os.Parcel
import android.os.Parcelable

data class RegisterDigitalWalletRequest2(
    val tokenizeType: String,
    val deviceId: String,
    val cardNickName: String,
    val paymentType: String,
    val paymentDeck: String,
    val cardData: BraintreeCardData,
    val providerData: BraintreeProviderData
) : Parcelable {

    /**
     * The `!!` makes any null string read here throw, so every string field must have been written
     * non-null. The read order must match writeToParcel field for field.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        BraintreeCardData.CREATOR.createFromParcel(source)!!,
        BraintreeProviderData.CREATOR.createFromParcel(source)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(tokenizeType)
        writeString(deviceId)
        writeString(cardNickName)
        writeString(paymentType)
        writeString(paymentDeck)
        // Both nested objects are non-null, so they are written with no presence marker. The
        // constructor reads them back unconditionally at the same position.
        cardData.writeToParcel(this, flags)
        providerData.writeToParcel(this, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterDigitalWalletRequest2> =
            object : Parcelable.Creator<RegisterDigitalWalletRequest2> {
                override fun createFromParcel(source: Parcel): RegisterDigitalWalletRequest2 =
                    RegisterDigitalWalletRequest2(source)

                override fun newArray(size: Int): Array<RegisterDigitalWalletRequest2?> =
                    arrayOfNulls(size)
            }
    }
}
