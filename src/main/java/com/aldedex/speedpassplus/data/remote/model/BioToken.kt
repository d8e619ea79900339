package com.aldedex.speedpassplus.data.remote.model

/**
 * Stays null until assigned.
 */
class BioToken {
    /**
     * Get the biotoken response
     *
     */
    var bioToken: String? = null

}
