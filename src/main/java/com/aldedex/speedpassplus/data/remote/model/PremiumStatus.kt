/*
 * Holds a user's promotion status and its display text, and derives two answers from those fields:
 * whether enrollment is still open, by comparing endDate with today's date, and which error key
 * applies, from the step value. The nested error enum goes through a Parcel by constant name.
 */
package com.aldedex.speedpassplus.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.aldedex.speedpassplus.util.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class PremiumStatus(
    var userId: String,
    var promoId: String? = null,
    var promoState: String? = null,
    var step: String? = null,
    var endDate: String? = null,
    var heading: String? = null,
    var message: String? = null,
    var messageLine1: String? = null,
    var messageLine2: String? = null,
    var messageLine3: String? = null
) {

    companion object {
        const val PROMO_ID = "E000005"
    }

    /**
     * Returns true when DateUtils.compareDates of endDate against today, both in yyyy-MM-dd, gives
     * zero or more; a null or unparsable endDate gives false and other exceptions are rethrown.
     */
    fun isEnrollmentAvailable(): Boolean {
        return try {
            val dt = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val currentDate = dt.format(Date())
            DateUtils.compareDates(endDate!!, currentDate, "yyyy-MM-dd") >= 0
        } catch (e: Exception) {
            // A missing or malformed end date means enrollment is not available
            if (e is NullPointerException || e is ParseException) false else throw e
        }
    }

    fun isPreError(): String {
        // The match ignores case: with promoId "E000005", step "e000005_pre_enrolled_1_step" or
        // "..._2_step" gives "pre_error", and any other or null step gives "error".
        return if (step?.lowercase() == promoId?.lowercase() + "_pre_enrolled_1_step" || step?.lowercase() == promoId?.lowercase() + "_pre_enrolled_2_step") PremiumStatusErrors.PRE_ERROR.value else PremiumStatusErrors.ERROR.value
    }

    enum class PremiumStatusErrors(val value: String) : Parcelable {
        PRE_ERROR("pre_error"),
        ERROR("error");

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the constant name, not its value, because createFromParcel rebuilds it with
            // valueOf; renaming a constant makes valueOf throw for the old name.
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PremiumStatusErrors> {
                override fun createFromParcel(source: Parcel): PremiumStatusErrors {
                    return valueOf(source.readString()!!)
                }

                override fun newArray(size: Int): Array<PremiumStatusErrors?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
