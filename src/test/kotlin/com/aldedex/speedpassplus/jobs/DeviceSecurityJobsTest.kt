package com.aldedex.speedpassplus.jobs

import android.view.View
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import java.net.URL
import java.util.Base64

/**
 * The device-security jobs as the app runs them (security.inAuth.inAuthUseCase): the splash
 * registers the device and fetches the signature files; a signed-in start sends the log payload
 * that associates the device with the session. Under Robolectric the SDK has no Android key store,
 * so the payloads are the ones the app builds from the device's identity; the stand-in's InAuth
 * records show what arrived.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceSecurityJobsTest {
    @get:Rule
    val backend = StandInBackend()

    private fun inAuthRecords(): List<JsonObject> =
        JsonParser.parseString(URL("http://127.0.0.1:${backend.server.port()}/debug/inauth").readText()).asJsonArray.map { it.asJsonObject }

    private fun JsonObject.str(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString

    @Test
    fun theStartRegistersTheDeviceOnceAndFetchesTheSignatureFilesEachTime() {
        val disclosure = AppStart.launch()
        disclosure.findViewById<View>(R.id.acceptDataDisclosureButton).performClick()
        val shown = AppStart.current(disclosure)
        AppStart.settle(5000) { inAuthRecords().size >= 2 }
        assertEquals("com.aldedex.speedpassplus.ui.login.LoginActivity", shown.javaClass.name)
        val (register, sigfiles) = inAuthRecords()
        assertEquals(listOf("register", "register"), listOf(register.str("kind"), register.str("payloadKind")))
        assertEquals(listOf("sigfiles", "sigfiles"), listOf(sigfiles.str("kind"), sigfiles.str("payloadKind")))
        assertEquals("Android", register.str("deviceType"))
        assertEquals("one device", register.str("device"), sigfiles.str("device"))

        // The next start finds the device registered: only the signature files are asked for.
        AppStart.launch()
        AppStart.settle(5000) { inAuthRecords().size >= 3 }
        AppStart.settle(1000)
        val later = inAuthRecords().drop(2)
        assertEquals(listOf("sigfiles"), later.map { it.str("kind") })
        assertEquals(register.str("device"), later[0].str("device"))
    }

    @Test
    fun signingInAssociatesTheDeviceWithTheSession() {
        AppStart.createAccount("ann@example.com", "Passw0rd!")
        val home = AppStart.signIn("ann@example.com", "Passw0rd!")
        AppStart.settle(5000) { inAuthRecords().any { it.str("kind") == "log" } }
        assertEquals("com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterActivity", home.javaClass.name)
        val records = inAuthRecords()
        val log = records.single { it.str("kind") == "log" }
        assertEquals("ann@example.com", log.str("user"))
        assertEquals("log", log.str("payloadKind"))
        assertEquals(records.first { it.str("kind") == "register" }.str("device"), log.str("device"))
        assertTrue(records.none { it.str("kind") == "register" && it.str("user") != null })
    }

    @Test
    fun aPumpAuthorisationCarriesTheLogPayload() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        val (authorize, _) = Jobs.atPump("pump@example.com", "4111111111111111")
        assertTrue(inAuthRecords().none { it.has("procedure") && it.str("procedure") != "vaultCard" })
        authorize.findViewById<View>(R.id.authorizeButton).performClick()
        AppStart.settle(1500)
        AppStart.current(authorize, 1500) // the fueling screen asks for the authorisation
        AppStart.settle(5000) { inAuthRecords().any { it.str("procedure") == "authorizPump" } }
        val records = inAuthRecords()
        val sent = records.single { it.str("procedure") == "authorizPump" }
        assertEquals(listOf("log", "pump@example.com"), listOf(sent.str("kind"), sent.str("user")))
        // the payload is the one this device makes: a log payload naming the registered device
        val payload = JsonParser.parseString(String(Base64.getUrlDecoder().decode(sent.str("payload")))).asJsonObject
        assertEquals("log", payload.str("kind"))
        assertEquals(records.first { it.str("kind") == "register" }.str("device"), payload.str("deviceId"))
    }
}
