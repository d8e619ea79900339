/*
 * processLogs takes the message text and returns the text to log in its place.
 */
package com.sylatix.dxp.logger

/**
 * Masks sensitive data in a message before any channel sees it.
 */
interface LogObfuscator {
    fun processLogs(message: String): String
}
