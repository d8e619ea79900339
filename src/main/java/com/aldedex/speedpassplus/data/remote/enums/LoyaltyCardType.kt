/*
 * Loyalty program enum that Gson reads by constant name and that Android passes in Parcels by
 * constant name.
 */
package com.aldedex.speedpassplus.data.remote.enums

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
@SuppressLint("ParcelCreator")
enum class LoyaltyCardType (val value: String): Parcelable {

    ESSO_Extra("ESSO_EXTRA"),
    PC_OPTIMUM("PC_OPTIMUM"),
    Other("Other"),

    /**
     * Gson uses "EMR+" for this constant. The other constants use their names, such as
     * "ESSO_Extra", not their value strings.
     */
    @SerializedName("EMR+")
    EMR("EMR+");

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        // Writes only the constant name. createFromParcel reads it back with valueOf.
        writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyCardType> {
        override fun createFromParcel(parcel: Parcel): LoyaltyCardType {
            // Throws if the Parcel holds null or a name that is not a constant.
            return LoyaltyCardType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LoyaltyCardType?> {
            return arrayOfNulls(size)
        }
    }
}
