/*
 * Computes reward milestones and the list of redeemable point amounts for a loyalty card. Null or
 * zero card fields fall back to defaults before the list is built. Below 500 points it lists every
 * multiple of the conversion ratio; at 500 or more it lists four amounts rounded down to hundreds.
 */
package com.aldedex.speedpassplus.util

import com.aldedex.speedpassplus.data.remote.model.LoyaltyCard
import com.aldedex.speedpassplus.data.remote.model.LoyaltyDetails
import kotlin.math.min

object RewardsCenterUtil {
    fun calculateNextMileStone(points: Int, oldMileStone: Int): Int {
        // Integer division picks the next multiple strictly above points: 1250 with milestone 500
        // gives 3 × 500 = 1500, and exactly 1000 also gives 1500.
        return ((points / oldMileStone) + 1) * oldMileStone
    }

    fun calculateNextCashValue(points: Int, oldMileStone: Int, rCMaxPointsCashValue: String): Int {
        // Uses the same step count as the milestone, times the cash value: 1250 points, milestone
        // 500, value "5" gives 3 × 5 = 15.
        return ((points / oldMileStone) + 1) * rCMaxPointsCashValue.toInt()
    }

    fun getRewardPointsList(loyaltyCard: LoyaltyCard): ArrayList<LoyaltyDetails> {

        val loyaltyDetails = ArrayList<LoyaltyDetails>()
        val ratio = loyaltyCard.conversionRatio ?: 100
        val minRedeemUnits =
            if (loyaltyCard.minRedeemUnits == null || loyaltyCard.minRedeemUnits == 0) {
                100
            } else {
                loyaltyCard.minRedeemUnits!!
            }

        val cardBalance = loyaltyCard.cardBalance ?: 0
        val maxRedeemUnits = loyaltyCard.maxRedeemUnits ?: 100

        // Redeemable points are the balance capped by the card's maximum.
        val totalPoints = min(cardBalance, maxRedeemUnits)

        // For example, 350 points with ratio 100 gives (1,100), (2,200), (3,300).
        if (totalPoints < 500) {
            //show all in series
            for (i in 1..(totalPoints / ratio)) {
                loyaltyDetails.add(LoyaltyDetails(i, i * ratio))
            }
        } else {
            //show only four points
            //first will be min redeem
            (minRedeemUnits / 100 * 100).let { firstPoint ->
                loyaltyDetails.add(LoyaltyDetails(firstPoint / ratio, firstPoint))
                //second point will be first + a third of the remaining range
                firstPoint + (totalPoints - minRedeemUnits) / 3
            }.let { tempSecondPoint ->
                val secondPoint = tempSecondPoint / 100 * 100
                // Example: 1000 points, min redeem 100, ratio 100 gives first 100, second 100 +
                // 900/3 = 400, third 700, last 1000.
                loyaltyDetails.add(LoyaltyDetails(secondPoint / ratio, secondPoint))
                //third point will be second + a third of the remaining range
                (secondPoint + (totalPoints - minRedeemUnits) / 3) / 100 * 100
            }.also { tempThirdPoint ->
                val thirdPoint = tempThirdPoint / 100 * 100
                loyaltyDetails.add(LoyaltyDetails(thirdPoint / ratio, thirdPoint))
                //last will be the total points available
                (totalPoints / 100 * 100).also { lastPoint ->
                    loyaltyDetails.add(LoyaltyDetails(lastPoint / ratio, lastPoint))
                }

            }
        }


        return loyaltyDetails
    }
}
