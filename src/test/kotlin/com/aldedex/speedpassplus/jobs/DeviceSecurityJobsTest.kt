package com.aldedex.speedpassplus.jobs

import android.view.View
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.SoftKeyStore
import com.aldedex.speedpassplus.start.StandInBackend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import java.net.URL
import java.util.Base64

/**
 * The device-security log payload of a pump authorisation (security.inAuth.inAuthUseCase), made by
 * the SDK on a device with a key store (the test's software one); the stand-in's InAuth records show
 * what arrived. The registration, signature files and sign-in log are DeviceSecuritySdkTest's (the
 * SDK's core stays for the JVM, so each class starts it once).
 */
@RunWith(RobolectricTestRunner::class)
class DeviceSecurityJobsTest {
    @get:Rule
    val backend = StandInBackend()

    @Before
    fun setUp() {
        // The key store must be in place before the app starts the SDK in the test.
        SoftKeyStore.install()
    }

    private fun inAuthRecords(): List<JsonObject> =
        JsonParser.parseString(URL("http://127.0.0.1:${backend.server.port()}/debug/inauth").readText()).asJsonArray.map { it.asJsonObject }

    /**
     * str gives null both for a missing field and for a JSON null, so a comparison against it
     * fails instead of throwing.
     */
    private fun JsonObject.str(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString

    @Test
    fun aPumpAuthorisationCarriesTheLogPayload() {
        // Every media file the app opens reports a 500 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        val (authorize, _) = Jobs.atPump("pump@example.com", "4111111111111111")
        // Before the tap, any record that names a procedure must be vaultCard, from adding the
        // card.
        assertTrue(inAuthRecords().none { it.has("procedure") && it.str("procedure") != "vaultCard" })
        authorize.findViewById<View>(R.id.authorizeButton).performClick()
        AppStart.settle(1500)
        AppStart.current(authorize, 1500) // the fueling screen asks for the authorisation
        AppStart.settle(8000) { inAuthRecords().any { it.str("procedure") == "authorizPump" } }
        // single fails if the pump procedure was recorded zero times or more than once.
        val sent = inAuthRecords().single { it.str("procedure") == "authorizPump" }
        assertEquals(listOf("log", "pump@example.com"), listOf(sent.str("kind"), sent.str("user")))
        // the payload is the SDK's: its encrypted body under a signed header
        val payload = JsonParser.parseString(String(Base64.getUrlDecoder().decode(sent.str("payload")))).asJsonObject
        assertTrue(payload.has("encryptedBody") && payload.has("header") && payload.has("integrity"))
    }
}
