/*
 * Tests Compose screens under Robolectric. ActivityScenario launches MainActivity, and an empty
 * compose rule finds whatever composition that activity holds. One test drives the activity's own
 * main screen and its tabs. The others replace the content with setContent wrapped in EMTheme and
 * feed a single composable or nav graph from state that the test holds in mutableStateOf. Writing
 * to that state recomposes the screen, and the rule waits for idle before the next finder, so each
 * assertion sees the new state. Callbacks record into local lists or counters, and the assertions
 * compare them with the taps made. The StandInBackend rule runs around every test.
 */
package com.aldedex.speedpassplus.jobs

import androidx.activity.compose.setContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.material.Text
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import com.aldedex.speedpassplus.start.StandInBackend
import com.p97.components.stores.data.Filter
import com.p97.components.wallets.network.response.Wallet
import com.p97.pelsania.home.navigation.NavigationDestination
import com.p97.pelsania.home.ui.HomeRewardCardView
import com.p97.pelsania.home.ui.HomeViewState
import com.p97.pelsania.home.viewmodel.station.FiltersScreen
import com.p97.pelsania.home.viewmodel.station.NearestStationEvent
import com.p97.pelsania.home.viewmodel.station.NearestStationViewState
import com.p97.pelsania.more.ui.setting.discount.FuelDiscount
import com.p97.pelsania.more.ui.setting.discount.FuelDiscountEvent
import com.p97.pelsania.more.ui.setting.discount.FuelDiscountViewState
import com.p97.pelsania.more.ui.setting.discount.MultiLoyaltyProfile
import com.p97.pelsania.more.navigation.moreGraph
import com.p97.pelsania.more.ui.setting.wallets.Wallets
import com.p97.pelsania.more.ui.setting.wallets.WalletsEvent
import com.p97.pelsania.more.ui.setting.wallets.WalletsViewState
import com.p97.pelsania.rewards.navigation.RewardScreenRoute
import com.p97.pelsania.rewards.navigation.rewardsGraph
import com.p97.pelsania.theme.EMTheme
import com.p97.pelsania.ui.activities.MainActivity
import com.p97.pelsania.ui.base.BaseViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The p97 Compose screens: nothing in the program starts their activity, so the host
 * starts it; it shows the main screen, whose tabs open the offers screen (a signed-out user gets the
 * prompt to sign in) and the stand-in pages of the absent ones. The screens that no tab opens are
 * shown in that activity as their host would show them: the home reward card, the wallets list and
 * the wallets route, the station filter sheet, the fuel discount cards, the rewards screen.
 */
