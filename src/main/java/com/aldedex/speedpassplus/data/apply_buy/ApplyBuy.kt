/*
 * Contract mapping a smart-card status to an optional title and message.
 */
package com.aldedex.speedpassplus.data.apply_buy

import com.aldedex.speedpassplus.data.remote.model.SmartCardStatus

interface ApplyBuy {
    suspend fun getContentFromStatus(status: SmartCardStatus): Pair<String, String?>?
}
