/*
 * Writes log messages to the Android system log after running them through the decorators. The
 * decorated text is also written back into the message object, so anything that reads that message
 * later sees it. The level picks which Android log call is used.
 */
package com.sylatix.dxp.loggerimpl

import android.util.Log
import com.sylatix.dxp.logger.LogChannel
import com.sylatix.dxp.logger.LogLevel
import com.sylatix.dxp.logger.LogMessage
import com.sylatix.dxp.logger.MessageDecorator

open class ConsoleChannel : LogChannel {

    private var messageDecorators: List<MessageDecorator> = ArrayList()

    /**
     * Each decorator receives the previous one's output, so list order sets the order of the
     * prefixes. With an empty list the text is unchanged.
     */
    override fun publish(logLevel: LogLevel, logMessage: LogMessage) {
        var formattedDate = logMessage.message
        if (messageDecorators.isNotEmpty()) {
            for (messageDecorator in messageDecorators) {
                formattedDate = messageDecorator.format(formattedDate)
            }
        }
        logMessage.message = formattedDate
        when (logLevel) {
            // Verbose and debug messages are not written to the console
            LogLevel.VERBOSE -> logMessage.tag
            LogLevel.DEBUG -> logMessage.tag
            LogLevel.ERROR -> Log.e(logMessage.tag, formattedDate)
            LogLevel.INFO -> Log.i(logMessage.tag, formattedDate)
            LogLevel.WARNING -> Log.w(logMessage.tag, formattedDate)
            LogLevel.CRASH -> Log.wtf(logMessage.tag, formattedDate)
        }
    }

    open fun setMessageDecorators(messageDecorators: List<MessageDecorator>) {
        this.messageDecorators = messageDecorators
    }

}
