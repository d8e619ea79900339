package com.belnevio.sse.datastructures

import com.belnevio.sse.core.events.MemoryUsageEvents
import com.belnevio.sse.logging.Bio
import java.util.Timer
import java.util.TimerTask

/** Caches the value for a set amount of time(milliseconds) using a TimerTask. */
@Suppress("unused")
internal class TimeoutAutoClearCache<T>(
    timeout: Long,
    cachedVal: T? = null
) : TimeoutCache<T>(timeout, cachedVal) {

    private val clearMemFunc = { level: Int ->
        clearMemRequest(this, level)
    }

    init {
        // Subclass registers its own handler besides the base one, so one memory request clears
        // twice.
        MemoryUsageEvents.onClearMemoryRequest += clearMemFunc
    }

    // Timer task that clears the cached value
    private var timerTask: TimerTask? = null

    @Synchronized
    override fun getCachedValue(): T? {
        return super.getCachedValue()
    }

    @Synchronized
    override fun setCachedValue(value: T?) {
        // cancel the old timer if it exists
        timerTask?.cancel()
        // schedule a new clearing task for this cache on the shared timer
        val timer = sharedTimer
        val task = object: TimerTask() {
            override fun run() {
                // Calls the synchronized override, so a clear on the timer thread never
                // interleaves with a caller's set; a cleared value schedules no further task.
                setCachedValue(null)
            }

        }
        if (value != null) timer.schedule(task, timeout)
        timerTask = task
        super.setCachedValue(value)
    }

    companion object {
        private val sharedTimer = Timer(true)

        private fun clearMemRequest(self: TimeoutAutoClearCache<*>, level: Int) {
            Bio.d("TimeoutAutoClearCache clearMemRequest level: $level")
            // Cancel before setting null; setCachedValue schedules no clearing task for null.
            self.timerTask?.cancel()
            self.timerTask = null
            self.setCachedValue(null)
        }
    }
}
