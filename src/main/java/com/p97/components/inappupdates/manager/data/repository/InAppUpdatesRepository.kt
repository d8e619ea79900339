/*
 * Wraps the app info call in a Result, so callers handle success and failure without catching
 * exceptions.
 */
package com.p97.components.inappupdates.manager.data.repository

import android.content.Context
import com.p97.components.inappupdates.manager.data.network.InAppUpdateApiServices
import com.p97.components.inappupdates.manager.data.response.AppInfoResponse
import retrofit2.HttpException

class InAppUpdatesRepository(
    private val context: Context,
    private val api: InAppUpdateApiServices
) {

    /**
     * A failed call or an empty body comes back as a failure holding the cause.
     */
    suspend fun getNeedAppUpdate(tenantID: String?, appVersion: String?): Result<AppInfoResponse> {
        return try {
            val response = api.getAppInfo(tenantID, appVersion)
            val body = response.body()
            // Success needs both a 2xx status and a non-null body; a 204, or a 200 with no body,
            // becomes an HttpException failure.
            if (response.isSuccessful && body != null) {
                Result.success(body)
            } else {
                Result.failure(HttpException(response))
            }
        } catch (e: Exception) {
            // Network and parsing errors thrown by the call become failures that hold the
            // exception.
            Result.failure(e)
        }
    }
}
