/*
 * Holds ACH onboarding flags and a nullable status string. Each check compares the status exactly,
 * so a null status makes all three false.
 */
package com.aldedex.speedpassplus.domain.ach_with_bim.model

data class ACHOnBoardingStatus(val isOnBoardingAllowed: Boolean = false,
                                                  val bimFormPopulation: Boolean = false,
                                                  val status: String? = null) {

    fun isFailed() = status == "FAILED"

    fun isPending() = status == "PENDING"

    fun isCdwFailed() = status == "CDW_FAILED"}
