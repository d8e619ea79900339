/*
 * Has no values at all: getOrNull always returns null, so get always throws a
 * NullPointerException.
 */
package com.belnevio.sse.datacollection.sources

import com.belnevio.sse.datacollection.IDataSource
import com.belnevio.sse.datacollection.IDataSourceValues

internal object EmptySource : IDataSource {
    override fun <T> get(dataSourceValue: IDataSourceValues): T {
        return getOrNull<T>(dataSourceValue)!!
    }

    override fun <T> getOrNull(dataSourceValue: IDataSourceValues): T? {
        return null
    }
}
