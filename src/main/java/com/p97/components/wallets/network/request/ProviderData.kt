/*
 * Carries a fleet card's id, label, type, pending flag, prompts and allowed products through an
 * Android Parcel. writeToParcel emits three strings, then a 0/1 int, then each list as a count
 * followed by its elements. createFromParcel reads that same sequence back, so the two methods
 * must change together.
 */
package com.p97.components.wallets.network.request

import android.os.Parcel
import android.os.Parcelable
import com.p97.components.wallets.network.response.AllowedProduct
import com.p97.components.wallets.network.response.Prompt

data class ProviderData(
    val cardId: String,
    val label: String,
    val fleetCardType: String,
    val isPending: Boolean,
    val prompts: List<Prompt>,
    val allowedProducts: List<AllowedProduct>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProviderData> {
            override fun createFromParcel(parcel: Parcel): ProviderData {
                // The !! relies on writeToParcel having stored a non-null string here; a null read
                // would throw NullPointerException.
                val cardId = parcel.readString()!!
                val label = parcel.readString()!!
                val fleetCardType = parcel.readString()!!
                val isPending = parcel.readInt() != 0
                val prompts = mutableListOf<Prompt>()
                // The count written first tells the loop how many Prompt records follow: 2 reads
                // two records, and 0 yields an empty list.
                val promptsSize = parcel.readInt()
                for (i in 0 until promptsSize) {
                    prompts.add(Prompt.CREATOR.createFromParcel(parcel))
                }
                val allowedProducts = mutableListOf<AllowedProduct>()
                val allowedProductsSize = parcel.readInt()
                for (i in 0 until allowedProductsSize) {
                    allowedProducts.add(AllowedProduct.CREATOR.createFromParcel(parcel))
                }
                return ProviderData(
                    cardId,
                    label,
                    fleetCardType,
                    isPending,
                    prompts,
                    allowedProducts
                )
            }

            override fun newArray(size: Int): Array<ProviderData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardId)
        parcel.writeString(label)
        parcel.writeString(fleetCardType)
        // Booleans travel as ints: true is written as 1, and on reading any non-zero value becomes
        // true.
        parcel.writeInt(if (isPending) 1 else 0)
        parcel.writeInt(prompts.size)
        prompts.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(allowedProducts.size)
        allowedProducts.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
