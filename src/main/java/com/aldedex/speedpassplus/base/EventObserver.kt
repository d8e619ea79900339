package com.aldedex.speedpassplus.base

import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 *
 * [onEventUnhandledContent] is *only* called if the [Event]'s contents has not been handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>) {
        // contentIfNotHandled yields the content only once, so re-delivery after a configuration
        // change does not fire the handler again.
        event.contentIfNotHandled?.let {
            onEventUnhandledContent(it)
        }
    }
}
