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
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.p97.components.stores.data.Filter
import com.p97.pelsania.home.viewmodel.station.FiltersScreen
import com.p97.pelsania.home.viewmodel.station.NearestStationEvent
import com.p97.pelsania.home.viewmodel.station.NearestStationViewState
import com.p97.pelsania.theme.EMTheme
import com.p97.pelsania.ui.activities.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /**
     * The station filter sheet as the main screen shows it: a section per kind of filter the state
     * reports, each chip tap sending the toggled selection; a cleared selection clears the sheet's
     * own checks; close hides the sheet.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Test
    fun filterSheetShowsTheFiltersAndSendsTheToggledSelection() {
        val diesel = Filter("Fuel", "Diesel")
        val premium = Filter("Fuel Grades", "Premium")
        val carWash = Filter("Services", "Car wash")
        var viewState by mutableStateOf(
            NearestStationViewState(
                stores = null,
                filters = mutableListOf(diesel, premium, carWash),
                hasStationFilters = true,
                hasFuelGradesFilters = true,
            )
        )
        val events = mutableListOf<NearestStationEvent>()
        lateinit var sheet: ModalBottomSheetState
        fun sent(vararg filters: Filter) = NearestStationEvent.UpdateSelectedFilters(
            viewState.latLngBounds, viewState.currentLocationState, filters.toSet()
        )
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent {
                    EMTheme {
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
            compose.onNodeWithText("SERVICES").assertDoesNotExist()
            compose.onNodeWithText("Car wash").assertDoesNotExist()

            compose.onNodeWithText("Diesel").performClick()
            assertEquals(sent(diesel), events.last())
            compose.onNodeWithText("Premium").performClick()
            assertEquals(sent(diesel, premium), events.last())
            compose.onNodeWithText("Diesel").performClick()
            assertEquals(sent(premium), events.last())
            // The chips show the view state's selection, not the sheet's own
            compose.onNodeWithText("Premium").assertIsNotSelected()
            viewState = viewState.copy(selectedFilters = setOf(premium), hasServicesFilters = true)
            compose.onNodeWithText("Premium").assertIsSelected()
            compose.onNodeWithText("SERVICES").assertIsDisplayed()
            compose.onNodeWithText("Car wash").performClick()
            assertEquals(sent(premium, carWash), events.last())

            // A cleared selection clears the sheet's checks: the next tap starts from none
            viewState = viewState.copy(selectedFilters = emptySet())
            compose.onNodeWithText("Premium").performClick()
            assertEquals(sent(premium), events.last())
            assertEquals(5, events.size)

            compose.onNodeWithContentDescription("Close").performClick()
            compose.waitForIdle()
            assertFalse(sheet.isVisible)
        }
    }
}
