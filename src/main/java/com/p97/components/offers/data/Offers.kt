/*
 * Models one offer from the API, filled by Gson through the SerializedName keys and made
 * Parcelable so it can pass between Android components. The Parcel constructor must read in
 * exactly the order writeToParcel writes: nine strings, then the image count and images, then a
 * presence flag before the links list and before the featured flag. formattedDate turns the end
 * date into display text.
 */
package com.p97.components.offers.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

data class Offers(
    @SerializedName("OfferType")
    var offerType: String? = null,

    @SerializedName("Name")
    var name: String? = null,

    @SerializedName("Status")
    var status: String? = null,

    @SerializedName("StartDate")
    var startDate: String? = null,

    @SerializedName("EndDate")
    var endDate: String? = null,

    @SerializedName("Code")
    var code: String? = null,

    @SerializedName("TermsAndConditions")
    var termsAndConditions: String? = null,

    @SerializedName("MarketingLongDescription")
    var marketingLongDescription: String? = null,

    @SerializedName("MarketingShortDescription")
    var marketingShortDescription: String? = null,

    @SerializedName("Images")
    var images: List<Images> = emptyList(),

    @SerializedName("Links")
    var links: List<Links>? = null,
    @SerializedName("Featured")
    var featured: Boolean? = null
) : Parcelable {
    /**
     * Each Images or Links item is read back by its own CREATOR at the point the count says, so
     * any change to their writeToParcel shifts every later read here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        List(parcel.readInt()) { Images.CREATOR.createFromParcel(parcel) },
        // A leading 0 marks a null list or a null flag
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Links.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerType)
        parcel.writeString(name)
        parcel.writeString(status)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(code)
        parcel.writeString(termsAndConditions)
        parcel.writeString(marketingLongDescription)
        parcel.writeString(marketingShortDescription)
        // Images is never null, so only its size is written; an empty list writes 0 and is read
        // back as an empty list.
        parcel.writeInt(images.size)
        for (image in images) {
            image.writeToParcel(parcel, flags)
        }
        // Copying the var property into a local lets the null check smart-cast it for the loop
        // below.
        val links = links
        if (links == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(links.size)
            for (link in links) {
                link.writeToParcel(parcel, flags)
            }
        }
        // Featured false writes 1 then 0, true writes 1 then 1, and null writes a single 0,
        // matching the two reads in the constructor.
        val featured = featured
        if (featured == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (featured) 1 else 0)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Computed on each access; null when endDate is null or the parse yields null.
     */
    val formattedDate: String?
        get() {
            return try {
                endDate?.let {
                    stringDateTimeFormat.parse(it)?.let { date ->
                        tranDateTimeFormat.format(date)
                    }
                }
            } catch (e: ParseException) {
                // On a ParseException the raw endDate string is returned unchanged instead of
                // null.
                endDate
            }
        }

    companion object CREATOR : Parcelable.Creator<Offers> {
        /** The API's date form, and the form shown on the offer card (same as the receipts'). */
        private val stringDateTimeFormat = SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSS\'Z\'", Locale.US).apply {
            // The trailing Z is a quoted literal in the pattern, so the zone must be set here for
            // input to be read as UTC.
            timeZone = TimeZone.getTimeZone("UTC")
        }
        /**
         * No time zone is set, so the shown time is in the device's default zone.
         */
        private val tranDateTimeFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yy • h:mm aa", Locale.US)

        override fun createFromParcel(parcel: Parcel): Offers {
            return Offers(parcel)
        }

        override fun newArray(size: Int): Array<Offers?> {
            return arrayOfNulls(size)
        }
    }

}
