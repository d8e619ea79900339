/*
 * Bare constants without fields, one per identifier kind; their names and ordinals are all they
 * carry.
 */
package com.belnevio.sse.core.ids

/**
 * The device identifiers the SDK reads (see DeviceIdRepository for the reader of each).
 */
enum class IDs {
    Android,
    Advertising,
    Gsf,
    P2PAddressFromOS,
    P2PAddressFromIpCmd,
    P2PAddressFromNetInterface,
    P2PAddressFromFileLoc,
    Hardware,
    Anomaly,
    Drm,
    Resilient,
    Gdis,
}
