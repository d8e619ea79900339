package com.aldedex.speedpassplus.jobs

import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.p97.pelsania.more.ui.setting.discount.FuelDiscount
import com.p97.pelsania.more.ui.setting.discount.FuelDiscountEvent
import com.p97.pelsania.more.ui.setting.discount.FuelDiscountViewState
import com.p97.pelsania.more.ui.setting.discount.MultiLoyaltyProfile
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
            assertTrue(events.contains(FuelDiscountEvent.Refresh))

            viewState.value = FuelDiscountViewState(listOf(MultiLoyaltyProfile("7071001234567890"), MultiLoyaltyProfile("7071009876543210")))
            compose.onNodeWithText("FUEL DISCOUNT CARDS").assertIsDisplayed()
            compose.onNodeWithText("7071001234567890").assertIsDisplayed()
            compose.onNodeWithText("7071009876543210").assertIsDisplayed()
            assertEquals(0, compose.onAllNodesWithText("You have no fuel discount cards yet.").fetchSemanticsNodes().size)
            compose.onNodeWithText("Add fuel card").performClick()
            assertEquals(2, addClicks)
        }
    }
}
