package com.belnevio.sse.datacollection

interface IDataSource {
    /**
     * Returns null where get would have no value to give.
     */
    fun <T> getOrNull(dataSourceValue: IDataSourceValues): T?
    fun <T> get(dataSourceValue: IDataSourceValues): T
}
