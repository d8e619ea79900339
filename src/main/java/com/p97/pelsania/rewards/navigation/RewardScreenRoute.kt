package com.p97.pelsania.rewards.navigation

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.LocalContext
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
    fun composable(builder: NavGraphBuilder, navController: NavHostController) {
        builder.composable(NavigationDestination.REWARDS_CENTER.screenRoute) {
            val context = LocalContext.current
            RewardsScreenView(
                // The balance details screen is absent from the tree: nothing to open
                onRewardsBalanceMoreDetailsClick = {},
                onWebLinksClick = { url -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) },
                // The in-app web view screen is absent from the tree: nothing to open
                onWebViewLinksClick = {},
                onRewardActivityItemClick = onRewardActivityItemClick,
                onLoginClicked = onNavigateToAuth
            )
        }
    }
}
