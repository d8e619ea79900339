/*
 * Checks the older fuel finder with the device located. Its results list must fill with rows that
 * include a known station, and tapping the first station row must open a details screen. That
 * screen must show the car-wash feature and a two-line address, with no "null" text anywhere.
 * locateDevice runs both before and after the screen starts, so a location is there whenever the
 * screen asks for one.
 */
package com.aldedex.speedpassplus.jobs

import android.view.View
import android.widget.ListView
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import com.pelsania.speedpassplus.R
import com.pelsania.speedpassplus.activities.FuelFinderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older generation's fuel finder, from its screen as the host starts it. */
@RunWith(RobolectricTestRunner::class)
class LegacyFuelFinderTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun stationsAroundTheDeviceNearestFirstThenTheStationsDetails() {
        Legacy.locateDevice()
        val finder = Legacy.start(FuelFinderActivity::class.java)
        Legacy.locateDevice()
        val list = finder.findViewById<ListView>(R.id.resultsList)
        // Waits up to 8 s for an adapter with at least one row, since the results arrive after the
        // server answers.
        AppStart.settle(8000) { list.adapter != null && list.adapter.count > 0 }
        // rows is built only to explain a failed assertion.
        val rows = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        println(AppStart.describe(finder))
        assertTrue(rows.toString(), list.adapter.count > 0)
        assertEquals(View.VISIBLE, list.visibility)
        val texts = AppStart.describe(finder)
        assertTrue(texts, texts.contains("Main Street Fuel"))

        // Not every row is assumed to be a FuelStation, so the first station's index is looked up;
        // first throws if there is none.
        val firstStation = (0 until list.adapter.count).first { list.adapter.getItem(it) is com.pelsania.speedpassplus.lib.fuelfinder.FuelStation }
        // performItemClick needs a row view, a position and an id; getView supplies the view as
        // the adapter would.
        list.performItemClick(list.adapter.getView(firstStation, null, list), firstStation, list.adapter.getItemId(firstStation))
        val details = Legacy.next(finder)
        AppStart.settle(3000)
        val shown = AppStart.describe(details)
        println(shown)
        assertEquals("com.pelsania.speedpassplus.activities.FuelFinderStationDetailsActivity", details.javaClass.name)
        // The address check includes the line break between the street and the city.
        assertTrue(shown, shown.contains("Car wash") && shown.contains("1200 Main St\nHOUSTON") && !shown.contains("null"))
    }
}
