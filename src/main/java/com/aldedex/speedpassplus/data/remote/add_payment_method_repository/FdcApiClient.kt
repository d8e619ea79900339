/*
 * Each getClient call compares the requested URL with the cached Retrofit's; only a differing URL
 * pays for a new OkHttpClient and Retrofit, which then replaces the cache.
 */
package com.aldedex.speedpassplus.data.remote.add_payment_method_repository

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit client for the card processor's (First Data) hosted API that FdcRepository calls; one
 * client per base URL, reused while the URL stays the same.
 */
object FdcApiClient {

    private const val TIMEOUT_SECONDS = 60L

    private var retrofit: Retrofit? = null

    fun getClient(baseUrl: String): Retrofit {
        val current = retrofit
        if (current != null && current.baseUrl().toString().trimEnd('/') == baseUrl.trimEnd('/')) {
            return current
        }
        // Connect and read each time out after 60 seconds.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .also { retrofit = it }
    }
}
