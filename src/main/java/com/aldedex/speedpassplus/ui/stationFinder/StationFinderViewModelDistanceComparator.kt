/*
 * Orders items by their distance field; each argument is cast to FuelStation, so any other type
 * throws ClassCastException when compared.
 */
package com.aldedex.speedpassplus.ui.stationFinder

import com.aldedex.speedpassplus.data.remote.model.FuelStation

/**
 * Compare between station distance
 */
class StationFinderViewModelDistanceComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as FuelStation).distance,
        (b as FuelStation).distance
    )
}
