package com.p97.i18n.network

import com.p97.i18n.network.response.BaseRequestResult
import com.p97.i18n.network.response.LanguageDetailsResponse
import com.p97.i18n.network.response.LanguageResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The localisation service: a tenant's languages, and the strings of one language newer than the
 * version the app holds.
 */
interface I18nApiServices {

    @GET("api/v1/i18n/tenants/{tenantId}/languages")
    suspend fun getLanguages(@Path("tenantId") tenantId: String): BaseRequestResult<List<LanguageResponse>>

    @GET("api/v1/i18n/tenants/{tenantId}/languages/{languageId}/strings")
    suspend fun getStrings(
        @Path("tenantId") tenantId: String,
        @Path("languageId") languageId: String,
        @Query("version") version: Long
    ): BaseRequestResult<LanguageDetailsResponse>
}
