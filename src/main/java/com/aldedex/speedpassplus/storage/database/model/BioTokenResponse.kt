/*
 * Wraps a nullable BioToken in a read-only data property that is set to null at creation.
 */
package com.aldedex.speedpassplus.storage.database.model

class BioTokenResponse {
    val data: BioToken? = null
}
