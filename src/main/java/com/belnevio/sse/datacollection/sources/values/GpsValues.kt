/*
 * Location keys: the last known location overall, the last known per provider (GPS and network),
 * and the polled one.
 */
package com.belnevio.sse.datacollection.sources.values

import com.belnevio.sse.datacollection.IDataSourceValues

enum class GpsValues : IDataSourceValues {
    LAST_KNOWN, LAST_KNOWN_GPS, LAST_KNOWN_NETWORK, GPS_POLLED
}
