/*
 * Both tests start the app through AppStart, log and save the activity that ends up shown, then
 * assert its fully qualified class name, with each test getting its own backend server from the
 * rule.
 */
package com.aldedex.speedpassplus.start

import android.view.View
import com.aldedex.speedpassplus.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: the manifest's Application, then the launcher activity through its lifecycle, against
 * the backend stand-in. Prints the screen shown and saves it to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun launcherShowsTheDataDisclosureScreen() {
        val shown = AppStart.launch()
        println(AppStart.describe(shown))
        AppStart.savePng(shown, File("target/start.png"))
        assertEquals("com.aldedex.speedpassplus.ui.dataDisclosure.DataDisclosureActivity", shown.javaClass.name)
    }

    @Test
    fun acceptingTheDisclosureLeadsThroughTheSplashToTheWelcomeScreen() {
        val disclosure = AppStart.launch()
        disclosure.findViewById<View>(R.id.acceptDataDisclosureButton).performClick()
        // current(disclosure) is read only after settle, so the screens that follow the click have
        // come up first; the end state expected is LoginActivity, not the splash.
        AppStart.settle()
        val shown = AppStart.current(disclosure)
        println(AppStart.describe(shown))
        AppStart.savePng(shown, File("target/start-accepted.png"))
        assertEquals("com.aldedex.speedpassplus.ui.login.LoginActivity", shown.javaClass.name)
    }
}
