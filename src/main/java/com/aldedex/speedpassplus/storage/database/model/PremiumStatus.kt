/*
 * Holds a user's premium promotion state as read with Gson, with the end date, display text lines
 * and fill-up counts taken from the JSON names in the annotations. isNotExpired compares endDate
 * with today's date, and getPreEnrollmentError picks one of the two PremiumStatusErrors values by
 * matching step against promoId. The nested PremiumStatusErrors enum is itself Parcelable, while
 * PremiumStatus is not.
 */
package com.aldedex.speedpassplus.storage.database.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class PremiumStatus(val userId: String,
                         val promoId: String? = null,
                         val promoState: String? = null,
                         val step: String? = null,
                         @field:SerializedName("endDate")
                         val endDate: String? = null,
                         @field:SerializedName("headingCategory")
                         val heading: String? = null,
                         @field:SerializedName("messageCategory")
                         val message: String? = null,
                         @field:SerializedName("messageLine1Category")
                         val messageLine1: String? = null,
                         @field:SerializedName("messageLine2Category")
                         val messageLine2: String? = null,
                         @field:SerializedName("messageLine3Category")
                         val messageLine3: String? = null,
                         @field:SerializedName("numFillUpsCompletedReceived")
                         val numFillUpsCompletedReceived: Int = 0,
                         @field:SerializedName("numFillUpsCompletedSaved")
                         val numFillUpsCompletedSaved: Int = 0
) {

    /**
     * Pairs each premium status kind with its camel-case string in value.
     */
    enum class PremiumStatusType(val value: String) {
        PRE_PREMIUM ("prePremiumStatus"),
        PREMIUM ("premiumStatus"),
        INSTANT ("instantStatus")
    }

    enum class PremiumStatusErrors(val value: String): Parcelable {
        PRE_ERROR ("pre_error"),
        ERROR ("error");

        companion object CREATOR : Parcelable.Creator<PremiumStatusErrors> {
            override fun createFromParcel(parcel: Parcel): PremiumStatusErrors {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PremiumStatusErrors?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the constant's name, such as "PRE_ERROR", rather than its value, because
            // createFromParcel restores it with valueOf, which matches names only.
            dest.writeString(name)
        }
    }

    fun isNotExpired(): Boolean {
        var result = false
        try {
            // Today's date is formatted to yyyy-MM-dd and parsed back so both sides of the
            // comparison fall at midnight; an endDate equal to today then gives compareTo 0, which
            // counts as not expired, and a past endDate gives a negative result.
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val curDate = formatter.format(Date())
            result =
                SimpleDateFormat("yyyy-MM-dd", Locale("en_US")).parse(endDate)!!
                    .compareTo(
                        SimpleDateFormat(
                            "yyyy-MM-dd", Locale("en_US")
                        ).parse(curDate)!!
                    ) >= 0
        } catch (e: Exception) {
            // A null endDate (NullPointerException from parse) or a malformed one (ParseException)
            // leaves result false; any other exception is rethrown.
            if (e !is NullPointerException && e !is ParseException) {
                throw e
            }
        }

        return result
    }

    fun getPreEnrollmentError():String {
        // Both values are lowercased so matching ignores case; with promoId "E000005", step must
        // equal "e000005_pre_enrolled_1_step" or "e000005_pre_enrolled_2_step" to give
        // "pre_error", while anything else, a null step included, gives "error".
        val stepValue: String? = step?.lowercase(Locale.getDefault())
        val promoIdValue: String? = promoId?.lowercase(Locale.getDefault())
        return if (stepValue != "${promoIdValue}_pre_enrolled_1_step" &&
                stepValue != "${promoIdValue}_pre_enrolled_2_step") {
            PremiumStatusErrors.ERROR.value
        } else {
            PremiumStatusErrors.PRE_ERROR.value
        }
    }

    companion object {
        const val PROMO_ID = "E000005"
    }
}
