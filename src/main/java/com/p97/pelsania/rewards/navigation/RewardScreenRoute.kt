/*
 * Adds the rewards tab's destination to the graph and passes its two callbacks on to the rewards
 * screen.
 */
package com.p97.pelsania.rewards.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.p97.components.loyalty.data.HistoryInfo
import com.p97.pelsania.home.navigation.NavigationDestination

/** The rewards tab of the main screen: the balance, status and activity tabs, or the sign-in prompt. */
class RewardScreenRoute(
    private val onRewardActivityItemClick: (HistoryInfo) -> Unit,
    private val onNavigateToAuth: (String?) -> Unit
) {
    /**
     * Called once while the graph is built; the lambda given to composable runs each time the
     * destination is shown.
     */
    fun composable(builder: NavGraphBuilder, navController: NavHostController) {
        // Registered under REWARDS_CENTER's screenRoute. An activity tap goes to
        // onRewardActivityItemClick, a callback of the same shape as OpenRewardDetails.
        builder.composable(NavigationDestination.REWARDS_CENTER.screenRoute) {
            // The balance details, the links' pages and the in-app web view are absent from the tree:
            // nothing to open
            RewardsScreenView(
                onRewardsBalanceMoreDetailsClick = {},
                onWebLinksClick = {},
                onWebViewLinksClick = {},
                onRewardActivityItemClick = onRewardActivityItemClick,
                onLoginClicked = onNavigateToAuth
            )
        }
    }
}
