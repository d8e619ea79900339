// Stand-in for the rewards screen's activity tab, absent from the tree: it would load the rewards
// history from the absent P97 loyalty API, nothing in the tree says what it shows, and only a
// signed-in user sees it (never, as the P97 sign-in is not rebuilt). A plain page with the tab's
// title.
package com.p97.pelsania.rewards.ui.activity

import androidx.compose.runtime.Composable
import com.p97.components.loyalty.data.HistoryInfo
import com.p97.pelsania.rewards.R
import com.p97.pelsania.ui.navigation.StandInScreen
import com.p97.pelsania.ui.utils.localizedString

@Composable
fun RewardsActivityTab(onRewardActivityItemClick: (HistoryInfo) -> Unit) {
    StandInScreen(localizedString(R.string.exxon_rewards_activity))
}
