/*
 * Holds compile-time flags and metadata key names as const values; the compiler copies them into
 * the code that reads them, so changing one needs that code rebuilt.
 */
package com.aldedex.speedpassplus.util

/**
 * Configuration manager to configure various features of the app.
 */
object ConfigurationManager {
    const val IS_LOGGING_ENABLED : Boolean = true
    const val CRASHLYTICS_LOG : Boolean = true
    const val TUNE_META_DATA_ADVERTISER_ID = "com.pelsania.speedpassplus.tune_advertiser_id"
    const val TUNE_META_DATA_CONVERSION_KEY = "com.pelsania.speedpassplus.tune_conversion_key"
    const val TUNE_ANALYTICS = true
    const val TUNE_ANALYTICS_IN_APP_MARKETING = false
    const val TUNE_ANALYTICS_SMARTWHERE = false
    const val TUNE_ANALYTICS_SMARTWHERE_EXPOSE_EVENTS = true
}
