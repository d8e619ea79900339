/*
 * Carries the data for adding a wallet card and flattens it into an Android Parcel so it can be
 * passed between components. writeToParcel writes a fixed sequence: two strings, the encryption
 * block, two booleans as ints, a presence flag with optional provider data, then two strings.
 * CREATOR.createFromParcel reads the values back in that same sequence, so adding or moving a
 * field means changing both sides together.
 */
package com.p97.components.wallets.network.request

import android.os.Parcel
import android.os.Parcelable

data class V5AddWalletRequest(val deviceId: String? = null,
                              val cardNickName: String? = null,
                              val encBlock: EncryptionBlock,
                              val isActive: Boolean = true,
                              val showCard: Boolean = true,
                              val providerData: ProviderData? = ProviderData("",
                                      "",
                                      "",
                                      true,
                                      emptyList(),
                                      emptyList()),
                              val referenceNumber: String? = null,
                              val jalvafenSessionId: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceId)
        out.writeString(cardNickName)
        encBlock.writeToParcel(out, flags)
        // Booleans are stored as the ints 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (isActive) 1 else 0)
        out.writeInt(if (showCard) 1 else 0)
        // The leading 0 or 1 tells the reader whether provider data follows, so a null value comes
        // back as null rather than as the constructor's default ProviderData.
        if (providerData == null) out.writeInt(0) else {
            out.writeInt(1)
            providerData.writeToParcel(out, flags)
        }
        out.writeString(referenceNumber)
        out.writeString(jalvafenSessionId)
    }

    companion object CREATOR : Parcelable.Creator<V5AddWalletRequest?> {
        override fun createFromParcel(parcel: Parcel): V5AddWalletRequest {
            return V5AddWalletRequest(
                parcel.readString(),
                parcel.readString(),
                EncryptionBlock.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ProviderData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<V5AddWalletRequest?> {
            return arrayOfNulls(size)
        }
    }

}
