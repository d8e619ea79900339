/*
 * Holds one read-only bioToken string, which is set to null at creation.
 */
package com.aldedex.speedpassplus.storage.database.model

class BioToken {
    val bioToken: String? = null

}
