/*
 * Maps each DataSources entry to the object that reads its values.
 */
package com.belnevio.sse.datacollection

import com.belnevio.sse.datacollection.sources.DataSources

interface IDataSourceRepository {
    operator fun get(dataSource: DataSources) : IDataSource
}
