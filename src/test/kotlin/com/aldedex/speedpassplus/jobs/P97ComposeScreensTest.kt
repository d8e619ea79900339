package com.aldedex.speedpassplus.jobs

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import com.p97.pelsania.ui.activities.MainActivity
import org.junit.After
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
}
