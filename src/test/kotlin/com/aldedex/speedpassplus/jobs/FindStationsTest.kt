package com.aldedex.speedpassplus.jobs

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import com.aldedex.speedpassplus.start.StandInBackend
import com.aldedex.speedpassplus.ui.stationFinder.search.filter.SearchFiltersBottomSheet
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.data.remote.model.FuelStation
import com.aldedex.speedpassplus.ui.stationFinder.mapview.StationFinderMapFragment
import com.aldedex.speedpassplus.ui.stationFinder.mapview.StationFinderMapViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.start.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.location.Address
import android.location.Geocoder
import java.util.Locale
import standin.backend.BackendServer

/** J05 Find stations: home menu "Find station", the map and list around the device, details. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlaceNames::class])
class FindStationsTest {
    @get:Rule
    val backend = StandInBackend()

    @Before
    fun setUp() {
        // The default handler is wrapped so an uncaught exception on any thread is printed before
        // it goes to the previous handler, if there was one.
        val prev = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> e.printStackTrace(); prev?.uncaughtException(t, e) }
    }

    /** Signs in near downtown Houston (no station within check-in reach) and opens "Find station" from home. */
    private fun openFinder(email: String): Activity {
        // The location is set before sign-in, so the finder has a fix when it opens.
        Places.deviceAt(29.760, -95.380)
        AppStart.createAccount(email, "Secret123!")
        val home = AppStart.signIn(email, "Secret123!")
        home.findViewById<View>(R.id.station_finder).performClick()
        AppStart.settle(3000)
        val finder = AppStart.current(home)
        AppStart.settle(3000)
        return finder
    }

    private fun texts(v: View) = PaymentScreens.texts(v)

    /**
     * Searches depth-first for a TextView whose text matches exactly. The click goes to the
     * nearest ancestor with a click listener, or to the text view itself if none has one. Returns
     * true once something is clicked, which stops the search.
     */
    private fun clickText(v: View, text: String): Boolean {
        if (v is TextView && v.text.toString() == text) {
            var p: View? = v
            while (p != null && !p.hasOnClickListeners()) p = p.parent as? View
            (p ?: v).performClick(); return true
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) if (clickText(v.getChildAt(i), text)) return true
        return false
    }

    @Test
    fun findStationsAroundTheDevice() {
        val finder = openFinder("finder@example.com")
        println(AppStart.describe(finder))
        assertEquals("com.aldedex.speedpassplus.ui.stationFinder.StationFinderActivity", finder.javaClass.name)

        // the map: markers for the stations around the device, nearest first
        val map = Maps.of(finder)
        val stations = Maps.stations(finder)
        println("stations on map: " + stations.map { "${it.name} ${it.distance}" })
        assertEquals("Main Street Fuel", stations.first().name)
        // tap the nearest station's pin: the half sheet shows its name, distance, address, hours
        Maps.tap(finder, map, stations.first().latitude, stations.first().longitude)
        AppStart.settle(3000)
        println(AppStart.describe(finder))
        assertEquals("Main Street Fuel", finder.findViewById<TextView>(R.id.textStationName).text.toString())
        assertEquals("1200 Main St", finder.findViewById<TextView>(R.id.textStationAddress).text.toString())
        // full details: hours, features, offers, directions
        finder.findViewById<View>(R.id.buttonStationDetails).performClick()
        AppStart.settle(2000)
        val details = AppStart.current(finder)
        println(AppStart.describe(details))
        assertEquals("com.aldedex.speedpassplus.ui.stationFinder.station_full_details.StationFullDetailsActivity", details.javaClass.name)

        // directions open the device's map app on the station
        val maps = android.content.ComponentName("com.example.maps", "com.example.maps.MapsActivity")
        shadowOf(details.packageManager).addActivityIfNotPresent(maps)
        shadowOf(details.packageManager).addIntentFilterForActivity(maps, android.content.IntentFilter(android.content.Intent.ACTION_VIEW).apply {
            addDataScheme("geo"); addCategory(android.content.Intent.CATEGORY_DEFAULT)
        })
        details.findViewById<View>(R.id.buttonDirections).performClick()
        // The button starts a chooser. The geo intent is the chooser's EXTRA_INTENT, and both are
        // null-safe so a missing start fails the comparison.
        val chooser = shadowOf(details).nextStartedActivity
        val directions = chooser?.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)
        // The URI carries the station's coordinates and its address, with spaces percent-encoded.
        assertEquals("geo:29.754,-95.365?q=1200%20Main%20St", directions?.data.toString())
    }

    @Test
    fun filtersAndTextSearchList() {
        val finder = openFinder("search@example.com")
        // filters: the sheet lists the five; "24 hours" keeps only stations open all day
        finder.findViewById<View>(R.id.filterModeButton).performClick()
        AppStart.settle()
        // The filter sheet is found among the activity's fragments by type; first throws if it is
        // not shown.
        val sheet = (finder as FragmentActivity).supportFragmentManager.fragments.first { it is SearchFiltersBottomSheet }
        val sheetView = sheet.requireView()
        assertEquals(listOf("Rewards enabled location", "Car wash", "Diesel", "24 hours", "Convenience store", "Show results"),
            texts(sheetView).lines().map { it.trim() })
        clickText(sheetView, "24 hours")
        sheetView.findViewById<View>(R.id.showResults).performClick()
        AppStart.settle(3000)
        // The counter shows how many filters are on: one after choosing "24 hours".
        assertEquals("1", finder.findViewById<TextView>(R.id.filterCounter).text.toString())
        // text search: a list around the place searched, nearest first, still filtered
        val edit = finder.findViewById<EditText>(R.id.searchEditText)
        edit.setText("Houston")
        // Sending the search action starts the search, as the keyboard's search key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppStart.settle(4000)
        val list = finder.findViewById<View>(R.id.searchFragment)
        println(texts(list))
        // Each station takes two lines: distance and address, then name. The list is nearest first
        // and still carries the 24-hour filter.
        assertEquals(listOf("Stations", "Use my location", "1.0 mi • 1200 Main St", "Main Street Fuel", "14.7 mi • 17000 JFK Blvd", "Airport Travel Center"),
            texts(list).lines().map { it.trim() })
        // a place the geocoder doesn't know: no results
        edit.setText("Atlantis")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppStart.settle(2000)
        assertEquals("No results found", finder.findViewById<TextView>(R.id.searchResultTitle).text.toString())
    }

    @Test
    fun errorScreens() {
        // location off: the finder shows the error screen in place of the map
        AppStart.createAccount("nogps@example.com", "Secret123!")
        val home = AppStart.signIn("nogps@example.com", "Secret123!")
        home.findViewById<View>(R.id.station_finder).performClick()
        AppStart.settle(2000)
        val finder = AppStart.current(home)
        val noLocation = finder.findViewById<View>(R.id.noLocationFragment)
        println(texts(noLocation))
        assertEquals(View.VISIBLE, noLocation.visibility)
        // The map is made INVISIBLE, not GONE, while the error screen shows.
        assertEquals(View.INVISIBLE, finder.findViewById<View>(R.id.mapFragment).visibility)
        assertEquals(listOf("Turn on location", "Turn on location services to find stations near you."), texts(noLocation).lines().map { it.trim() })
        // the server can't be reached: a search shows the network error sheet
        backend.server.stop()
        val edit = finder.findViewById<EditText>(R.id.searchEditText)
        edit.setText("Dallas")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppStart.settle(4000)
        // Collects each fragment's view, or the window decor of a dialog fragment that has none,
        // so the texts of bottom sheets are searched as well.
        val sheets = (finder as FragmentActivity).supportFragmentManager.fragments.mapNotNull { it.view ?: (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }
        val shown = sheets.joinToString("\n") { texts(it) }
        assertTrue(shown, shown.contains("Something went wrong. Please try again later."))
        // A new server on a free port (0) is started and put back into the rule's server field.
        backend.server = BackendServer.start(0)
    }
}

