/*
 * The single key under which a data source reports its FRIDA_DETECTION value.
 */
package com.belnevio.sse.datacollection.sources.values

import com.belnevio.sse.datacollection.IDataSourceValues

enum class FridaValues : IDataSourceValues {
    FRIDA_DETECTION
}
