/*
 * Turns each HttpRequest into an HttpURLConnection call on one worker thread and reports the
 * result to the caller's HttpCallback on that thread. Requests run one at a time in submission
 * order, so a slow call holds back every later one.
 */
package com.sylatix.dxp.httptoolkitimpl.net

import android.content.Context
import com.sylatix.dxp.httptoolkit.HttpCallback
import com.sylatix.dxp.httptoolkit.HttpConfiguration
import com.sylatix.dxp.httptoolkit.HttpError
import com.sylatix.dxp.httptoolkit.HttpRequest
import com.sylatix.dxp.httptoolkit.HttpResponse
import com.sylatix.dxp.httptoolkit.NetworkManager
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs requests on [HttpURLConnection], one background thread for all of them. A single
 * process-wide instance, reached through [getInstance].
 */
class NetworkManagerImpl private constructor(context: Context?) : NetworkManager {

    private val context: Context? = context?.applicationContext ?: context
    private var configuration: HttpConfiguration = DefaultHttpConfiguration.Builder().build()
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    companion object {
        private var instance: NetworkManagerImpl? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context?): NetworkManagerImpl {
            // Synchronized so that concurrent first calls share one instance; only the first
            // call's context is kept, and later arguments are ignored.
            return instance ?: NetworkManagerImpl(context).also { instance = it }
        }
    }

    override fun initNetworkManager(httpConfiguration: HttpConfiguration) {
        configuration = httpConfiguration
    }

    override fun executeAsyncRequest(request: HttpRequest, callback: HttpCallback) {
        // Read before queuing, so a later initNetworkManager doesn't change a request that is
        // already waiting.
        val config = configuration
        executor.execute {
            var connection: HttpURLConnection? = null
            try {
                connection = URL(request.url).openConnection() as HttpURLConnection
                connection.connectTimeout = config.connectTimeout
                connection.readTimeout = config.readTimeout
                connection.requestMethod = request.method
                for ((name, value) in request.headers) {
                    connection.setRequestProperty(name, value)
                }
                val body = request.body
                if (body != null) {
                    connection.doOutput = true
                    connection.outputStream.use { it.write(body) }
                }
                val status = connection.responseCode
                // Only 200..299 succeed; e.g. a 304 or a 404 goes to onError with that status.
                if (status in 200..299) {
                    val text = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
                    // HttpURLConnection files the status line under a null key, and filtering it
                    // out leaves only real header names.
                    callback.onResponse(HttpResponse(status, connection.headerFields.filterKeys { it != null }, text))
                } else {
                    // errorStream is null when the server sent no error body, and the status
                    // line's reason phrase is used instead.
                    val text = connection.errorStream?.use { it.readBytes().toString(Charsets.UTF_8) }
                    callback.onError(HttpError(status, text ?: connection.responseMessage))
                }
            } catch (e: IOException) {
                // Any I/O failure, a timeout included, reports status 0, even when a status had
                // already arrived.
                callback.onError(HttpError(0, e.message))
            } finally {
                connection?.disconnect()
            }
        }
    }
}