/** Where the device is: location permission granted, providers on, a fix at the given place. */
object Places {
    /**
     * Grants both location permissions, turns location on, and sends the same fix through the GPS
     * and network providers. Whichever provider the app reads, it gets this place, with 5 m
     * accuracy and the current time.
     */
    fun deviceAt(lat: Double, lon: Double) {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setLocationEnabled(true)
        for (p in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            shadowOf(lm).setProviderEnabled(p, true)
            val l = Location(p).apply { latitude = lat; longitude = lon; accuracy = 5f; time = System.currentTimeMillis() }
            shadowOf(lm).simulateLocation(l)
        }
    }

    /**
     * Only turns location off; permissions and providers stay as they were.
     */
    fun locationOff() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setLocationEnabled(false)
    }
}

/** The station finder's map: the map itself, the stations it shows, a tap on a pin. */
object Maps {
    /**
     * The cast throws if the fragment in the map container is of another type.
     */
    private fun mapFragment(finder: Activity) =
        (finder as FragmentActivity).supportFragmentManager.findFragmentById(R.id.mapFragment) as StationFinderMapFragment

    /**
     * getMapAsync hands the map over in a callback. The settle waits at most 2000 ms for it, and
     * map!! throws if it never came.
     */
    fun of(finder: Activity): GoogleMap {
        var map: GoogleMap? = null
        val support = mapFragment(finder).childFragmentManager.findFragmentById(R.id.mapLocator) as SupportMapFragment
        support.getMapAsync { map = it }
        AppStart.settle(2000) { map != null }
        return map!!
    }

