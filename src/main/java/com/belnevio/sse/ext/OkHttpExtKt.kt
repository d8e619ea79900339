/*
 * Bridges OkHttp to coroutines. awaitSuspend enqueues the call and resumes with the Response or
 * the IOException, and it cancels the HTTP call if the coroutine is cancelled. awaitBytes reads a
 * body into memory.
 */
package com.belnevio.sse.ext

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody

suspend fun ResponseBody.awaitBytes() = suspendCancellableCoroutine<ByteArray> { coroutine ->
    try {
        // bytes() blocks the calling thread until the whole body is read.
        coroutine.resume(bytes())
    } catch (io: IOException) {
        coroutine.resumeWithException(io)
    }
}

suspend fun Call.awaitSuspend(): Response = suspendCancellableCoroutine {
    enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // A failure arriving after cancellation is dropped because the coroutine has already
            // finished.
            if (it.isCancelled) return

            it.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            it.resume(response)
        }
    })

    it.invokeOnCancellation {
        try {
            cancel()
        } catch (t: Throwable) {
            t.bio()
        }
    }
}
