/*
 * Bundles a coordinate pair with an optional, mutable store id.
 */
package com.p97.pelsania.home.model

/**
 * storeId defaults to null, so coordinates alone build a request.
 */
data class HomeInfoRequest(
    var latitude: Double,
    var longitude: Double,
    var storeId: String? = null
)
