/*
 * Bundles a transaction history list and a list of car wash codes into one Parcelable receipt.
 * Each list is written as its size followed by its items, transaction history first. The Parcel
 * constructor reads the two blocks back in that same order.
 */
package com.aldedex.speedpassplus.data.remote.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class ConfirmationReceipt(var transactionHistory:ArrayList<TransactionData> = arrayListOf(),var carWashCodes:ArrayList<CarWashCodes> = arrayListOf<CarWashCodes>()):Parcelable{
    constructor(parcel: Parcel) : this(
        arrayListOf<TransactionData>().apply {
        val count = parcel.readInt()
            for (i in 1..count) {
                // parcelableCreator looks up TransactionData's Parcelable creator by type, so each
                // item is rebuilt with whatever layout that class writes.
                add(parcelableCreator<TransactionData>().createFromParcel(parcel))
            }
        },
        arrayListOf<CarWashCodes>().apply {
            val count = parcel.readInt()
            for (i in 1..count) {
                add(CarWashCodes.createFromParcel(parcel))
            }

        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(transactionHistory.size)
        transactionHistory.forEach {
            it.writeToParcel(parcel,0)
        }
        // Written after all history items, so the reader's second count lands right after them.
        parcel.writeInt(carWashCodes.size)
        carWashCodes.forEach {
            it.writeToParcel(parcel,0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfirmationReceipt> {
        override fun createFromParcel(parcel: Parcel): ConfirmationReceipt {
            return ConfirmationReceipt(parcel)
        }

        override fun newArray(size: Int): Array<ConfirmationReceipt?> {
            return arrayOfNulls(size)
        }
    }
}
