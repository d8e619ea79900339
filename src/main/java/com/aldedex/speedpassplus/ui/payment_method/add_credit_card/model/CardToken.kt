/*
 * Every property has a default (null or zero), so the data class can be built with no arguments
 * and filled in later.
 */
package com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model

data class CardToken(var publicKey: String? = null, var expiresInSeconds: Int = 0, var status: String? = null, var oAuthToken: String? = null,
                     var apiKey: String? = null,var responseMessage: String? = null, var responseCode: String? = null, var url: String? = null)
