/*
 * Holds one nullable text value in process memory; clear resets it to null.
 */
package com.aldedex.speedpassplus.domain.promotion

object SiteTCsCache {

    var text: String? = null

    fun clear() {
        text = null
    }
}
