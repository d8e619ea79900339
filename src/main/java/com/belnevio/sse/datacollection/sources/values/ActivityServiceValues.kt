/*
 * Keys for the running tasks and the running processes, used as IDataSourceValues.
 */
package com.belnevio.sse.datacollection.sources.values

import com.belnevio.sse.datacollection.IDataSourceValues

enum class ActivityServiceValues : IDataSourceValues {
    RUNNING_TASKS, RUNNING_PROCESSES
}
