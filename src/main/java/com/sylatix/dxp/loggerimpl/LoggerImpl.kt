package com.sylatix.dxp.loggerimpl

import com.sylatix.dxp.logger.LogChannel
import com.sylatix.dxp.logger.LogLevel
import com.sylatix.dxp.logger.LogMessage
import com.sylatix.dxp.logger.LogObfuscator
import com.sylatix.dxp.logger.Logger

open class LoggerImpl private constructor() : Logger {

    companion object {
        private val instance = LoggerImpl()

        @Synchronized
        fun getInstance(): LoggerImpl {
            return instance
        }
    }

    open var isEnable: Boolean = true
    /**
     * Defaults to VERBOSE, so every level is accepted until setLogLevel is called.
     */
    private var logLevel: LogLevel = LogLevel.VERBOSE
    private var logObfuscator: LogObfuscator? = null
    private var logChannels: List<LogChannel> = ArrayList()

    private fun log(level: LogLevel, message: LogMessage) {
        // A message passes when its level is at or above the configured level. CRASH always
        // passes at every configured level, and VERBOSE messages only pass at VERBOSE.
        val logLevelsAccepted = (
                (logLevel == LogLevel.VERBOSE)
                        || (level == LogLevel.CRASH)
                        || (logLevel == LogLevel.DEBUG && (level == LogLevel.DEBUG || level == LogLevel.INFO || level == LogLevel.WARNING || level == LogLevel.ERROR))
                        || (logLevel == LogLevel.INFO && (level == LogLevel.INFO || level == LogLevel.WARNING || level == LogLevel.ERROR))
                        || (logLevel == LogLevel.WARNING && (level == LogLevel.WARNING || level == LogLevel.ERROR))
                        || (logLevel == LogLevel.ERROR && level == LogLevel.ERROR)
                )
        // Example: with the level set to WARNING, w and e messages pass, i messages are dropped,
        // and c messages still pass. Nothing passes while isEnable is false.
        if (logLevelsAccepted && isEnable) {
            val obfuscator = logObfuscator
            obfuscator?.let {
                message.message = obfuscator.processLogs(message.message)
            }
            if (logChannels.isNotEmpty()) {
                // Every channel receives the same LogMessage object, and the shown channels
                // overwrite its message. Later channels therefore get text already changed by
                // earlier ones.
                for (channel in logChannels) {
                    channel.publish(level, message)
                }
            }
        }
    }

    open fun c(logMessage: LogMessage) {
        log(LogLevel.CRASH, logMessage)
    }

    open fun d(logMessage: LogMessage) {
        log(LogLevel.DEBUG, logMessage)
    }

    override fun e(logMessage: LogMessage) {
        log(LogLevel.ERROR, logMessage)
    }

    override fun i(logMessage: LogMessage) {
        log(LogLevel.INFO, logMessage)
    }

    open fun v(logMessage: LogMessage) {
        log(LogLevel.VERBOSE, logMessage)
    }

    open fun w(logMessage: LogMessage) {
        log(LogLevel.WARNING, logMessage)
    }

    override fun setLogChannels(channels: List<LogChannel>) {
        this.logChannels = channels
    }

    open fun getLogChannels(): List<LogChannel> {
        return this.logChannels
    }

    open fun setLogLevel(logLevel: LogLevel) {
        this.logLevel = logLevel
    }

    open fun setLogObfuscator(logObfuscator: LogObfuscator) {
        this.logObfuscator = logObfuscator
    }
}
