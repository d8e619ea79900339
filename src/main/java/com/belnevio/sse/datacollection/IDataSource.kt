/*
 * Reads typed values from one data source by key, either nullable or required.
 */
package com.belnevio.sse.datacollection

interface IDataSource {
    fun <T> getOrNull(dataSourceValue: IDataSourceValues): T?
    operator fun <T> get(dataSourceValue: IDataSourceValues): T
}
