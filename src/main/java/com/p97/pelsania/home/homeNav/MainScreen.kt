/*
 * Builds the app's main screen: a scaffold holding a modal bottom sheet of station filters layered
 * over the main content, plus a reset/apply button bar drawn on top while that sheet is open.
 * MainScreenView obtains the nav controller, session flag, sheet state, nearest-station view model
 * and app config once and hands those same instances down, so the filter sheet, the content and
 * the overlay buttons all act on one view model and one sheet state. BottomNavigation draws tabs
 * only while the current route is one of its five top-level destinations. NavigationGraph
 * registers every route and nested graph under a single NavHost that starts at HOME.
 */
package com.p97.pelsania.home.homeNav

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.p97.components.auth.base.manager.SessionManager
import com.p97.pelsania.home.navigation.NavigationDestination
import com.p97.pelsania.home.navigation.homeGraph
import com.p97.pelsania.home.ui.HomeRoute
import com.p97.pelsania.home.ui.scanner.ScannerRoute
import com.p97.pelsania.home.viewmodel.station.NearestStationRoute
import com.p97.pelsania.home.viewmodel.station.NearestStationViewModel
import com.p97.pelsania.more.navigation.moreGraph
import com.p97.pelsania.more.ui.more.MoreRoute
import com.p97.pelsania.offers.navigation.offerGraph
import com.p97.pelsania.offers.ui.OffersDetailViewRoute
import com.p97.pelsania.offers.ui.OffersRoute
import com.p97.pelsania.rewards.loyalty.LoyaltyRoute
import com.p97.pelsania.rewards.loyalty.details.LoyaltyDetailsRoute
import com.p97.pelsania.rewards.navigation.RewardScreenRoute
import com.p97.pelsania.rewards.navigation.rewardsGraph
import com.p97.pelsania.theme.EMTheme
import com.p97.pelsania.theme.blackMedium
import com.p97.pelsania.theme.spacing
import com.p97.pelsania.theme.data.ConfigAppFeature
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

/**
 * Wires the filter sheet and main content together and overlays the sheet's action buttons;
 * onNavigateToAuth is passed through unchanged to the content.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MainScreenView(onNavigateToAuth: (screen: String?) -> Unit) {
    val navController = rememberNavController()
    val scaffoldState = rememberScaffoldState()
    val sessionManager = get<SessionManager>()
    // Read once here as a plain value and passed to the content, so what the content receives is
    // the value the session manager held when this function ran.
    val isUserAuthorized = sessionManager.isUserAuthorized
    // Starts hidden; its isVisible flag below is the only thing that decides whether the
    // reset/apply bar is drawn.
    val modalSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // The single view model instance is shared by the sheet, the content and both button handlers,
    // so filter edits and the apply event go to the same place.
    val viewModel: NearestStationViewModel = koinViewModel()
    // A bound reference to this instance's obtainEvent, so handlers can send events without
    // holding the view model itself.
    val obtainEvent = viewModel::obtainEvent
    // The State object itself, not its value, is passed on, so the sheet and the reset handler
    // read the latest view state whenever they run.
    val viewState = viewModel.viewState.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val configAppFeature = get<ConfigAppFeature>()

    Scaffold(
         modifier = Modifier
             .systemBarsPadding()
             .navigationBarsPadding(),
        scaffoldState = scaffoldState,
    ) { innerPadding ->
        Box {
            // Padded by the scaffold's innerPadding so the sheet and the content beneath it stay
            // inside the scaffold's content area.
            ModalBottomSheetLayout(
                sheetContent = {
                    FiltersSheetContent(modalSheetState, viewModel, viewState)(this)
                },

                modifier = Modifier.padding(innerPadding),
                sheetState = modalSheetState,
                sheetShape = MaterialTheme.shapes.large,
            ) {
                // The trailing call invokes the composable lambda that MainScreenScaffoldContent
                // returns.
                MainScreenScaffoldContent(
                    scaffoldState,
                    navController,
                    isUserAuthorized,
                    configAppFeature,
                    modalSheetState,
                    viewModel,
                    onNavigateToAuth
                )()
            }
        }
        // Emitted after the sheet layout so the bar draws above it; the full-size BottomStart box
        // pins the bar to the bottom edge whenever the sheet is not hidden.
        if (modalSheetState.isVisible) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomStart
            ) {
                // The surface background gives the bar an opaque backing so sheet content does not
                // show through behind the buttons.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.surface),
                    contentAlignment = Alignment.BottomEnd,
                ) {
                    Row(
                        verticalAlignment = Alignment.Bottom,
                        horizontalArrangement = Arrangement.End
                    ) {
                        // The reset button gets the current view state as well as the event sink,
                        // so the event it sends reflects what the sheet is showing when tapped.
                        TextButton(
                            onClick = ResetFiltersClick(obtainEvent, viewState),
                            modifier = Modifier.padding(end = MaterialTheme.spacing.small)
                        ) {
                            SheetResetButtonLabel()
                        }
                        // The apply action receives the coroutine scope and sheet state because
                        // hiding a modal sheet is a suspend call and must be launched, not run
                        // during composition.
                        TextButton(
                            onClick = ApplyFiltersClick(obtainEvent, coroutineScope, modalSheetState),
                            modifier = Modifier.padding(end = MaterialTheme.spacing.small)
                        ) {
                            SheetApplyButtonLabel()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders the tab bar for the five top-level destinations, reading the current route from the
 * controller's back stack so the highlight follows navigation.
 */
