package com.aldedex.speedpassplus.data.local

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserSpecificPreferencesTest {

    @Test
    fun signOutClearsTheSessionButKeepsTheDataConsent() {
        val prefs = UserSpecificPreferences(ApplicationProvider.getApplicationContext())
        prefs.dataCollectionAccepted()
        prefs.setEmail("a@b.c")
        prefs.setSessionToken("token-1")

        prefs.clearUserSession()

        assertEquals("", prefs.getEmail())
        assertEquals("", prefs.getSessionToken())
        assertTrue(prefs.hasDataCollectionBeenAccepted())
    }
}
