package com.aldedex.speedpassplus.jobs

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.SoftKeyStore
import com.google.gson.JsonParser
import com.pelsania.speedpassplus.R
import com.pelsania.speedpassplus.activities.LoginActivity
import com.pelsania.speedpassplus.lib.models.TransactionSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import android.content.DialogInterface
import standin.backend.BackendServer
import java.net.URL
import java.util.Base64
import org.json.JSONObject

/** The older generation's pay for fuel (jobs-legacy-libs.md §1.4 G), from its home screen's "Pay for fuel". */
@RunWith(RobolectricTestRunner::class)
class LegacyPayForFuelTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start(0)
        System.setProperty("backend.url", "http://127.0.0.1:${server.port()}")
        SoftKeyStore.install()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun payForFuelChecksInTakesThePumpAuthorisesItAndCancelsBeforeFueling() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val here = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 29.755; longitude = -95.366; accuracy = 10f; time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(lm).simulateLocation(here)
        AppStart.createAccount("pump@example.com", "Secret123!")
        ServerCards.add(server, "pump@example.com", "4111111111111111")
        val login = Legacy.start(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.signin_email).setText("pump@example.com")
        login.findViewById<EditText>(R.id.signin_password).setText("Secret123!")
        login.findViewById<View>(R.id.btn_login).performClick()
        val home = Legacy.next(login)
        shadowOf(lm).simulateLocation(here)
        AppStart.settle(1000)

        home.findViewById<View>(R.id.btn_pay_fuel).performClick()
        AppStart.settle(10000) { shadowOf(home).peekNextStartedActivity() != null }
        val intent = shadowOf(home).nextStartedActivity
        assertEquals("com.pelsania.speedpassplus.activities.AuthorizePumpActivity", intent.component?.className)
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
        AppStart.settle()
        val authorize = controller.get()
        val shown = AppStart.describe(authorize)
        println(shown)
        assertTrue(shown, shown.contains("Main Street Fuel") && shown.contains("1200 Main St") && shown.contains("*1111"))

        authorize.findViewById<View>(R.id.authorize_pump_select_pump).performClick()
        val pumps = Legacy.next(authorize)
        val list = listIn(pumps.window.decorView as ViewGroup)!!
        assertEquals(8, list.adapter.count)
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        assertTrue(pumps.isFinishing)
        controller.pause().resume()
        AppStart.settle()
        assertEquals(2, TransactionSession.selectedPumpNumber)
        assertEquals("2", authorize.findViewById<TextView>(R.id.authorize_pump_station_number).text.toString())

        // another driver has pump 2: the authorisation is refused and the user told the pump is in use
        AppStart.createAccount("other@example.com", "Secret123!")
        ServerCards.add(server, "other@example.com", "5555555555554444")
        val other = Legacy.call(server.port(), "AuthAdapterV2", "login", JSONObject().put("userName", "other@example.com")
            .put("password", Base64.getEncoder().encodeToString("Secret123!".toByteArray()))).getJSONObject("data").getString("sessionToken")
        val otherCard = Legacy.call(server.port(), "TransactionSqlAdapterV2", "getPaymentTypes", JSONObject().put("sessionToken", other))
            .getJSONObject("data").getJSONArray("cardList").getJSONObject(0).getString("muid")
        val otherTx = Legacy.call(server.port(), "FDCHttpAdapterV2", "authorizPump", JSONObject().put("sessionToken", other)
            .put("locationId", "10001").put("pumpNumber", "2").put("muid", otherCard)).getJSONObject("data").getString("globalTransactionId")
        val shownBefore = ShadowAlertDialog.getLatestAlertDialog()
        authorize.findViewById<View>(R.id.authorize_pump_begin_fuelling).performClick()
        AppStart.settle(30000) { ShadowAlertDialog.getLatestAlertDialog() != shownBefore }
        val inUse = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        assertEquals("Pump 2 is in use. Please select another pump.", shadowOf(inUse).message.toString())
        inUse.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.settle()
        Legacy.call(server.port(), "FDCHttpAdapterV2", "cancelRequest", JSONObject().put("sessionToken", other).put("globalTransactionId", otherTx))

        // authorise: the device-security SDK's log payload (the test's key store) goes with the request
        authorize.findViewById<View>(R.id.authorize_pump_begin_fuelling).performClick()
        AppStart.settle(30000) { shadowOf(authorize).peekNextStartedActivity() != null }
        assertEquals("AUTHORIZED", txStatus("pump@example.com"))
        val logs = JsonParser.parseString(URL("http://127.0.0.1:${server.port()}/debug/inauth").readText()).asJsonArray.map { it.asJsonObject }
        assertTrue(logs.toString(), logs.any { it.get("procedure")?.asString == "authorizPump" })
        val cancelScreen = Legacy.next(authorize)
        assertEquals("com.pelsania.speedpassplus.activities.CancelTransactionActivity", cancelScreen.javaClass.name)
        assertTrue(authorize.isFinishing)
        assertTrue(AppStart.describe(cancelScreen).contains("Start fueling at pump 2."))

        // cancel before fueling starts: confirm, the stand-in cancels the transaction, the user is told, then home
        cancelScreen.findViewById<View>(R.id.btn_home).performClick()
        val confirm = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        assertEquals("Cancel the pump authorization?", shadowOf(confirm).message.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.settle(10000) { ShadowAlertDialog.getLatestAlertDialog() != confirm }
        assertEquals("TRANSACTION_CANCEL", txStatus("pump@example.com"))
        val told = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        assertEquals("Your transaction was cancelled.", shadowOf(told).message.toString())
        told.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.settle()
        assertEquals("com.pelsania.speedpassplus.activities.HomeActivity", shadowOf(cancelScreen).nextStartedActivity.component?.className)
        assertTrue(cancelScreen.isFinishing)
    }

    private fun txStatus(user: String) = JsonParser.parseString(URL("http://127.0.0.1:${server.port()}/debug/transactions").readText())
        .asJsonArray.map { it.asJsonObject }.single { it.get("_user").asString == user }.get("_status").asString

    private fun listIn(v: ViewGroup): ListView? {
        for (i in 0 until v.childCount) {
            val c = v.getChildAt(i)
            if (c is ListView) return c
            if (c is ViewGroup) listIn(c)?.let { return it }
        }
        return null
    }
}
