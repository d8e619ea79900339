package com.belnevio.sse.datacollection

/**
 * Marks the value enums a data source answers for (RootValues, GpsValues...).
 */
interface IDataSourceValues
