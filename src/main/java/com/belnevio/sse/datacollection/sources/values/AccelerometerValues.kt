/*
 * These are the keys AccelerometerSource answers: total acceleration as a Double and movement as a
 * Boolean.
 */
package com.belnevio.sse.datacollection.sources.values

import com.belnevio.sse.datacollection.IDataSourceValues

enum class AccelerometerValues : IDataSourceValues {
    TOTAL_ACCELERATION, IS_MOVING
}