@RunWith(RobolectricTestRunner::class)
class P97ComposeScreensTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun hostStartsTheMainScreenWhoseTabsSwitchAndWhoseFilterSheetOpensAndCloses() {
        // Matches a node that has both the title text and a click action. "Home" appears twice, so
        // text alone would match more than one node, and onNode needs exactly one.
        fun tab(title: String) = compose.onNode(hasText(title) and hasClickAction())
        ActivityScenario.launch(MainActivity::class.java).use {
            // The home tab's page and its label; a signed-out user has no rewards tab.
            compose.onAllNodesWithText("Home").assertCountEquals(2)
            // A signed-out user gets no Rewards tab, so no node anywhere carries that text.
            compose.onNodeWithText("Rewards").assertDoesNotExist()

            tab("Offers").performClick()
            compose.onNodeWithText("Sign in to see your offers and rewards").assertIsDisplayed()

            tab("Stations").performClick()
            // The filter button is found the same way as a tab, as the clickable node with that
            // text.
            tab("Filter stations").performClick()
            compose.onNodeWithText("Reset").assertIsDisplayed()
            compose.onNodeWithText("Apply").performClick()
            // The sheet closes with an animation, so this polls, within the rule's default
            // timeout, until no "Reset" node is left.
            compose.waitUntil { compose.onAllNodesWithText("Reset").fetchSemanticsNodes().isEmpty() }

            tab("Home").performClick()
            compose.onAllNodesWithText("Home").assertCountEquals(2)
            // The filter button exists only on the Stations tab, so after switching to Home it
            // must be gone.
            tab("Filter stations").assertDoesNotExist()
        }
    }

    @Test
    fun homeRewardCardShowsPointsAnErrorOrInstantSavings() {
        // Delegated mutableStateOf properties: assigning balance or viewState later recomposes the
        // card with the new values.
        var balance by mutableStateOf(154.0)
        var viewState by mutableStateOf(HomeViewState())
        val taps = mutableListOf<String>()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent {
                    EMTheme {
                        HomeRewardCardView(com.p97.pelsania.auth.R.drawable.home_reward_premium, balance, viewState,
                            onRewardClicked = { taps += "reward" }, onTryAgain = { taps += "try again" })
                    }
                }
            }
            // 154 points: one dollar earned, the second bar half filled between $0, $1 and $2
            compose.onNodeWithText("You have earned \$1 in fuel savings").assertIsDisplayed()
            compose.onNodeWithText("Use points to save on fuel").assertIsDisplayed()
            compose.onNodeWithText("REWARDS BALANCE").assertIsDisplayed()
            compose.onNodeWithText("154").assertIsDisplayed()
            compose.onNodeWithText("\$2").assertIsDisplayed()
            // Tapping the balance text calls onRewardClicked, which adds one entry to taps.
            compose.onNodeWithText("154").performClick()
            assertEquals(listOf("reward"), taps)

            // A zero balance gives the no-points message and shows "0" as the balance.
            balance = 0.0
            compose.onNodeWithText("You have no points yet").assertIsDisplayed()
            compose.onNodeWithText("0").assertIsDisplayed()

            // a balance below zero is the error: no balance, a button to load again
            balance = -1.0
            compose.onNodeWithText("We could not load your rewards").assertIsDisplayed()
            compose.onNodeWithText("REWARDS BALANCE").assertDoesNotExist()
            // Try again calls onTryAgain only, so taps grows by exactly one entry after "reward".
            compose.onNodeWithText("Try again").performClick()
            assertEquals(listOf("reward", "try again"), taps)

            // instant savings: the heading only
            balance = 154.0
            // The balance is set back to 154 first, so the missing "154" below is caused by
            // instant savings and not by an empty or error balance.
            viewState = HomeViewState(isInstantSavings = true)
            compose.onNodeWithText("Preferred payment").assertIsDisplayed()
            compose.onNodeWithText("154").assertDoesNotExist()
            compose.onNodeWithText("Use points to save on fuel").assertDoesNotExist()
        }
    }

    /** The wallet list: filled, then empty, loading and asking for location; taps reach the callbacks. */
    @Test
    fun walletsScreenListsTheWalletsOrShowsTheEmptyStateAndHandsOnTaps() {
        val visa = Wallet(mainDisplayText = "Visa", lastFour = "1111", fundingProviderName = "p97token")
        // Kept as State objects and read through .value inside setContent, so assigning .value
        // recomposes Wallets.
        val viewState = mutableStateOf(WalletsViewState(walletData = listOf(visa), isLoading = false))
        val baseState = mutableStateOf(BaseViewState())
        val events = mutableListOf<WalletsEvent>()
        val walletTaps = mutableListOf<Pair<Int, Wallet>>()
        var addTaps = 0
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent {
                    EMTheme {
                        Wallets(
                            viewState = viewState.value, baseState = baseState.value,
                            obtainEvent = { event -> events += event }, onBackClicked = {}, appLanguage = "en",
                            onWalletListItemClicked = { cardType, wallet -> walletTaps += cardType to wallet },
                            onAddCardClicked = { addTaps++ }
                        )
                    }
                }
            }
            compose.onNodeWithText("Payment methods").assertIsDisplayed()
            // The last four digits are shown with a leading "..." rather than alone.
            compose.onNodeWithText("...1111").assertIsDisplayed()
            compose.onNodeWithText("Visa").performClick()
            // The item click hands on the same Wallet object together with a card type, here
            // expected to be 403.
            assertEquals(listOf(403 to visa), walletTaps)
            compose.onNodeWithText("Add a card").performClick()
            assertEquals(1, addTaps)

            // An empty wallet list, with loading off, shows the empty-state message.
            viewState.value = WalletsViewState(isLoading = false)
            compose.onNodeWithText("Your wallet is empty. Add a card to pay for fuel.").assertIsDisplayed()
            baseState.value = BaseViewState(isLoading = true)
            // The base state's loading flag is what disables the add button, even though the
            // wallets state is not loading.
            compose.onNodeWithText("Add a card").assertIsNotEnabled()

            // Without the location permission the check asks for the alert; its OK dismisses it.
            viewState.value = WalletsViewState(isLoading = false, checkForLocationServices = true)
            // waitForIdle lets the composition react to checkForLocationServices before events is
            // read.
            compose.waitForIdle()
            assertTrue(WalletsEvent.ShowLocationServicesAlert in events)
            // The test itself plays the part of the view model: it answers the event by feeding
            // showLocationServicesAlert = true back in.
            viewState.value = WalletsViewState(isLoading = false, showLocationServicesAlert = true)
            compose.onNodeWithText("Turn on location services").assertIsDisplayed()
            compose.onNodeWithText("OK").performClick()
            // events.last() must be the dismiss event, so OK sends that event and nothing after
            // it.
            assertEquals(WalletsEvent.DismissLocationServicesAlert, events.last())
        }
    }

    /**
     * The wallets route as the more tab opens it, through moreGraph: the frame's title over the wallet
     * list, which the unreachable wallet service leaves empty; adding a card asks for location (not
     * granted here), and back returns to the screen that opened it.
     */
    @Test
    fun moreGraphShowsTheWalletsRouteEmptyAsksForLocationAndGoesBack() {
        // Assigned during composition and read only later inside runOnIdle or onActivity, after
        // the first composition has set it.
        lateinit var navController: NavHostController
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent {
                    EMTheme {
                        navController = rememberNavController()
                        NavHost(navController, startDestination = "MORE") {
                            composable("MORE") { Text("More") }
                            // moreGraph adds its routes to this NavHost's graph; its trailing
                            // lambda is left empty here.
                            moreGraph(this, navController) {}
                        }
                    }
                }
            }
            // Navigating inside runOnIdle runs on the main thread after the first composition,
            // when navController is already set.
            compose.runOnIdle { navController.navigate(com.p97.pelsania.ui.activities.Wallet) }
            compose.onNodeWithText("Payment Wallet").assertIsDisplayed()
            compose.onNodeWithText("Payment methods").assertIsDisplayed()
            // No wallet data arrives through this route, so it shows the empty state.
            compose.onNodeWithText("Your wallet is empty. Add a card to pay for fuel.").assertIsDisplayed()

            // Here the route's own wiring handles the click; location is not granted, so the tap
            // leads to the location-services alert.
            compose.onNodeWithText("Add a card").assertIsEnabled().performClick()
            compose.onNodeWithText("Turn on location services").assertIsDisplayed()
            compose.onNodeWithText("OK").performClick()
            // After OK the alert text must be gone, which shows the route dismisses its own alert.
            compose.onNodeWithText("Turn on location services").assertDoesNotExist()

            // The back control is found as the only clickable node that is a sibling of the
            // "Payment methods" title, since it carries no text of its own.
            compose.onNode(hasClickAction() and hasAnySibling(hasText("Payment methods"))).performClick()
            compose.onNodeWithText("More").assertIsDisplayed()
            // The current route must be "MORE" again, which shows that back popped the wallets
            // route off the stack.
            compose.runOnIdle { assertEquals("MORE", navController.currentDestination?.route) }
        }
    }

    /**
     * The station filter sheet as the main screen shows it: a section per kind of filter the state
     * reports, each chip tap sending the toggled selection; a cleared selection clears the sheet's
     * own checks; close hides the sheet.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Test
    fun filterSheetShowsTheFiltersAndSendsTheToggledSelection() {
        // Three filters, one per category; which section each one shows in depends on the
        // has...Filters flags in the view state.
        val diesel = Filter("Fuel", "Diesel")
        val premium = Filter("Fuel Grades", "Premium")
        val carWash = Filter("Services", "Car wash")
        // Delegated state, so the copy assignments below recompose FiltersScreen with the new
        // selection and flags.
        var viewState by mutableStateOf(
            NearestStationViewState(
                stores = null,
                filters = mutableListOf(diesel, premium, carWash),
                hasStationFilters = true,
                hasFuelGradesFilters = true,
            )
        )
        val events = mutableListOf<NearestStationEvent>()
        // Assigned during composition by rememberModalBottomSheetState and read after the close
        // tap.
        lateinit var sheet: ModalBottomSheetState
        // Builds the expected event from the current viewState's bounds and location, so equality
        // with the sent event depends only on the filter set; it is a set, so the order of the
        // arguments does not matter.
        fun sent(vararg filters: Filter) = NearestStationEvent.UpdateSelectedFilters(
            viewState.latLngBounds, viewState.currentLocationState, filters.toSet()
        )
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent {
                    EMTheme {
                        // The sheet starts Expanded, so its content is on screen without opening
                        // it first.
                        sheet = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)
                        ModalBottomSheetLayout(
                            sheetState = sheet,
                            sheetContent = { FiltersScreen(sheet, viewState, events::add) }
                        ) {}
                    }
                }
            }
            compose.onNodeWithText("Filter stations").assertIsDisplayed()
            compose.onNodeWithText("STATIONS").assertIsDisplayed()
            compose.onNodeWithText("FUEL GRADES").assertIsDisplayed()
            // hasServicesFilters is false, so the SERVICES section and its "Car wash" chip are not
            // composed, even though carWash is in filters.
            compose.onNodeWithText("SERVICES").assertDoesNotExist()
            compose.onNodeWithText("Car wash").assertDoesNotExist()

            // The first tap sends {diesel}. The sheet keeps its own checks between taps, so
            // Premium then sends {diesel, premium}, and Diesel again sends {premium}.
            compose.onNodeWithText("Diesel").performClick()
            assertEquals(sent(diesel), events.last())
            compose.onNodeWithText("Premium").performClick()
            assertEquals(sent(diesel, premium), events.last())
            compose.onNodeWithText("Diesel").performClick()
            assertEquals(sent(premium), events.last())
            // The chips show the view state's selection, not the sheet's own
            compose.onNodeWithText("Premium").assertIsNotSelected()
            // The selection now comes from the view state as {premium}, and the SERVICES section
            // is turned on.
            viewState = viewState.copy(selectedFilters = setOf(premium), hasServicesFilters = true)
            compose.onNodeWithText("Premium").assertIsSelected()
            compose.onNodeWithText("SERVICES").assertIsDisplayed()
            compose.onNodeWithText("Car wash").performClick()
            // The sheet's checks were {premium}, so tapping Car wash sends {premium, carWash}.
            assertEquals(sent(premium, carWash), events.last())

            // A cleared selection clears the sheet's checks: the next tap starts from none
            viewState = viewState.copy(selectedFilters = emptySet())
            // Clearing selectedFilters also cleared the sheet's checks, so this tap sends
            // {premium} rather than the empty set that toggling {premium, carWash} would give.
            compose.onNodeWithText("Premium").performClick()
            assertEquals(sent(premium), events.last())
            // Five events: three from the first taps, one from Car wash and one after the
            // clearing.
            assertEquals(5, events.size)

            compose.onNodeWithContentDescription("Close").performClick()
            compose.waitForIdle()
            // After the close tap and idle, the sheet state reports the sheet as no longer
            // visible.
            assertFalse(sheet.isVisible)
        }
    }

    /** The fuel discount cards screen: no cards shows the empty state, cards show under their title. */
    @Test
    fun fuelDiscountScreenShowsTheEmptyStateOrTheCardsAndHandsOnItsButtons() {
        val viewState = mutableStateOf(FuelDiscountViewState())
        val events = mutableListOf<FuelDiscountEvent>()
        var addClicks = 0
        var closeClicks = 0
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent {
                    EMTheme {
                        // The arguments in order: base state, screen state, the close callback,
                        // the add callback, the event sink and the app language.
                        FuelDiscount(BaseViewState(), viewState.value, { closeClicks++ }, { addClicks++ },
                            { event -> events += event }, "en")
                    }
                }
            }
            compose.onNodeWithText("Fuel discount cards").assertIsDisplayed()
            compose.onNodeWithText("You have no fuel discount cards yet.").assertIsDisplayed()
            compose.onNodeWithText("Add fuel card").performClick()
            compose.onNodeWithContentDescription("Close").performClick()
            assertEquals(1, addClicks)
            assertEquals(1, closeClicks)
            // Refresh arrives without any tap that asks for it, from showing the screen.
            assertTrue(events.contains(FuelDiscountEvent.Refresh))

            // Two profiles replace the empty list; the same add button stays available above them.
            viewState.value = FuelDiscountViewState(listOf(MultiLoyaltyProfile("7071001234567890"), MultiLoyaltyProfile("7071009876543210")))
            compose.onNodeWithText("FUEL DISCOUNT CARDS").assertIsDisplayed()
            compose.onNodeWithText("7071001234567890").assertIsDisplayed()
            compose.onNodeWithText("7071009876543210").assertIsDisplayed()
            // fetchSemanticsNodes returns an empty list when nothing matches, so the empty-state
            // text is confirmed gone.
            assertEquals(0, compose.onAllNodesWithText("You have no fuel discount cards yet.").fetchSemanticsNodes().size)
            compose.onNodeWithText("Add fuel card").performClick()
            assertEquals(2, addClicks)
        }
    }

    /**
     * The rewards tab as the main graph registers it: the three tab titles over the sign-in prompt
     * (the user is signed out), whose button hands "login" on; a tab tap moves the hidden pager.
     */
    @Test
    fun rewardsScreenShowsItsTabsAndHandsASignedOutUserOnToSignIn() {
        val authRequests = mutableListOf<String?>()
        lateinit var navController: NavHostController
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent {
                    EMTheme {
                        navController = rememberNavController()
                        NavHost(navController, startDestination = NavigationDestination.REWARDS_CENTER.screenRoute) {
                            // RewardScreenRoute registers the rewards center route in this graph;
                            // its second lambda records every route the screen asks to open for
                            // sign-in.
                            RewardScreenRoute({}, { route -> authRequests += route }).composable(this, navController)
                            rewardsGraph(this, navController)
                        }
                    }
                }
            }
            compose.onNodeWithText("Rewards balance").assertIsDisplayed()
            compose.onNodeWithText("Status").assertIsDisplayed()
            compose.onNodeWithText("Rewards activity").performClick()
            // Tapping Rewards activity and then Status moves the pager there and back, ending
            // where it started.
            compose.onNodeWithText("Status").performClick()
            // waitForIdle lets the pager settle before the sign-in button is tapped.
            compose.waitForIdle()
            compose.onNodeWithText("Sign in").performClick()
            assertEquals(listOf<String?>("login"), authRequests)
            // The route an activity entry's tap opens (the tab shows only when signed in)
            scenario.onActivity { navController.navigate("REWARDS_DETAILS/{rewardHistory}") }
            compose.onNodeWithText("Reward details").assertIsDisplayed()
        }
    }
}
