/*
 * Runs MMEWrapperImpl.updateSigLists with the original callback after an error-free completion,
 * and otherwise forwards the error as a failed completion.
 */
package com.belnevio

internal class SigListCallback(private val callback: MMEWrapperCallback) : MMEWrapperCallback {
    override fun onComplete(status: Boolean, result: Any?, error: InMobileException?) {
        if (error == null) {
            MMEWrapperImpl.updateSigLists(callback)
        } else {
            callback.onComplete(false, null, error)
        }
    }
}
