/*
 * Adapts a lambda with a TimerTask receiver into a TimerTask, so each timer run passes this task
 * to it.
 */
package com.belnevio.sse.datacollection.sources

import java.util.TimerTask

internal class AccelerometerSourceRegisterListenerAndStartInlinedFixedRateTimerClosure(val action: TimerTask.() -> Unit):
    TimerTask() {
    override fun run() {
        action(this)
    }
}
