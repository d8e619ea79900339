/*
 * Groups the optional values sent with a tracked event: amount, currency, a reference ID, and the
 * smart card and loyalty card states. Each one defaults to zero, an empty string or NONE.
 */
package com.aldedex.speedpassplus.data.local.requests

import com.aldedex.speedpassplus.data.local.enums.LoyaltyCardStatusEnum
import com.aldedex.speedpassplus.data.remote.model.SmartCardStatus

class TuneEventProperties(
    var amount: Double? = 0.0,
    var currencyCode: String? = "",
    var advertiserRefId: String? = "",
    var smartCardStatus: SmartCardStatus? = SmartCardStatus.NONE,
    var loyaltyCardStatus: LoyaltyCardStatusEnum? = LoyaltyCardStatusEnum.NONE
)
