package com.belnevio.sse.datacollection.sources

import android.location.LocationManager

/**
 * What one location poll works with: the location manager the providers are asked through.
 */
internal class PollingContext(val manager: LocationManager)
