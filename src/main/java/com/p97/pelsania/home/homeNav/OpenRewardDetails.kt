/*
 * Opens the reward details screen for a tapped activity entry. The HistoryInfo is passed as a
 * Parcelable in the back stack entry's arguments.
 */
package com.p97.pelsania.home.homeNav

import androidx.navigation.NavHostController
import com.p97.components.loyalty.data.HistoryInfo

/**
 * Matches the (HistoryInfo) -> Unit shape that RewardScreenRoute takes for activity item clicks.
 */
internal class OpenRewardDetails(private val navController: NavHostController) :
    (HistoryInfo) -> Unit {
    override fun invoke(history: HistoryInfo) {
        // The reward history travels in the current entry's arguments, not in the route itself
        navController.currentBackStackEntry?.arguments?.putParcelable(
            "rewardHistory", history
        )
        // The route keeps the "{rewardHistory}" placeholder literally; the data comes from the
        // arguments set above, which are skipped when there is no current entry.
        navController.navigate("REWARDS_DETAILS/{rewardHistory}")
    }
}
