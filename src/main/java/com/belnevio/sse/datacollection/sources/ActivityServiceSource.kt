/*
 * Reads running tasks or running app processes from the system activity manager, which is looked
 * up once when the object is first used; any exception is reported through bio and becomes null.
 */
package com.belnevio.sse.datacollection.sources

import android.app.ActivityManager
import android.content.Context
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.IDataSource
import com.belnevio.sse.datacollection.IDataSourceValues
import com.belnevio.sse.datacollection.sources.values.ActivityServiceValues
import com.belnevio.sse.ext.bio

internal object ActivityServiceSource : IDataSource {

    private var activityManager: ActivityManager? = null

    init {
        try {
            activityManager =
                MMECore.getInstance().appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        } catch (e : Exception){
            e.bio()
        }
    }

    /**
     * Throws a NullPointerException whenever getOrNull yields null, including for values this
     * source does not handle.
     */
    override fun <T> get(dataSourceValue: IDataSourceValues): T {
        return getOrNull<T>(dataSourceValue)!!
    }

    override fun <T> getOrNull(dataSourceValue: IDataSourceValues): T? {
        return try {
            when (dataSourceValue) {
                // Asks for at most 500 tasks; the cast to T is unchecked, so the caller must
                // request the matching list type.
                ActivityServiceValues.RUNNING_TASKS -> activityManager?.getRunningTasks(500) as T?
                ActivityServiceValues.RUNNING_PROCESSES -> activityManager?.runningAppProcesses as T?
                else -> null
            }
        } catch (e: Exception) {
            e.bio()
            null
        }
    }
}
