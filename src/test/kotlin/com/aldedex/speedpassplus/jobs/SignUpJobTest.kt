package com.aldedex.speedpassplus.jobs

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.jobs.SignInJobTest.Companion.sheetTexts
import com.aldedex.speedpassplus.start.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendServer

/** J02 sign up: welcome "Join now" through the form and the rewards enrolment to home. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignUpJobTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start(0)
        System.setProperty("backend.url", "http://127.0.0.1:${server.port()}")
    }

    @After
    fun stopServer() = server.stop()

    private fun show(a: Activity): Activity { println(AppStart.describe(a)); return a }

    @Test
    fun joinNowCreatesTheAccountWithARewardsCardAndLandsHome() {
        val disclosure = AppStart.launch()
        disclosure.findViewById<View>(R.id.acceptDataDisclosureButton).performClick()
        AppStart.settle()
        val welcome = AppStart.current(disclosure)
        welcome.findViewById<View>(R.id.join_now_button).performClick()
        val started = show(AppStart.current(welcome))
        assertEquals("GetStartedActivity", started.javaClass.simpleName)
        started.findViewById<View>(R.id.startButton).performClick()
        val form = show(AppStart.current(started))
        assertEquals("SignUpActivity", form.javaClass.simpleName)
        form.findViewById<EditText>(R.id.fNameEditText).setText("Bea")
        form.findViewById<EditText>(R.id.lNameEditText).setText("Cruz")
        form.findViewById<EditText>(R.id.emailEditText).setText("bea@example.com")
        form.findViewById<EditText>(R.id.passwordEditText).setText("Secret123!")
        form.findViewById<View>(R.id.sign_in_button).performClick()
        AppStart.settle()
        val enrol = show(AppStart.current(form))
        assertEquals("AddEMRCardActivity", enrol.javaClass.simpleName)
        enrol.findViewById<EditText>(R.id.phoneNumberEditText).setText("7135550199")
        enrol.findViewById<EditText>(R.id.pinEditText).setText("4321")
        enrol.findViewById<View>(R.id.submitButton).performClick()
        AppStart.settle(3000)
        println("sheet: " + sheetTexts(enrol))
        val location = show(AppStart.current(enrol))
        assertEquals("SignUpActivity", location.javaClass.simpleName)
        location.findViewById<View>(R.id.maybeLaterButton).performClick()
        AppStart.settle(3000)
        val home = show(AppStart.current(location))
        assertEquals("RewardsCenterActivity", home.javaClass.simpleName)
        val users = java.net.URL("http://127.0.0.1:${server.port()}/debug/users").readText()
        assertTrue(users, users.contains("\"email\":\"bea@example.com\"") && users.contains("\"loyalty\":1"))

        // the new account signs in again after a sign-out
        (home as BaseActivity).logout()
        AppStart.settle(2000)
        val login = show(AppStart.current(home))
        assertEquals("bea@example.com", login.findViewById<EditText>(R.id.emailEditText).text.toString())
        login.findViewById<EditText>(R.id.passwordEditText).setText("Secret123!")
        login.findViewById<View>(R.id.sign_in_button).performClick()
        AppStart.settle(3000)
        assertEquals("RewardsCenterActivity", show(AppStart.current(login)).javaClass.simpleName)
    }
}
