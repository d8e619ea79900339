/*
 * Signs in and then stores a car directly through CarInfoAdapter's updateCarInfo, using the
 * session held in TransactionSession. It then opens the older my-car screen, which must list the
 * car as one line of year, make, model and trim.
 */
package com.aldedex.speedpassplus.jobs

import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import com.pelsania.speedpassplus.activities.MyCarActivity
import com.pelsania.speedpassplus.lib.models.TransactionSession
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older generation's car: the my-car screen lists the cars the server holds. */
@RunWith(RobolectricTestRunner::class)
class LegacyMyCarTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun myCarListsTheCarAddedByHand() {
        // Signing in fills TransactionSession's session token and data center, which the direct
        // call below reuses.
        Legacy.signIn("car@example.com", "Secret#123")
        // the car as the add screen sends it (a car entered by hand)
        val added = Legacy.call(backend.server.port(), "CarInfoAdapter", "updateCarInfo", JSONObject()
            .put("sessionToken", TransactionSession.sessionToken).put("dataCenter", TransactionSession.dataCenter)
            .put("vin", "na").put("make", "Honda").put("model", "Civic").put("model_year", "2019").put("trim_level", "LX")
            .put("engineType", "Gas").put("source", "manual").put("latitude", 0.0).put("longitude", 0.0).put("speed", 0.0)
            .put("odometer", 0.0).put("fuel_level", 0.0).put("fuel_lvl_state", "").put("inst_fuel_consumption", 0).put("tire_pressure", ""))
        // A responseCode of 0 in the data object is taken as success before the screen opens.
        assertEquals(0, added.getJSONObject("data").getInt("responseCode"))
        val myCar = Legacy.start(MyCarActivity::class.java)
        AppStart.settle(3000)
        val shown = AppStart.describe(myCar)
        println(shown)
        // Year, make, model and trim must appear in that order with single spaces.
        assertTrue(shown, shown.contains("2019 Honda Civic LX"))
    }
}
