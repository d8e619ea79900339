/*
 * Passes the status straight to ApplyBuyDataSource and returns its title-and-message pair, or
 * null, unchanged.
 */
package com.aldedex.speedpassplus.data.apply_buy

import com.aldedex.speedpassplus.data.remote.model.SmartCardStatus
import javax.inject.Inject

class ApplyBuyRepository @Inject constructor(private val applyBuyDataSource: ApplyBuyDataSource) {
    suspend fun getContentFromStatus(status: SmartCardStatus): Pair<String, String?>? {
        return applyBuyDataSource.getContentFromStatus(status)
    }
}
