package com.jalvafen.api.analytics.model

/**
 * This class contains data model for analytics module
 */

/**
 * Convenience holder class for analytics error handling
 */
data class AnalyticsErrorLog(
    /**
     * Exception of some modules while performing task
     */
    var exception: String? = null,

    /**
     * Message of the error occurred while performing task
     */
    var message: String? = null
)
