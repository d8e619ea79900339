package com.pelsania.speedpassplus.lib.models

/**
 * One site the user checked in at, kept in the shared preferences (as JSON through Gson) with how often it was used.
 */
data class FavoriteSiteInfo(
    var locationId: String?,
    var stationAddress: String?,
    var localFavoriteCount: Int,
    var coordinates: Coordinates?
)
