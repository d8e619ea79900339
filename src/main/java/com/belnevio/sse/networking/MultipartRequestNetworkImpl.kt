package com.belnevio.sse.networking

import android.os.Build
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.ext.awaitBytes
import com.belnevio.sse.ext.awaitSuspend
import com.belnevio.sse.ext.bio
import com.belnevio.sse.models.Payload
import com.belnevio.tools.TLSSSLSocketFactory
import java.security.KeyStore
import java.util.Collections
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import jd.b0_2
import jd.c0_2
import jd.g0_2
import jd.j_2
import jd.r_2
import jd.t_2
import jd.u_2
import jd.v_2
import jd.w_2
import jd.y_2
import kd.c_2
import nd.e_2
import rd.h_2

internal class MultipartRequestNetworkImpl : INetwork {

  private val payloadHeaders = r_2.a_2()
    .a("Content-Disposition", "form-data; filename=\"file.txt\"; name=\"payload\"")
    .c()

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
      u_2.f.a("application/octet-stream")
    } catch (e: IllegalArgumentException) {
      null
    }

    // Multipart form with the data as its single part
    val requestBody = v_2.a_2()
      .a(payloadHeaders, b0_2.c(mediaType, data))
      .c(v_2.f)
      .b()

    val request = y_2.a_2()
      .g(serverUrl)
      .d("POST", requestBody)
      .b()

    var networkResponse: NetworkResponse? = null

    var call: c0_2? = null
    try {
      call = e_2(client, request, false).awaitSuspend()
      val code = call.g
      // A missing body becomes an empty array, so NetworkResponse always gets non-null bytes.
      val bytes = call.b0?.awaitBytes() ?: ByteArray(0)
      networkResponse = NetworkResponse(code, bytes)
    } catch (e: Exception) {
      // Exceptions are not rethrown. The caller sees them only as an unsuccessful result.
      e.bio()
    }
    finally {
      // Closing in finally releases the response whether reading succeeded or threw. The null
      // check covers a failure before any response arrived.
      call?.close()
    }

    // Only a 2xx code counts as success. If the call throws, networkResponse stays null, so
    // success is false and value is null.
    return InMobileResult(
      success = (networkResponse?.code in 200..299),
      value = networkResponse,
      null
    )
  }

  // region Client injection
  private val client: w_2

  init {
    client = w_2.a_2()
      .apply {
        // Call, connect, read and write timeouts, in seconds
        u = c_2.b(300L)
        v = c_2.b(60L)
        w = c_2.b(300L)
        x = c_2.b(300L)
      }
      .apply {
        c.add(RequestInterceptor)
        NetworkInterceptors.inject(this)
      }
      .run {
        enableTls12OnPreLollipop()
      }
      .let { w_2(it) }
  }
  //endregion

  //region TLS 1.2 Enforcement
  private fun w_2.a_2.enableTls12OnPreLollipop(): w_2.a_2 {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
      val sslContext = SSLContext.getInstance("TLSv1.2")
      // Null arguments select the default key managers, trust managers and random source.
      sslContext.init(null, null, null)

      val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
      trustManagerFactory.init(null as KeyStore?)
      val trustManagers = trustManagerFactory.trustManagers

      // The trust manager and socket factory are replaced only when the platform returns exactly
      // one X509TrustManager. Otherwise the builder keeps its defaults, as it also does on API 22
      // and above, where this whole block is skipped.
      if (trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
        val trustManager = trustManagers[0] as X509TrustManager

        // Socket factory, certificate chain cleaner and trust manager
        n = TLSSSLSocketFactory(sslContext.socketFactory)
        t = h_2.a.b(trustManager)
        o = trustManager

        // Connection specs limited to TLS 1.2
        p = c_2.x(mutableListOf(j_2.a_2(j_2.e).f(g0_2.TLS_1_2).a()))
      }
    }

    return this
  }
  //endregion

  private object RequestInterceptor : t_2 {
    override fun intercept(chain: t_2.a_2): c0_2 {
      // Rebuilds the request around a copy of its URL
      val url = chain.a().b.f().a()

      return chain.b(
        chain.a().run {
          y_2(
            url,
            c,
            d.c().c(),
            e,
            f.toMutableMap().run { Collections.unmodifiableMap(this) }
          )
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
      // With the starting values, first is (70 + 1) * 70 % 2 = 0 and second is (39 + 1) * 39 % 2 =
      // 0, so neither branch below runs and seed stays 70 with seedOffset 0.
      val first = (seed + step) * seed % divisor
      val second = (39 + step) * 39 % divisor

      if (second != 0) {
        seed = 78
        seedOffset = 0x10
      }

      if (first != 0) {
        seed = 39
        seedOffset = 39
      }
    }
  }
}
