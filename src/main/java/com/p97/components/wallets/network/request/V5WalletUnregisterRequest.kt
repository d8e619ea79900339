/*
 * Wraps the single payment source id needed to unregister a wallet and passes it through an
 * Android Parcel as one int, which createFromParcel reads back unchanged.
 */
package com.p97.components.wallets.network.request

import android.os.Parcel
import android.os.Parcelable

data class V5WalletUnregisterRequest(val userPaymentSourceId: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(userPaymentSourceId)
    }

    companion object CREATOR : Parcelable.Creator<V5WalletUnregisterRequest?> {
        override fun createFromParcel(parcel: Parcel): V5WalletUnregisterRequest {
            // Reads exactly one int, matching the single writeInt in writeToParcel.
            return V5WalletUnregisterRequest(parcel.readInt())
        }

        override fun newArray(size: Int): Array<V5WalletUnregisterRequest?> {
            return arrayOfNulls(size)
        }
    }
}
