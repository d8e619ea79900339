package com.belnevio.sse.datacollection.snapshots

import android.annotation.SuppressLint
import android.location.Location

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.IDataModel
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.GpsModel
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.sources.DataSources
import com.belnevio.sse.datacollection.sources.values.GpsValues

/**
 * Reports the polled location as a one-element list; unlike GpsSnapshot the list always holds
 * exactly one entry, so consumers can rely on its presence.
 */
internal object GpsPollingSnapshot : ISnapshot {

    override val snapshotType: Snapshots
        get() = Snapshots.GPS_POLLING

    override fun capture(): IDataModel {
        return captureList()
    }

    @SuppressLint("MissingPermission")
    fun captureList(): ModelListWrapper<GpsModel> {
        val data = ArrayList<GpsModel>()
        val ds = MMECore.getInstance().dataSources
        // A missing GPS_POLLED value or a source returning null both yield null here; the cast
        // throws if the stored value is not a Location.
        val loc: Location? =
            ds.get(DataSources.GPS).getOrNull(GpsValues.GPS_POLLED) as Location?
        if (loc == null) {
            // no polled location: add an entry with all default values
            data.add(GpsModel())
        } else {
            data.add(
                GpsModel(
                    loc.latitude.toString(),
                    loc.longitude.toString(),
                    loc.provider,
                    loc.accuracy.toString(),
                    loc.altitude.toString(),
                    loc.speed.toString()
                )
            )
        }
        // Always wraps exactly one GpsModel, default or filled.
        return ModelListWrapper(data)
    }
}
