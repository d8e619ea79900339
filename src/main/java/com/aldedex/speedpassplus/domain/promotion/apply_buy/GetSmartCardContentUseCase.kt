/*
 * Passes a smart card status to the apply/buy repository and returns its content lookup unchanged:
 * a string with an optional second string, or null.
 */
package com.aldedex.speedpassplus.domain.promotion.apply_buy

import com.aldedex.speedpassplus.data.apply_buy.ApplyBuyRepository
import com.aldedex.speedpassplus.data.remote.model.SmartCardStatus
import com.aldedex.speedpassplus.domain.UseCase
import javax.inject.Inject

class GetSmartCardContentUseCase @Inject constructor(
    var applyBuyRepository: ApplyBuyRepository
) : UseCase<SmartCardStatus, Pair<String, String?>?>() {

    override suspend fun execute(params: SmartCardStatus): Pair<String, String?>? {
        return applyBuyRepository.getContentFromStatus(params)
    }
}
