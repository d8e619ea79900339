/*
 * One shared set of filter options whose checked flags persist between filter sheet openings.
 */
package com.aldedex.speedpassplus.ui.stationFinder.search.filter

object ListFilters {
    val filters = setOf(
        Filter("315", "Rewards enabled location"),
        Filter("296", "Car wash"),
        Filter("298", "Diesel"),
        Filter("301", "24 hours"),
        Filter("297", "Convenience store")
    )

    /**
     * Clears every flag in place, because the same Filter objects are reused.
     */
    fun resetValues() = filters.forEach { it.isChecked = false }
}
