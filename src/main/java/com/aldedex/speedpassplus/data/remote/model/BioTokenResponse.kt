package com.aldedex.speedpassplus.data.remote.model

/**
 * data stays null until set, so callers must null-check before reading bioToken.
 */
class BioTokenResponse {
    /**
     * Get the generate token response
     *
     */
    var data: BioToken? = null

}
