/*
 * Registers the reward details route on the graph.
 */
package com.p97.pelsania.rewards.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.p97.pelsania.ui.navigation.StandInScreen

/**
 * The rewards screens opened from the rewards tab: an activity entry's details, whose HistoryInfo
 * the caller leaves in the previous entry's arguments under "rewardHistory". The details screen is
 * absent from the tree, so a stand-in page shows.
 */
fun rewardsGraph(builder: NavGraphBuilder, navController: NavHostController) {
    // The route string must match the one OpenRewardDetails navigates to, placeholder included,
    // because navigating to an unregistered route throws.
    builder.composable("REWARDS_DETAILS/{rewardHistory}") {
        StandInScreen("Reward details")
    }
}
