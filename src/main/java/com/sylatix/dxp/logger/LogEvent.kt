/*
 * Extends LogMessage with telemetry fields, each an open, mutable string that starts empty.
 */
package com.sylatix.dxp.logger

/**
 * A telemetry entry: the event or operation that happened, where, when (timestamp in
 * milliseconds, as text) and its details.
 */
open class LogEvent : LogMessage() {
    open var eventName: String = ""
    open var operation: String = ""
    open var source: String = ""
    open var details: String = ""
    open var timestamp: String = ""
}
