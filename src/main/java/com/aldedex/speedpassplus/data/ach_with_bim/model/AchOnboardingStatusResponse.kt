/*
 * Carries onboarding status; isOnboardingAllowed is false unless a caller passes a value.
 */
package com.aldedex.speedpassplus.data.ach_with_bim.model

data class AchOnboardingStatusResponse(
    private val responseMessage: String?,
    private val responseCode: String?,
    val isOnboardingAllowed: Boolean = false,
    val status: String?,
)
