/*
 * Parcelable holder pairing an email with a timestamp that defaults to 0.
 */
package com.aldedex.speedpassplus.data.local

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class RatingTimeStampModel(var email: String, var timeStamp: Long = 0) : Parcelable
