package com.aldedex.speedpassplus.jobs

import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.SoftKeyStore
import com.aldedex.speedpassplus.start.StandInBackend
import com.belnevio.MMEManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

/**
 * The device-security SDK itself, on a device with a key store (the test's software one): the app's
 * start registers the device and fetches the signature files, and sign-in sends the log that
 * associates the device with the session; the SDK makes the payloads, so its device checks (root,
 * malware and the other logs) travel to the stand-in, which opens them and answers signed. In a class
 * of its own: the SDK's core stays for the JVM (DeviceSecurityJobsTest starts it for the pump's payload).
 */
@RunWith(RobolectricTestRunner::class)
class DeviceSecuritySdkTest {
    @get:Rule
    val backend = StandInBackend()

    @Before
    fun setUp() {
        SoftKeyStore.install()
    }

    private fun inAuthRecords(): List<JsonObject> =
        JsonParser.parseString(URL("http://127.0.0.1:${backend.server.port()}/debug/inauth").readText()).asJsonArray.map { it.asJsonObject }

    /**
     * types lists the type of each entry in a record's objects array, and throws if that array is
     * missing.
     */
    private fun JsonObject.types() = getAsJsonArray("objects").map { it.asJsonObject.get("type").asString }

    @Test
    fun theSdkRegistersAndSendsItsDeviceChecksWithTheSignInLog() {
        AppStart.createAccount("sdk@example.com", "Passw0rd!")
        val home = AppStart.signIn("sdk@example.com", "Passw0rd!")
        // The log record is the last of the three, so waiting for it means all three have arrived.
        AppStart.settle(8000) { inAuthRecords().any { it.get("kind").asString == "log" } }
        assertEquals("com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterActivity", home.javaClass.name)
        // Destructuring takes the first three records in arrival order. Extra records are ignored,
        // and fewer than three throw.
        val (register, sigfiles, log) = inAuthRecords()
        assertEquals(listOf("register", "sigfiles", "log"), listOf(register, sigfiles, log).map { it.get("kind").asString })
        // the SDK's registration request
        assertTrue(register.types().contains("registration_request"))
        assertEquals("Android", register.get("deviceType").asString)
        // the sign-in log: the app's values and the SDK's logs, its root and malware checks among them
        assertEquals("sdk@example.com", log.get("user").asString)
        // The log holds exactly these two objects, in this order; the second carries the logs read
        // below.
        assertEquals(listOf("custom_event", "aggregate_log"), log.types())
        val logs = log.getAsJsonArray("objects")[1].asJsonObject.getAsJsonObject("logs")
        val root = logs.getAsJsonObject("root_check_logs").getAsJsonArray("data")[0].asJsonObject
        assertEquals("DEVICE_NOT_ROOTED", root.get("root_status_code").asString)
        // The first malware data entry lists no malware.
        assertEquals(0, logs.getAsJsonObject("malware_info_logs").getAsJsonArray("data")[0].asJsonObject.getAsJsonArray("malware_list").size())
        assertTrue(logs.has("device_info_logs") && logs.has("spoof_history_logs"))
        // the registration is kept: the next start does not register the device again
        assertTrue(MMEManager.getInstance().isRegistered())
        // The second start runs in the same JVM, so the SDK keeps its registration.
        AppStart.launch()
        AppStart.settle(8000) { inAuthRecords().count { it.get("kind").asString == "sigfiles" } == 2 }
        val kinds = inAuthRecords().map { it.get("kind").asString }
        // After two starts, exactly one registration and two signature file fetches are recorded.
        assertEquals(listOf(1, 2), listOf(kinds.count { it == "register" }, kinds.count { it == "sigfiles" }))
    }
}
