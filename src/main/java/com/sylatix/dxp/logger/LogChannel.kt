/*
 * The level comes apart from the message, so a channel can filter by it.
 */
package com.sylatix.dxp.logger

/**
 * A destination of log messages (console, file, remote service).
 */
interface LogChannel {
    fun publish(logLevel: LogLevel, logMessage: LogMessage)
}
