/*
 * Holds the single epToken string carried by a network response.
 */
package com.p97.components.gdpr.network.response

data class EpTokenResponse(val epToken: String)
