/*
 * Maps each IDs key to its IDeviceId source, read with index syntax such as
 * ids[IDs.P2PAddressFromOS].
 */
package com.belnevio.sse.core.ids

interface IDeviceIdRepository {
    operator fun get(id: IDs): IDeviceId
}
