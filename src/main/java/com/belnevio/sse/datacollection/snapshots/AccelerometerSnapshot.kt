/*
 * Captures the current accelerometer state as a list holding one model. capture takes the
 * accelerometer source from MMECore's repository and reads both values through the non-null get
 * operator. Total acceleration is converted to a double and given an "m/s/s" suffix, and the
 * moving flag becomes a string. For example, an Int reading of 9 with the flag true gives
 * "9.0m/s/s" and "true". Each call reads the source afresh, because the object keeps no state.
 */
package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.AccelerometerModel
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.sources.DataSources
import com.belnevio.sse.datacollection.sources.values.AccelerometerValues

object AccelerometerSnapshot : ISnapshot {

    override val snapshotType: Snapshots get() {
        return Snapshots.ACCELEROMETER
    }

    override fun capture(): ModelListWrapper<AccelerometerModel> {

        val accelerometerSource = MMECore.instance.dataSources.get(DataSources.ACCELEROMETER)

        return ModelListWrapper(
            listOf(
                AccelerometerModel(
                    totalAcceleration = "${accelerometerSource.get<Number>(AccelerometerValues.TOTAL_ACCELERATION).toDouble()}m/s/s",
                    isMoving = accelerometerSource.get<Boolean>(AccelerometerValues.IS_MOVING).toString()
                )
            )
        )
    }

}
