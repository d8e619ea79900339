package com.sylatix.dxp.logger

/**
 * One log entry. Channels and decorators rewrite [message] in place as it passes through them.
 */
open class LogMessage(
    open var tag: String = "",
    open var message: String = ""
)
