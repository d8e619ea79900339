/*
 * Maps server single-sign-on status strings to enum constants and lets those constants travel in a
 * Parcel by writing the constant name and reading it back with valueOf.
 */
package com.aldedex.speedpassplus.data.remote.enums

import android.os.Parcel
import android.os.Parcelable

enum class SSOResultEnum(val value: String) : Parcelable {

    SSO_COMPLETE("SSO_COMPLETE"),
    MUST_VALIDATE_SPP("MUST_VALIDATE_SPP"),
    MUST_VALIDATE_CLM("MUST_VALIDATE_CLM"),
    NEW_EMR("NEW_EMR"),
    MUST_LOGIN_CLM("MUST_LOGIN_CLM"),
    ACCOUNT_MERGED("ACCOUNT_MERGED"),
    MUST_ENROL_EMR_SHARED("MUST_ENROL_EMR_SHARED"),
    MUST_ENROL_EMR("MUST_ENROL_EMR"),
    MUST_ENROL_EMR_EXISTING("MUST_ENROL_EMR_EXISTING");

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SSOResultEnum> = object : Parcelable.Creator<SSOResultEnum> {
            override fun createFromParcel(parcel: Parcel): SSOResultEnum {
                return valueOf(parcel.readString())
            }

            override fun newArray(size: Int): Array<out SSOResultEnum?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Scans the constants for one whose value matches status ignoring case, e.g. "new_emr"
         * gives NEW_EMR; a null or unmatched status falls back to SSO_COMPLETE.
         */
        fun getSSOResultEnum(status: String?): SSOResultEnum {
            status?.let {
                values().map { resultEnum ->
                    if (resultEnum.value.equals(it, ignoreCase = true))
                        return resultEnum
                }
            }

            // return SSO_COMPLETE if enum not found
            return SSO_COMPLETE
        }
    }

    /**
     * Writes name, not value, because createFromParcel restores the constant via valueOf, which
     * looks it up by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
