/*
 * Data holder pairing an integer id with two optional texts that default to null.
 */
package com.aldedex.speedpassplus.data.remote.model

data class ApplyAndBuyText(var tId: Int,
                           var takeActionText: String? = null,
                           var applyText: String? = null)
