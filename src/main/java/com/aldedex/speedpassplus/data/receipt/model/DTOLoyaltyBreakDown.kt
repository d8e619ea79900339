/*
 * Gson model of one transaction's loyalty points, listing points earned and points spent; its
 * transactionId is read from the globalTransactionId key.
 */
package com.aldedex.speedpassplus.data.receipt.model

import com.google.gson.annotations.SerializedName

data class DTOLoyaltyBreakDown(

		@field:SerializedName("globalTransactionId")
		var transactionId: String? = null,

		var points: Int? = null,

		var siteId: String? = null,

		var date: String? = null,

		var pointsEarnBreakDown: List<PointBreakDown>? = null,

		var pointsBurnBreakDown: List<PointBreakDown>? = null
)
