/*
 * Retrofit service for the app info endpoint. Both query values may be null, and Retrofit leaves a
 * null query parameter out of the URL.
 */
package com.p97.components.inappupdates.manager.data.network

import com.p97.components.inappupdates.manager.data.response.AppInfoResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface InAppUpdateApiServices {

    @GET("api/v1/app/info")
    suspend fun getAppInfo(
        @Query("tenantId") tenantId: String?,
        @Query("appVersion") appVersion: String?
    ): Response<AppInfoResponse>
}
