/*
 * Declares the single completion callback that every MMEWrapper flow reports through, whether it
 * succeeded or failed.
 */
package com.belnevio

/**
 * Callback of the MMEWrapper flows (start, sendDeviceData): whether the flow succeeded, what it
 * produced (a message or the server's answer map) and the error when it failed.
 */
interface MMEWrapperCallback {
    fun onComplete(status: Boolean, result: Any?, error: InMobileException?)
}
