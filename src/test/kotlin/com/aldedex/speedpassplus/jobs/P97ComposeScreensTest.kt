package com.aldedex.speedpassplus.jobs

import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import com.p97.components.wallets.network.response.Wallet
import com.p97.pelsania.more.ui.setting.wallets.Wallets
import com.p97.pelsania.more.ui.setting.wallets.WalletsEvent
import com.p97.pelsania.more.ui.setting.wallets.WalletsViewState
import com.p97.pelsania.theme.EMTheme
import com.p97.pelsania.ui.activities.MainActivity
import com.p97.pelsania.ui.base.BaseViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendServer

/**
 * The p97 Compose screens (issue 14): nothing in the program starts their activity, so the host
 * starts it; its navigation graph opens on the offers tab, which shows a signed-out user the prompt
 * to sign in.
 */
@RunWith(RobolectricTestRunner::class)
class P97ComposeScreensTest {
    private lateinit var server: BackendServer

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun startServer() {
        server = BackendServer.start(0)
        System.setProperty("backend.url", "http://127.0.0.1:${server.port()}")
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun hostStartsTheComposeActivityAndTheOffersScreenShows() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("Offers").assertIsDisplayed()
            compose.onNodeWithText("Sign in to see your offers").assertIsDisplayed()
            compose.onNodeWithText("Sign in").assertIsDisplayed()
        }
    }

    /** The wallet list: filled, then empty, loading and asking for location; taps reach the callbacks. */
    @Test
    fun walletsScreenListsTheWalletsOrShowsTheEmptyStateAndHandsOnTaps() {
        val visa = Wallet(mainDisplayText = "Visa", lastFour = "1111", fundingProviderName = "p97token")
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
            compose.onNodeWithText("...1111").assertIsDisplayed()
            compose.onNodeWithText("Visa").performClick()
            assertEquals(listOf(403 to visa), walletTaps)
            compose.onNodeWithText("Add a card").performClick()
            assertEquals(1, addTaps)

            viewState.value = WalletsViewState(isLoading = false)
            compose.onNodeWithText("Your wallet is empty. Add a card to pay for fuel.").assertIsDisplayed()
            baseState.value = BaseViewState(isLoading = true)
            compose.onNodeWithText("Add a card").assertIsNotEnabled()

            // Without the location permission the check asks for the alert; its OK dismisses it.
            viewState.value = WalletsViewState(isLoading = false, checkForLocationServices = true)
            compose.waitForIdle()
            assertTrue(WalletsEvent.ShowLocationServicesAlert in events)
            viewState.value = WalletsViewState(isLoading = false, showLocationServicesAlert = true)
            compose.onNodeWithText("Turn on location services").assertIsDisplayed()
            compose.onNodeWithText("OK").performClick()
            assertEquals(WalletsEvent.DismissLocationServicesAlert, events.last())
        }
    }
}
