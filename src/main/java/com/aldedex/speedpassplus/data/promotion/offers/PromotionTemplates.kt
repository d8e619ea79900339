/*
 * Image type strings that an image's type must match for the repository to count that image as
 * complete.
 */
package com.aldedex.speedpassplus.data.promotion.offers

enum class PromotionTemplates(val value: String) {
    MEDIUM("Medium"),
    SMALL("Small")
}
