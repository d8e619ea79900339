/*
 * Sends raw bytes as a single-part multipart form POST through one OkHttpClient that is built when
 * the object is constructed. The client gets fixed timeouts, a request-rebuilding interceptor and
 * whatever `NetworkInterceptors.inject` adds, and below API 22 it is restricted to TLS 1.2.
 * `sendBytes` awaits the response, reads its body, closes it and wraps the status code and bytes
 * in an `InMobileResult`. Any exception is passed to `bio` and yields a null result.
 */
package com.belnevio.sse.networking

import android.os.Build
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.ext.awaitBytes
import com.belnevio.sse.ext.awaitSuspend
import com.belnevio.sse.ext.bio
import com.belnevio.sse.models.Payload
import com.belnevio.tools.TLSSSLSocketFactory
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionSpec
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.TlsVersion
import java.util.concurrent.TimeUnit

internal class MultipartRequestNetworkImpl : INetwork {

  /**
   * Every uploaded part carries these same headers, so the server always sees a form field named
   * payload with filename file.txt.
   */
  private val payloadHeaders = Headers.Builder()
    .add("Content-Disposition", "form-data; filename=\"file.txt\"; name=\"payload\"")
    .build()

  override fun preload() {
  }

  override suspend fun sendPayload(payload: Payload): InMobileResult<NetworkResponse> {
    TODO("Not yet implemented")
  }

  override suspend fun sendBytes(
    serverUrl: String,
    data: ByteArray,
  ): InMobileResult<NetworkResponse> {
    // Media type of the part, or null when it cannot be parsed
    val mediaType = try {
      "application/octet-stream".toMediaType()
    } catch (e: IllegalArgumentException) {
      // With a null media type the part is sent without a Content-Type header.
      null
    }

    // Multipart form with the data as its single part
    val requestBody = MultipartBody.Builder()
      .addPart(payloadHeaders, data.toRequestBody(mediaType))
      .setType(MultipartBody.FORM)
      .build()

    val request = Request.Builder()
      .url(serverUrl)
      .method("POST", requestBody)
      .build()

    // Stays null when the call or the body read throws, which makes the result null and isSuccess
    // false.
    var networkResponse: NetworkResponse? = null

    var call: Response? = null
    try {
      call = client.newCall(request).awaitSuspend()
      val code = call.code
      // A missing body becomes an empty array, so a response with only a status code still
      // produces a NetworkResponse.
      val bytes = call.body?.awaitBytes() ?: ByteArray(0)
      networkResponse = NetworkResponse(code, bytes)
    } catch (e: Exception) {
      e.bio()
    }
    finally {
      // Running in finally releases the connection even when reading the body throws; call is
      // still null if the call itself failed.
      call?.close()
    }

    // For example, code 204 gives isSuccess true, while 404 gives false but still returns the code
    // and bytes; a null response is not in the range, so it gives false.
    return InMobileResult(
      isSuccess = (networkResponse?.code in 200..299),
      result = networkResponse,
      null
    )
  }

  // region Client injection
  private val client: OkHttpClient

  init {
    client = OkHttpClient.Builder()
      .apply {
        // Call, connect, read and write timeouts, in seconds
        callTimeout(300L, TimeUnit.SECONDS)
        connectTimeout(60L, TimeUnit.SECONDS)
        readTimeout(300L, TimeUnit.SECONDS)
        writeTimeout(300L, TimeUnit.SECONDS)
      }
      .apply {
        // RequestInterceptor is registered before anything that inject adds to the same builder.
        addInterceptor(RequestInterceptor)
        NetworkInterceptors.inject(this)
      }
      .run {
        enableTls12OnPreLollipop()
      }
      .let { it.build() }
  }
  //endregion

  //region TLS 1.2 Enforcement
  private fun OkHttpClient.Builder.enableTls12OnPreLollipop(): OkHttpClient.Builder {
    // From API 22 upward the builder is returned untouched.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
      val sslContext = SSLContext.getInstance("TLSv1.2")
      // Null arguments select the default key managers, trust managers and random source.
      sslContext.init(null, null, null)

      val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
      // A null KeyStore makes the factory use the platform's default trusted certificates.
      trustManagerFactory.init(null as KeyStore?)
      val trustManagers = trustManagerFactory.trustManagers

      // If the platform does not return exactly one X509 trust manager, no TLS override is
      // applied.
      if (trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
        val trustManager = trustManagers[0] as X509TrustManager

        // Socket factory, certificate chain cleaner and trust manager
        sslSocketFactory(TLSSSLSocketFactory(sslContext.socketFactory), trustManager)

        // Connection specs limited to TLS 1.2
        connectionSpecs(mutableListOf(ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build()))
      }
    }

    return this
  }
  //endregion

  private object RequestInterceptor : Interceptor {
    /**
     * Builds an equivalent request from copies of the URL and headers, keeping the method and
     * body, and passes it down the chain.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
      // Rebuilds the request around a copy of its URL
      val url = chain.request().url.newBuilder().build()

      return chain.proceed(
        chain.request().run {
          // Same method, a copy of the headers, the same body and tags
          newBuilder()
            .url(url)
            .method(method, body)
            .headers(headers.newBuilder().build())
            .build()
        }
      )
    }
  }

  companion object {
    private var step = 1
    private var seed = 70
    private var seedOffset = 0
    private var divisor = 2

    init {
      val first = (seed + step) * seed % divisor
      val second = (39 + step) * 39 % divisor

      if (second != 0) {
        seed = 78
        seedOffset = 0x10
      }

      // This check runs after the previous one, so when both values are nonzero its assignments
      // are the ones that remain.
      if (first != 0) {
        seed = 39
        seedOffset = 39
      }
    }
  }
}
