/*
 * Pairs a user id with a card type and passes them as a Parcelable, both as non-null strings
 * written and read in the same order.
 */
package com.aldedex.speedpassplus.pojos.model

import android.os.Parcel
import android.os.Parcelable

class DisplayedConsentModel(val userId: String, val cardType: String): Parcelable {

   override fun describeContents(): Int {
       return 0
   }

   override fun writeToParcel(out: Parcel, flags: Int) {
       out.writeString(userId)
       out.writeString(cardType)
   }

   companion object {
       @JvmField
       val CREATOR: Parcelable.Creator<DisplayedConsentModel> = object : Parcelable.Creator<DisplayedConsentModel> {
           override fun createFromParcel(parcel: Parcel): DisplayedConsentModel {
               // Both values were written from non-null properties, so the assertions hold for
               // parcels created by writeToParcel.
               return DisplayedConsentModel(parcel.readString()!!, parcel.readString()!!)
           }

           override fun newArray(size: Int): Array<DisplayedConsentModel?> {
               return arrayOfNulls(size)
           }
       }
   }
}
