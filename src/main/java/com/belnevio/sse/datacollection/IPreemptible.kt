/*
 * preempt suspends, so it has to run inside a coroutine when the SDK starts.
 */
package com.belnevio.sse.datacollection

/**
 * A data source that starts collecting as soon as the SDK starts, before any log asks for it.
 */
interface IPreemptible {
    suspend fun preempt()
}
