/*
 * Names the data sources one per entry, from the accelerometer to root.
 */
package com.belnevio.sse.datacollection.sources

/**
 * The data sources the snapshots read from (see DataSourceRepository).
 */
enum class DataSources {
    ACCELEROMETER,
    GPS,
    MALWARE,
    FRIDA,
    ROOT,
}
