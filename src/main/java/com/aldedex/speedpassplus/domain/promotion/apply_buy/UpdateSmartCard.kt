/*
 * Pairs a smart card status with an optional auId.
 */
package com.aldedex.speedpassplus.domain.promotion.apply_buy

import com.aldedex.speedpassplus.data.remote.model.SmartCardStatus

data class UpdateSmartCard(
    val status: SmartCardStatus,
    val auId: String?
)
