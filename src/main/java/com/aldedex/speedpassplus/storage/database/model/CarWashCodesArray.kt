/*
 * Holds an optional read-only list of CarWashCodes, which is set to null at creation.
 */
package com.aldedex.speedpassplus.storage.database.model

class CarWashCodesArray {
    val carWashCodes: List<CarWashCodes>? = null

}
