/*
 * Links a partner account from personal details and returns either the repository's success value
 * or its error, never both.
 */
package com.aldedex.speedpassplus.domain.aarp

import com.aldedex.speedpassplus.data.aarp.AARPRepository
import com.aldedex.speedpassplus.domain.UseCase

import javax.inject.Inject

class LinkPartnerWithPiUseCase @Inject constructor(private val aarpRepository: AARPRepository) :
    UseCase<LinkPartnerParams, Pair<String?,String?>>() {
    override suspend fun execute(params: LinkPartnerParams): Pair<String?, String?> {
        // Birth date is passed before zip code here, unlike the order of the params class.
        val (success, error) = aarpRepository.linkPartnerWithPI(params.firstName,params.lastName,params.birthDate,params.zipCode)
        return if (success != null) Pair(success, null) else Pair(null, error)
    }
}
