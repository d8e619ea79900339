/*
 * Lists Android screen density buckets, each paired with its lowercase qualifier string.
 */
package com.aldedex.speedpassplus.data.promotion.offers

enum class Resolution(val value: String) {
    XXXHDPI(value = "xxxhdpi"),
    XXHDPI(value = "xxhdpi"),
    XHDPI(value = "xhdpi"),
    HDPI(value = "hdpi"),
    MDPI(value = "mdpi")
}
