/*
 * Root keys: detection, deep detection, and the three version strings that are reported.
 */
package com.belnevio.sse.datacollection.sources.values

import com.belnevio.sse.datacollection.IDataSourceValues

enum class RootValues : IDataSourceValues {
    ROOT, DEEP_ROOT, SIGFILE_VERSION, SDK_VERSION, ROOT_VERSION
}
