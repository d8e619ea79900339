/*
 * Holds marketing opt-in, receipt and language preferences to send; every field defaults to null,
 * so a caller can set only some.
 */
package com.p97.components.smsmessagespromotion.network.request

data class UserPreferencesRequest(
    var optInMarketingPush: Boolean? = null,
    var optInMarketingEmail: Boolean? = null,
    var emailReceipts: Boolean? = null,
    var optInMarketingSms: Boolean? = null,
    var paperReceipts: Boolean? = null,
    var language: String? = null
)
