/*
 * Holds station brand names with their one-letter aliases, the 24-hour marker for a gas-hours
 * entry, and a fallback hours string.
 */
package com.aldedex.speedpassplus.ui.stationFinder.util

object Constants {
    const val EssoBrand = "ESSO"
    const val EssoBrand_alias1 = "E"
    const val ExxonBrand = "EXXON"
    const val ExxonBrand_alias1 = "X"
    const val MobilBrand = "MOBIL"
    const val MobilBrand_alias1 = "M"
    const val MobilBrand_alias2 = "N"
    const val GAS_TABLE_FOR_24H = "Y"
    const val DEFAULT_GAS_TIME = "000000000000"
}
