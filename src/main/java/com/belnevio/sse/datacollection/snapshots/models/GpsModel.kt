package com.belnevio.sse.datacollection.snapshots.models

import com.belnevio.sse.datacollection.IDataModel

/**
 * Every field is a nullable String, so defaults apply only when an argument is omitted; an
 * explicit null is kept as null.
 */
data class GpsModel
/**
 * Create a GPS data model.
 *
 * @param latitude GPS latitude.
 * @param longitude GPS longitude.
 * @param provider name of provider of last location information.
 * @param accuracy measured accuracy of location.
 * @param altitude measured altitude of location.
 * @param speed measured speed of location.
 */ constructor(
    val latitude: String? = "0.0",
    val longitude: String? = "0.0",
    val provider: String? = "none",
    val accuracy: String? = "0.0",
    val altitude: String? = "0.0",
    val speed: String? = "0.0"
) : IDataModel {
    /**
     * Provide this model in a form to be respected by the serialization framework.
     *
     * @return GPS data model.
     */
    override fun cast(): GpsModel {
        // Returns the same instance rather than a copy.
        return this
    }
}
