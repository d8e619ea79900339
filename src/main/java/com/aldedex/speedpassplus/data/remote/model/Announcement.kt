/*
 * An announcement message that can travel between Android components as a Parcelable. Equality and
 * hashing use only email and messageID, so the text, dates, image and viewed flag never affect
 * comparisons. markAsViewed changes only the alreadyViewed flag. writeToParcel and CREATOR must
 * stay in matching field order.
 */
package com.aldedex.speedpassplus.data.remote.model

import android.os.Parcel
import android.os.Parcelable

class Announcement(
    var email: String?, val message: String?,
    val messageTitle: String?, var alreadyViewed: Boolean, private val startDate: String?,
    private val endDate: String?, val messageID: String,val imageUrl: String?
) : Parcelable {

    /**
     * Two announcements with the same email and messageID are equal even if one is viewed and the
     * other is not, so sets and list lookups treat them as the same entry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Announcement

        if (email != other.email) return false
        if (messageID != other.messageID) return false

        return true
    }

    override fun hashCode(): Int {
        // A null email contributes 0, so hashing never throws and stays consistent with equals.
        var result = email?.hashCode() ?: 0
        result = 31 * result + messageID.hashCode()
        return result
    }

    override fun toString(): String {
        return "Announcement(email=$email, alreadyViewed=$alreadyViewed, message=$message, " +
                "messageTitle=$messageTitle, startDate=$startDate, endDate=$endDate, messageID=$messageID, imageUrl=$imageUrl)"
    }

    fun markAsViewed() {
        alreadyViewed = true
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel order is email then alreadyViewed, not constructor order, so the reader names its
     * arguments and reads them back in this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        // Parcel has no boolean field type here, so the flag is stored as 1 or 0 and read back
        // with != 0.
        out.writeInt(if (alreadyViewed) 1 else 0)
        out.writeString(message)
        out.writeString(messageTitle)
        out.writeString(startDate)
        out.writeString(endDate)
        out.writeString(messageID)
        out.writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Announcement> = object : Parcelable.Creator<Announcement> {
            override fun createFromParcel(parcel: Parcel): Announcement {
                return Announcement(
                    email = parcel.readString(), alreadyViewed = parcel.readInt() != 0, message = parcel.readString(),
                    messageTitle = parcel.readString(), startDate = parcel.readString(), endDate = parcel.readString(), messageID = parcel.readString()!!, imageUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Announcement?> {
                return arrayOfNulls(size)
            }
        }
    }
}
