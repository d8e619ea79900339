/*
 * Contract for recording a boolean rating status and triggering a check of it.
 */
package com.aldedex.speedpassplus.util.apprating

interface RatingStatus {
    fun changeRatingStatus(status: Boolean)
    /**
     * Returns nothing, so an implementation has to deliver its result some other way.
     */
    fun checkRatingStatus()
}