@Composable
fun BottomNavigation(
    navController: NavController,
    isAuthorized: Boolean,
    appConfig: ConfigAppFeature
) {
    val items = listOf(
        NavigationDestination.HOME,
        NavigationDestination.STATION_FINDER,
        NavigationDestination.REWARDS_CENTER,
        NavigationDestination.OFFERS,
        NavigationDestination.MORE,
    )
    // Falls back to the literal "HOME" when there is no back stack entry or route yet, so the
    // visibility check below always has a string to compare.
    val currentRoute = navController
        .currentBackStackEntryAsState().value?.destination?.route ?: "HOME"

    // Hides the whole bar on any route outside the five tabs, such as detail screens pushed from a
    // tab.
    if (items.any { it.screenRoute.equals(currentRoute, ignoreCase = true) }) {
        androidx.compose.material.BottomNavigation(
            backgroundColor = MaterialTheme.colors.background,
            contentColor = MaterialTheme.colors.primary
        ) {

            items.forEach { item ->
                // The rewards tab is only shown to signed-in users
                if (!(item.screenRoute == NavigationDestination.REWARDS_CENTER.screenRoute && !isAuthorized)) {
                    // Case-insensitive, so a route differing from screenRoute only in letter case
                    // still counts as selected for the colors and the label.
                    val selected = currentRoute.equals(item.screenRoute, ignoreCase = true)
                    // Both colors come from the same check, so whichever one the item applies, it
                    // is primary for the matched tab and blackMedium otherwise.
                    val selectedColor =  if (selected) {
                        MaterialTheme.colors.primary
                    } else {
                        blackMedium
                    }
                    val unselectedColour = if (selected) MaterialTheme.colors.primary else blackMedium
                    // For example, with rewards hidden for a signed-out user, four items are drawn
                    // and the REWARDS_CENTER route never gets a tab.
                    BottomNavigationItem(
                        selected = currentRoute == item.screenRoute,
                        onClick = BottomNavItemClick(item, navController),
                        icon = { BottomNavItemIcon(item, isAuthorized, appConfig)() },
                        alwaysShowLabel = true,
                        label = { BottomNavItemLabel(item, selected)() },
                        selectedContentColor = selectedColor,
                        unselectedContentColor = unselectedColour,
                    )

                }
            }
        }
    }
}

/**
 * Declares every destination reachable from the main screen; bottomState and viewModel must be the
 * instances the caller shares with its filter sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NavigationGraph(
    navController: NavHostController,
    padding: PaddingValues,
    bottomState: ModalBottomSheetState,
    viewModel: NearestStationViewModel,
    onNavigateToAuth: (String?) -> Unit
) {
    // HOME is the start destination, matching the bar's fallback route.
    NavHost(
        navController,
        startDestination = NavigationDestination.HOME.screenRoute,
        modifier = Modifier.padding(padding)
    ) {
        // Each route object adds its destination to this graph builder and receives the controller
        // so it can navigate from inside its screen.
        HomeRoute(onNavigateToAuth).composable(this, navController)
        OffersDetailViewRoute.composable(this, navController)
        MoreRoute(onNavigateToAuth).composable(this, navController)
        // The station finder gets the shared view model and sheet state, tying it to the filter
        // sheet in MainScreenView.
        NearestStationRoute(onNavigateToAuth, viewModel, bottomState).composable(this, navController)
        ScannerRoute.composable(this, navController)
        // OpenRewardDetails turns the controller into the callback the rewards screen uses to open
        // a reward's details.
        RewardScreenRoute(OpenRewardDetails(navController), onNavigateToAuth).composable(this, navController)
        OffersRoute(onNavigateToAuth).composable(this, navController)

        // Nested graphs add their own destinations to the same builder; offerGraph also receives a
        // controller-based callback from OpenCitiApplyRoute.
        homeGraph(this, navController, onNavigateToAuth)
        moreGraph(this, navController, onNavigateToAuth)
        offerGraph(this, navController, OpenCitiApplyRoute(navController))
        rewardsGraph(this, navController)

        LoyaltyRoute.composable(this, navController)
        LoyaltyDetailsRoute.composable(this, navController)

    }
}

/**
 * Preview of the tab bar with the user treated as authorized, so the rewards tab is included.
 */
@Preview
@Composable
fun BottomNavigationPreview(){
    val configAppFeature = ConfigAppFeature(enableXDailyLimitedFeature = false, useCxUI = true, "","","","","")
    EMTheme(configAppFeature = configAppFeature) {
        // A fresh controller with no back stack entry, so the route check falls back to "HOME".
        BottomNavigation(navController = rememberNavController(), true, configAppFeature)
    }
}
