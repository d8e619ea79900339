/*
 * format receives the message text and returns the text to keep.
 */
package com.sylatix.dxp.logger

/**
 * Rewrites the text of a message before a channel stores it.
 */
interface MessageDecorator {
    fun format(logMsg: String): String
}
