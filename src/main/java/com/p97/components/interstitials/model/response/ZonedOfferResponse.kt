/*
 * Models a response carrying offers and the zones they can appear in, as plain immutable data
 * classes. An Offer refers to Link and InterstitialZoneContent entries through its lists, and the
 * zone list reuses IntersticeZone from ZonedOfferRequest. Each class overrides the generated
 * toString to print one field per line, and nested lists print through those same overrides.
 */
package com.p97.components.interstitials.model.response

import com.p97.components.interstitials.model.request.ZonedOfferRequest

/**
 * Both lists default to null, so a missing list reads as null rather than empty.
 */
data class ZonedOfferResponse(
    val offers: List<Offer>? = null,
    val intersticeZones: List<ZonedOfferRequest.IntersticeZone>? = null,
) {
    /**
     * Every field defaults to null except interstitialZoneContents, which defaults to an empty
     * list, so Offer() with no arguments is valid and that list never needs a null check.
     */
    data class Offer(
        val offerId: String? = null,
        val tenantId: String? = null,
        val offerType: String? = null,
        val title: String? = null,
        val subtitle: String? = null,
        val description: String? = null,
        val imageUrl: String? = null,
        val imagePos: String? = null,
        val startDate: String? = null,
        val links: List<Link>? = null,
        val isFeatured: Boolean? = null,
        val isRestricted: Boolean? = null,
        val categories: List<String>? = null,
        val ctaType: String? = null,
        val interstitialZoneContents: List<InterstitialZoneContent> = arrayListOf(),
    ) {
        /**
         * String fields are wrapped in single quotes, so a null title prints as title='null',
         * while lists and Booleans print bare, for example links=null or isFeatured=true.
         */
        override fun toString(): String {
            return "Offer{\n" +
                    " offerId='" + offerId + '\'' + "\n"  +
                    " tenantId='" + tenantId + '\'' + "\n"  +
                    " offerType='" + offerType + '\'' + "\n"  +
                    " title='" + title + '\'' + "\n"  +
                    " subtitle='" + subtitle + '\'' + "\n"  +
                    " description='" + description + '\'' + "\n"  +
                    " imageUrl='" + imageUrl + '\'' + "\n"  +
                    " imagePos='" + imagePos + '\'' + "\n"  +
                    " startDate='" + startDate + '\'' + "\n"  +
                    " links=" + links + "\n"  +
                    " isFeatured=" + isFeatured + "\n"  +
                    " isRestricted=" + isRestricted + "\n"  +
                    " categories=" + categories + "\n"  +
                    " ctaType='" + ctaType + '\'' + "\n"  +
                    " interstitialZoneContents=" + interstitialZoneContents +
                    '}';
        }
    }

    /**
     * The closing brace follows the last field with no newline, and nested Offer blocks are
     * printed by the list's own toString.
     */
    override fun toString(): String {
        return "ZonedOfferResponse{\n" +
                " offers=" + offers + "\n"  +
                " intersticeZones=" + intersticeZones +
                '}';
    }

    /**
     * Declared at the ZonedOfferResponse level rather than inside Offer, and used by Offer.links.
     */
    data class Link(
        val linkText: String? = null,
        val linkType: String? = null,
        val url: String? = null,
    ) {
        override fun toString(): String {
            return "Link{\n" +
                    " linkText='" + linkText + '\'' + "\n"  +
                    " linkType='" + linkType + '\'' + "\n"  +
                    " url='" + url + '\'' +
                    '}';
        }
    }


    /**
     * id, zoneInfoId and zoneName have no defaults, so each instance must supply them as non-null
     * strings, and maxOffersDisplayCount falls back to 0.
     */
    data class InterstitialZoneContent(
        val id: String,
        val zoneInfoId: String,
        val zoneName: String,
        val maxOffersDisplayCount: Int = 0,
        val imageUrl: String? = null,
        val cardDisplayType: String? = null,
        val headline: String? = null,
        val description: String? = null,
        val contentPosition: String? = null,
        val linkType: String? = null,
        val linkType2: String? = null,
        val ctaText: String? = null,
        val ctaText2: String? = null,
        val url: String? = null,
        val url2: String? = null,
    ) {
        /**
         * Unlike Offer, the Int maxOffersDisplayCount is also quoted here, so a count of 3 prints
         * as maxOffersDisplayCount='3'.
         */
        override fun toString(): String {
            return "InterstitialZoneContent{\n" +
                    " id='" + id + '\'' + "\n"  +
                    " zoneInfoId='" + zoneInfoId + '\'' + "\n"  +
                    " zoneName='" + zoneName + '\'' + "\n"  +
                    " maxOffersDisplayCount='" + maxOffersDisplayCount + '\'' + "\n"  +
                    " imageUrl='" + imageUrl + '\'' + "\n"  +
                    " cardDisplayType='" + cardDisplayType + '\'' + "\n"  +
                    " headline='" + headline + '\'' + "\n"  +
                    " description='" + description + '\'' + "\n"  +
                    " contentPosition='" + contentPosition + '\'' + "\n"  +
                    " linkType='" + linkType + '\'' + "\n"  +
                    " linkType2='" + linkType2 + '\'' + "\n"  +
                    " ctaText='" + ctaText + '\'' + "\n"  +
                    " ctaText2='" + ctaText2 + '\'' + "\n"  +
                    " url='" + url + '\'' + "\n"  +
                    " url2='" + url2 + '\'' +
                    '}';
        }
    }
}
