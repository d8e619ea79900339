/*
 * Logging interface that takes LogMessage objects; setLogChannels supplies the list of
 * destinations.
 */
package com.sylatix.dxp.logger

interface Logger {
    fun e(logMessage: LogMessage)

    fun i(logMessage: LogMessage)

    fun setLogChannels(channels: List<LogChannel>)
}
