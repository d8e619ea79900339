/*
 * Carries a mutable list of TransactionData through an Android Parcel. writeToParcel writes the
 * element count and then each element in list order. CREATOR reads that count back and rebuilds
 * that many TransactionData objects with the creator that kotlinx.parcelize generates.
 */
package com.aldedex.speedpassplus.data.remote.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

class TransactionsHistoryArray(var transactionsHistory : MutableList<TransactionData>) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so that createFromParcel knows how many elements follow.
        parcel.writeInt(transactionsHistory.size)
        for (transData in transactionsHistory){
           transData.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionsHistoryArray> {
        override fun createFromParcel(parcel: Parcel): TransactionsHistoryArray {
            var size = parcel.readInt()
            var transactionsHistoryList = mutableListOf<TransactionData>()
            // The loop counts down from the stored size, and a size of zero yields an empty list.
            while (size != 0) {
                // This reads each element with the layout that TransactionData.writeToParcel
                // produced, so both sides must stay in step.
                val transData = parcelableCreator<TransactionData>().createFromParcel(parcel)
                transactionsHistoryList.add(transData)
                size--
            }

            return TransactionsHistoryArray(transactionsHistoryList)
        }

        override fun newArray(size: Int): Array<TransactionsHistoryArray?> {
            return arrayOfNulls(size)
        }
    }

}
