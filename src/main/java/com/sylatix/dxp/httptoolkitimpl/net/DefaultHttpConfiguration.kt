/*
 * Holds connect and read timeouts chosen through a chaining Builder. The values are stored as
 * given with no range check, and HttpURLConnection takes 0 as no timeout and rejects a negative
 * one.
 */
package com.sylatix.dxp.httptoolkitimpl.net

import com.sylatix.dxp.httptoolkit.HttpConfiguration

/**
 * An [HttpConfiguration] made with [Builder]; 30 s connect and read timeouts unless set.
 */
class DefaultHttpConfiguration private constructor(
    override val connectTimeout: Int,
    override val readTimeout: Int
) : HttpConfiguration {

    class Builder {
        private var connectTimeout = 30_000
        private var readTimeout = 30_000

        fun setConnectTimeout(millis: Int): Builder {
            connectTimeout = millis
            return this
        }

        fun setReadTimeout(millis: Int): Builder {
            readTimeout = millis
            return this
        }

        fun build(): DefaultHttpConfiguration {
            return DefaultHttpConfiguration(connectTimeout, readTimeout)
        }
    }
}
