/*
 * Holds a fleet-card registration request and flattens it to and from a Parcel. The string fields
 * may be null. The optional provider data is preceded by an int flag that tells the reader whether
 * a nested object follows.
 */
package com.p97.components.wallets.network.request

import android.os.Parcel
import android.os.Parcelable

data class RegisterFleetCardRequest(
    val deviceId: String? = null,
    val cardNickName: String? = null,
    val paymentType: String? = "FLEET",
    val encBlock: EncryptionBlock,
    val providerData: FleetProviderData? = null,
    val referenceNumber: String? = null
): Parcelable{

    /**
     * Reads strictly in writeToParcel order. A mismatch would shift every later field, so
     * referenceNumber must stay last on both sides.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        EncryptionBlock.CREATOR.createFromParcel(source),
        // a leading 0 marks absent provider data
        source.readInt().let {
            if(it == 0) null
            else FleetProviderData.CREATOR.createFromParcel(source)
        },
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceId)
        dest.writeString(cardNickName)
        dest.writeString(paymentType)
        encBlock.writeToParcel(dest, flags)
        // Writes only 0 when providerData is null, or 1 followed by its fields, matching the check
        // in the Parcel constructor.
        providerData.let {
            if(it == null)
                dest.writeInt(0)
            else{
                dest.writeInt(1)
                it.writeToParcel(dest,flags)
            }
        }
        dest.writeString(referenceNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterFleetCardRequest> =
            object: Parcelable.Creator<RegisterFleetCardRequest>{
                // A null parcel fails at `!!` with a NullPointerException rather than producing a
                // request.
                override fun createFromParcel(source: Parcel?): RegisterFleetCardRequest =
                    RegisterFleetCardRequest(source!!)

                override fun newArray(size: Int): Array<RegisterFleetCardRequest?> = arrayOfNulls(size)
            }
    }
}
