/*
 * Earned and burned loyalty points, each a list of string-to-count pairs.
 */
package com.aldedex.speedpassplus.domain.receipt.model

data class LoyaltyBreakDown(
    val earnedPoints: List<Pair<String, Int>>,
    val burnedPoints: List<Pair<String, Int>>
) {
    companion object {
        /**
         * Each list holds one pair of an empty string and zero, not an empty list.
         */
        val missing = LoyaltyBreakDown(
            listOf("" to 0),
            listOf("" to 0)
        )
    }
}
