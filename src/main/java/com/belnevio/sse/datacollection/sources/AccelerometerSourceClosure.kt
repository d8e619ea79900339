package com.belnevio.sse.datacollection.sources

import kotlin.Unit

// Clears the accelerometer source's app-stopped flag.
internal object AccelerometerSourceClosure : (Unit) -> Unit {
    /**
     * Takes Unit so it fits a (Unit) -> Unit callback; the argument is ignored.
     */
    override fun invoke(it: Unit) {
        AccelerometerSource.appStopped = false
    }
}
