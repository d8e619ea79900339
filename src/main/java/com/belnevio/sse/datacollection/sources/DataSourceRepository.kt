/*
 * Maps each DataSources entry to its singleton source object; the when has no else branch, so a
 * new enum entry needs a case here before this compiles.
 */
package com.belnevio.sse.datacollection.sources

import com.belnevio.sse.datacollection.IDataSource
import com.belnevio.sse.datacollection.IDataSourceRepository

internal object DataSourceRepository : IDataSourceRepository {
    override fun get(dataSource: DataSources): IDataSource {
        return when (dataSource) {
            DataSources.ACCELEROMETER -> AccelerometerSource
            DataSources.GPS -> GpsSource
            DataSources.MALWARE -> MalwareSource
            DataSources.FRIDA -> FridaSource
            DataSources.ROOT -> RootSource
        }
    }
}
