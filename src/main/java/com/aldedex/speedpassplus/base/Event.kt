/*
 * Holds one value that contentIfNotHandled returns only on the first read, setting hasBeenHandled
 * as it does; peekContent ignores that flag.
 */
package com.aldedex.speedpassplus.base

/**
 * Wraps data exposed through a LiveData that represents an event, so that it is handled once.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            // Later reads get null, the same as a null content would.
            null
        } else {
            hasBeenHandled = true
            content
        }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
