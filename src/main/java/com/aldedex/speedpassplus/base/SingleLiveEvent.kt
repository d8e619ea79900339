/*
 * Extends MutableLiveData with one pending flag shared by all observers: setValue raises it, and
 * each wrapper clears it with compareAndSet before forwarding.
 */
package com.aldedex.speedpassplus.base

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events
 * like navigation and one-off messages.
 *
 * A value set with [setValue] or [postValue] is delivered once: after one observer has received
 * it, the other observers (and the same observer after a configuration change) are not called
 * again until a new value is set.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    /**
     * Only observers added here are wrapped; one added with observeForever receives every value.
     */
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only the first observer to see a pending value consumes it.
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // Raised before super.setValue because dispatch happens inside that call; raising it
        // afterwards would make every wrapper skip the value.
        pending.set(true)
        super.setValue(t)
    }
}
