package com.aldedex.speedpassplus.data.remote.worklight

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.start.StandInBackend
import com.aldedex.speedpassplus.util.WLUtilities
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Procedure calls made through the app's own WLAdapterService reach the backend stand-in. Passwords
 * go as the app's use cases send them (WLUtilities.getUTF8String).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WLAdapterServiceTest {
    private lateinit var prefs: UserSpecificPreferences
    private lateinit var service: WLAdapterService

    @get:Rule
    val backend = StandInBackend()

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        prefs = UserSpecificPreferences(context)
        service = WLAdapterService(context, prefs)
    }

    private fun call(type: RequestType, params: JSONObject): JSONObject = runBlocking {
        val (response, failure) = service.generateMakeCall(type, params)
        assertEquals(null, failure)
        response!!.responseJSON.getJSONObject("data")
    }

    @Test
    fun signUpThenSignInCarriesTheSessionToLaterCalls() {
        val created = call(RequestType.CREATE_USER, JSONObject()
            .put("email", "ann@example.com").put("firstName", "Ann").put("lastName", "Lee").put("password", WLUtilities.getUTF8String("Secret12!")))
        assertEquals(ResponseCode.SUCCESS.value, created.getInt("responseCode"))

        val wrong = call(RequestType.SIGNIN_USER, JSONObject().put("userName", "ann@example.com").put("password", WLUtilities.getUTF8String("nope")))
        assertEquals(ResponseCode.PASSWORD_INVALID.value, wrong.getInt("responseCode"))

        val signedIn = call(RequestType.SIGNIN_USER, JSONObject().put("userName", "ann@example.com").put("password", WLUtilities.getUTF8String("Secret12!")))
        assertEquals(ResponseCode.SUCCESS.value, signedIn.getInt("responseCode"))
        prefs.setSessionToken(signedIn.getString("sessionToken"))

        val info = call(RequestType.USER_INFO, JSONObject())
        assertEquals(ResponseCode.SUCCESS.value, info.getInt("responseCode"))
        assertTrue(info.toString().contains("ann@example.com"))
    }

    @Test
    fun aCallWithoutASessionIsRefused() {
        val info = call(RequestType.USER_INFO, JSONObject())
        assertEquals(ResponseCode.SERVER_ERROR.value, info.getInt("responseCode"))
    }

    @Test
    fun aCallTheServerCannotAnswerReportsTheFailure() {
        backend.server.stop()
        val (response, failure) = runBlocking { service.generateMakeCall(RequestType.USER_INFO, JSONObject()) }
        assertEquals(null, response)
        assertEquals("UNRESPONSIVE_HOST", failure?.errorCode?.name)
    }
}
