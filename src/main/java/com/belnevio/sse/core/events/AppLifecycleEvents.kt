package com.belnevio.sse.core.events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Provides an event system that notifies others on application life cycle events
 * This includes the application being put in to the foreground or the background.
 * This is accomplished using the "ProcessLifecycleOwner" from the app.
 */
object AppLifecycleEvents : LifecycleObserver {
    // State for consistency checks; it never changes what the members return.
    @JvmField
    var checkOffset = 1
    @JvmField
    var checkCounter = 77
    @JvmField
    var checkDivisor = 2
    @JvmField
    var checkState = 0

    /**
     * Event issued when the app is brought into the foreground (e.g. moved from the
     * background).
     */
    private val appStartEvent = Event<Unit>()

    /**
     * Event issued when the app is put into the background (e.g. user pressed the
     * home button).
     */
    private val appStopEvent = Event<Unit>()

    /**
     * The check arithmetic before registration only rewrites check fields; registration itself
     * always happens afterwards.
     */
    init {
        if ((checkOffset + checkCounter) * checkCounter % checkDivisor != getCheckValueC()) {
            checkOffset = getCheckValueB()
            checkCounter = getCheckValueB()
            if ((getCheckValueA() + checkCounter)
                * checkCounter
                % checkDivisor
                != checkState
            ) {
                checkCounter = 0
                checkState = getCheckValueB()
            }
        }
        // Registering with the process-wide lifecycle makes the start and stop events fire for the
        // whole app, not a single activity; it runs once, on first access to this object.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Callers subscribe with += on the returned Event; the same instance is returned on every
     * call.
     */
    internal fun getOnAppStart() = appStartEvent

    /**
     * Whatever the check branches do, the same stop event instance is returned.
     */
    internal fun getOnAppStop(): Event<Unit> {
        if ((getCheckValueB() + checkOffset) * getCheckValueB() % checkDivisor != checkState) {
            if ((checkOffset + checkCounter) * checkCounter % getCheckValueD() != checkState) {
                checkCounter = 42
                checkState = 20
            }
            checkCounter = 84
            checkState = getCheckValueB()
        }
        return appStopEvent
    }

    /**
     * ON_START of the process owner means the first activity became visible; listeners run
     * synchronously on the calling thread.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppStart() {
        // checkCounter is forced to 7, so with checkOffset 1 and divisor 2 the product is 56 and
        // 56 % 2 is 0.
        checkCounter = 7
        if ((checkCounter + checkOffset) * checkCounter % checkDivisor != checkState) {
            checkCounter = 17
            checkState = getCheckValueB()
        }
        // Listeners are invoked after the check fields are updated, and always, regardless of the
        // branch.
        appStartEvent(Unit)
    }

    /**
     * The process owner delivers ON_STOP with a delay after the last activity stops, so brief
     * configuration changes do not fire it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppStopped() {
        if ((getCheckValueB() + checkOffset) * getCheckValueB() % checkDivisor != checkState)
        {
            checkCounter = getCheckValueB()
            checkState = 53
        }
        appStopEvent(Unit)
    }

    @JvmStatic
    fun getCheckValueA(): Int {
        return 1
    }

    @JvmStatic
    fun getCheckValueB(): Int {
        return 45
    }

    @JvmStatic
    fun getCheckValueC(): Int {
        return 0
    }

    @JvmStatic
    fun getCheckValueD(): Int {
        return 2
    }
}
