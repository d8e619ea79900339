/*
 * Builds a three-tab rewards screen in which a top tab row and a horizontal pager share one
 * PagerState. Tapping a tab animates the pager to that page, and swiping the pager moves the tab
 * indicator and highlight. The first page shown comes from a one-time tab selection held in a
 * Koin-provided Cache, and falls back to the first tab. The tab row is always shown, but the pager
 * content appears only when the SessionManager reports an authorized user. Logged-out users see a
 * login prompt in its place.
 */
package com.p97.pelsania.rewards.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.p97.components.auth.base.manager.SessionManager
import com.p97.components.loyalty.data.HistoryInfo
import com.p97.pelsania.rewards.R
import com.p97.pelsania.rewards.ui.activity.RewardsActivityTab
import com.p97.pelsania.rewards.ui.balance.RewardsBalanceTab
import com.p97.pelsania.rewards.ui.status.RewardsStatusTab
import com.p97.pelsania.theme.spacing
import com.p97.pelsania.ui.PromptToLoginView
import com.p97.pelsania.ui.cache.Cache
import com.p97.pelsania.ui.utils.localizedString
import kotlinx.coroutines.launch
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

@OptIn(ExperimentalPagerApi::class, KoinInternalApi::class)
@Composable
fun RewardsScreenView(
    onRewardsBalanceMoreDetailsClick: (String) -> Unit,
    onWebLinksClick: (String) -> Unit,
    onWebViewLinksClick: (String) -> Unit,
    onRewardActivityItemClick: (HistoryInfo) -> Unit,
    onLoginClicked: (String) -> Unit,
) {
    // Dependencies come from the Koin root scope, and remember is keyed on that scope, so Cache is
    // resolved once rather than on every recomposition.
    val rootScope = GlobalContext.get().scopeRegistry.rootScope
    val cache = remember(rootScope) { rootScope.get<Cache>() }
    // A pending tab selection is consumed once, then cleared from the cache
    val rewardsTabSelection = cache.getCached<Int>("REWARDS_TAB_SELECTION")
    // For example, a cached value of 2 opens the screen on the Activity page, and a missing value
    // opens the Balance page at index 0.
    val startIndex = if (rewardsTabSelection != null) {
        cache.removeCache("REWARDS_TAB_SELECTION")
        rewardsTabSelection
    } else {
        0
    }
    // rememberPagerState uses startIndex only when it first creates the state, so the 0 computed
    // on later recompositions after the cache entry is removed does not reset the page.
    val pagerState = rememberPagerState(startIndex)
    Scaffold(
        modifier = Modifier
            .imePadding()
            .navigationBarsPadding(),
        topBar = {
            Surface(elevation = AppBarDefaults.TopAppBarElevation) {
                // The tab row is placed in the top bar regardless of login state, so tabs stay
                // visible even when the pager is replaced by the login prompt.
                Tabs(pagerState = pagerState)
            }
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier.padding(innerPadding),
            ) {
                // The first five callbacks are passed by position and must stay in the same order
                // as TabLayout's parameters, because four of them share the type (String) -> Unit
                // and a swap would still compile.
                TabLayout(
                    onRewardsBalanceMoreDetailsClick,
                    onWebLinksClick,
                    onWebViewLinksClick,
                    onRewardActivityItemClick,
                    onLoginClicked,
                    pagerState = pagerState
                )
            }
        }
    )
}

@OptIn(ExperimentalPagerApi::class, KoinInternalApi::class)
@Composable
fun TabLayout(
    onRewardsBalanceMoreDetailsClick: (String) -> Unit,
    onWebLinksClick: (String) -> Unit,
    onWebViewLinksClick: (String) -> Unit,
    onRewardActivityItemClick: (HistoryInfo) -> Unit,
    onLoginClicked: (String) -> Unit,
    pagerState: PagerState
) {
    val rootScope = GlobalContext.get().scopeRegistry.rootScope
    val sessionManager = remember(rootScope) { rootScope.get<SessionManager>() }
    // Authorization is read each time TabLayout composes, which decides between the login prompt
    // and the pager.
    val isLoggedIn = sessionManager.isUserAuthorized()
    Column(
        modifier = Modifier.background(
            color = MaterialTheme.colors.surface
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (!isLoggedIn) {
            PromptToLoginView(
                onLoginClicked,
                modifier = Modifier.padding(MaterialTheme.spacing.medium)
            )
        } else {
            TabsContent(
                pagerState = pagerState,
                onRewardsBalanceMoreDetailsClick = onRewardsBalanceMoreDetailsClick,
                onWebLinksClick = onWebLinksClick,
                onWebViewLinksClick = onWebViewLinksClick,
                onRewardActivityItemClick = onRewardActivityItemClick
            )
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun Tabs(pagerState: PagerState) {
    // Label order must match the page indices in TabsContent: 0 is Balance, 1 is Status and 2 is
    // Activity.
    val tabs = listOf(
        R.string.exxon_rewards_balance.localizedString(),
        R.string.pzv5_common_status.localizedString(),
        R.string.exxon_rewards_activity.localizedString()
    )
    // This scope is tied to the composition, so a tab-click scroll animation is cancelled if Tabs
    // leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    // contentColor is the surface color, so each tab's text sets its own color below, with primary
    // for the current page and onSurface for the rest. pagerTabIndicatorOffset moves the 1dp
    // indicator along with the pager's scroll position.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        backgroundColor = MaterialTheme.colors.surface,
        contentColor = MaterialTheme.colors.surface,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                height = 1.dp,
                color = MaterialTheme.colors.primary
            )
        }
    ) {
        tabs.forEachIndexed { index, _ ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    coroutineScope.launch {
                        // animateScrollToPage suspends, which is why it runs inside the remembered
                        // coroutine scope rather than directly in the click handler.
                        pagerState.animateScrollToPage(index)
                    }
                },
                text = {
                    Text(
                        text = tabs[index],
                        color = if (pagerState.currentPage == index) {
                            MaterialTheme.colors.primary
                        } else {
                            MaterialTheme.colors.onSurface
                        }
                    )
                }
            )
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabsContent(
    pagerState: PagerState,
    onRewardsBalanceMoreDetailsClick: (String) -> Unit,
    onWebLinksClick: (String) -> Unit,
    onWebViewLinksClick: (String) -> Unit,
    onRewardActivityItemClick: (HistoryInfo) -> Unit
) {
    // The page count of 3 is written out separately from the tabs list in Tabs, so adding a tab
    // means changing both places. Any page index outside 0..2 renders nothing.
    HorizontalPager(count = 3, state = pagerState) { page ->
        when (page) {
            0 -> RewardsBalanceTab(onRewardsBalanceMoreDetailsClick = onRewardsBalanceMoreDetailsClick)
            1 -> RewardsStatusTab(onWebLinksClick = onWebLinksClick, onWebViewLinksClick = onWebViewLinksClick)
            2 -> RewardsActivityTab(onRewardActivityItemClick = onRewardActivityItemClick)
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Preview(showBackground = true)
@Composable
fun RewardsScreenViewPreview() {
    // The preview shows only the tab row, on page 0, without the pager or any Koin lookups.
    Tabs(pagerState = rememberPagerState())
}
