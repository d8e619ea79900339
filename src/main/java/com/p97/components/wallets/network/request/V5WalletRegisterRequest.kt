/*
 * Carries the data for registering a wallet card and round-trips it through an Android Parcel. The
 * outer writer hands the encryption block and any provider data to their own writers. The creator
 * reads each one back through that type's CREATOR at the same position. The nested ProviderData
 * writes its three strings in order and needs all three to be non-null when it is read.
 */
package com.p97.components.wallets.network.request

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel order is deviceId, cardNickName, paymentType, encBlock, flagged providerData,
 * jalvafenSessionId. createFromParcel must mirror it exactly. Unlike V5AddWalletRequest, there are no
 * boolean fields, and providerData defaults to null.
 */
data class V5WalletRegisterRequest(
    val deviceId: String? = null,
    val cardNickName: String? = null,
    val paymentType: String? = null,
    val encBlock: EncryptionBlock,
    val providerData: ProviderData? = null,
    val jalvafenSessionId: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceId)
        out.writeString(cardNickName)
        out.writeString(paymentType)
        encBlock.writeToParcel(out, flags)

        // Without this 0/1 flag the reader could not tell whether a ProviderData follows, and
        // every later read, including jalvafenSessionId, would be out of step.
        if (providerData == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            providerData.writeToParcel(out, flags)
        }

        out.writeString(jalvafenSessionId)
    }

    companion object CREATOR : Parcelable.Creator<V5WalletRegisterRequest?> {
        override fun createFromParcel(parcel: Parcel): V5WalletRegisterRequest {
            return V5WalletRegisterRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                EncryptionBlock.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ProviderData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<V5WalletRegisterRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This nested type holds only three strings and differs from the six-argument ProviderData
     * that V5AddWalletRequest builds.
     */
    data class ProviderData(val deviceId: String, val nickName: String, val cardSequenceNumber: String) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(deviceId)
            out.writeString(nickName)
            out.writeString(cardSequenceNumber)
        }

        companion object CREATOR : Parcelable.Creator<ProviderData?> {
            override fun createFromParcel(parcel: Parcel): ProviderData {
                return ProviderData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ProviderData?> {
                return arrayOfNulls(size)
            }
        }

    }

}
