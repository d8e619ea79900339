/*
 * Holds one replaceable listener, marked volatile so that a listener set on any thread is seen by
 * the thread that notifies.
 */
package com.belnevio

/**
 * Passes the biometric prompt's status messages on to whoever listens (the host app's UI); without
 * a listener they are dropped.
 */
object MessageNotifier {

    @Volatile
    @JvmStatic
    var listener: ((String?) -> Unit)? = null

    @JvmStatic
    fun notifyResult(message: String?) {
        listener?.invoke(message)
    }
}
