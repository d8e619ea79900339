/*
 * Prefixes each message with the current default time zone's display name and the current date and
 * time, both read fresh on every call.
 */
package com.sylatix.dxp.loggerimpl

import com.sylatix.dxp.logger.MessageDecorator
import java.util.Calendar

open class DateDecorator : MessageDecorator {
    override fun format(logMsg: String): String {

        val calendar = Calendar.getInstance()
        val tz = calendar.timeZone
        val dateTime = calendar.time
        return "Timezone: " + tz.displayName + " DateTime in milliseconds: " + dateTime + " " + logMsg
    }

}