    /**
     * Reads the map fragment's view model, waiting at most 5000 ms for a non-empty station list.
     * It returns an empty list if none arrives.
     */
    fun stations(finder: Activity): List<FuelStation> {
        val vm = ViewModelProvider(mapFragment(finder))[StationFinderMapViewModel::class.java]
        AppStart.settle(5000) { !vm.stations.value.isNullOrEmpty() }
        return vm.stations.value.orEmpty()
    }

    /** Zooms in on the place, as a person spreads two fingers there, then taps it. */
    fun tap(finder: Activity, map: GoogleMap, lat: Double, lon: Double) {
        // Zoom 16 centres the camera on the place, so separate pins do not overlap where the tap
        // lands.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder().target(LatLng(lat, lon)).zoom(16f).build()))
        AppStart.settle(1500)
        // The map surface is found by its class's simple name; !! throws if no view matches.
        val surface = find(mapFragment(finder).requireView()) { it.javaClass.simpleName == "MapSurfaceView" }!!
        // The projection turns the place into pixel coordinates on the surface.
        val p = map.projection.toScreenLocation(LatLng(lat, lon))
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up share one time and one point, 4 pixels above the projected point, with
            // no modifier keys.
            val e = MotionEvent.obtain(t, t, action, p.x.toFloat(), p.y.toFloat() - 4f, 0)
            surface.dispatchTouchEvent(e)
            e.recycle()
        }
    }

    private fun find(v: View, test: (View) -> Boolean): View? {
        if (test(v)) return v
        // Returns the first match in depth-first order, parent before children.
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
        return null
    }
}

/** The geocoder of the device: a few place names with their coordinates (no geocoding service runs here). */
@Implements(Geocoder::class)
class PlaceNames {
    @Implementation
    fun getFromLocationName(name: String, max: Int, lowLat: Double, lowLon: Double, upLat: Double, upLon: Double): List<Address> {
        val places = mapOf("houston" to (29.7604 to -95.3698), "dallas" to (32.7767 to -96.7970), "austin" to (30.2672 to -97.7431))
        val p = places[name.trim().lowercase(Locale.US)] ?: return emptyList()
        return listOf(Address(Locale.US).apply { latitude = p.first; longitude = p.second; featureName = name })
    }
}
