/*
 * Holds the preference flags and language as received; unlike the request, the flags are non-null
 * and default to false, while language defaults to null.
 */
package com.p97.components.smsmessagespromotion.network.response

data class UserPreferencesResponse(
    var optInMarketingPush: Boolean = false,
    var optInMarketingEmail: Boolean = false,
    var emailReceipts: Boolean = false,
    var paperReceipts: Boolean = false,
    var optInMarketingSms: Boolean = false,
    var language: String? = null
)
