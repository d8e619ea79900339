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
 * Reports the last known location; the list is empty rather than defaulted when none is stored.
 */
internal object GpsSnapshot : ISnapshot {
    override val snapshotType: Snapshots
        get() = Snapshots.GPS

    override fun capture(): IDataModel {
        return captureList()
    }

    @SuppressLint("MissingPermission")
    fun captureList(): ModelListWrapper<GpsModel> {
        val data = ArrayList<GpsModel>()
        val ds = MMECore.getInstance().dataSources
        // Null when LAST_KNOWN is absent; a non-Location value makes the cast throw.
        val loc: Location? =
            ds.get(DataSources.GPS).getOrNull(GpsValues.LAST_KNOWN) as Location?
        loc?.let {
            data.add(
                GpsModel(
                    it.latitude.toString(),
                    it.longitude.toString(),
                    it.provider,
                    it.accuracy.toString(),
                    it.altitude.toString(),
                    it.speed.toString()
                )
            )
        }
        // Holds zero or one entry, so consumers must handle an empty list.
        return ModelListWrapper(data)
    }
}
