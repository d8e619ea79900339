/*
 * Shows fuel stations as markers on a map held in a child map fragment, and fetches new stations
 * as the camera moves. Once the map is ready, camera callbacks compare the new camera target with
 * the last stored one and ask the map view model for stations there. That view model's station
 * list is drawn as markers. The shared activity view model supplies filters, the user's location
 * and externally chosen station sets. A few flags (zoom-once, navigated-once, idle lock) decide
 * whether a camera change or a new list moves the camera or only redraws.
 */
package com.aldedex.speedpassplus.ui.stationFinder.mapview

import android.Manifest
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.remote.model.FuelStation
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.stationFinder.StationFinderViewModel
import com.aldedex.speedpassplus.ui.stationFinder.util.bitmapDescriptorFromVector
import com.aldedex.speedpassplus.ui.stationFinder.util.getStationLogo
import com.aldedex.speedpassplus.util.distanceTo
import com.aldedex.speedpassplus.util.setVisible
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject

/**
 * The host activity must implement OnMapListener, because onAttach casts the context to it without
 * a check.
 */
class StationFinderMapFragment : BaseFragment(), OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnCameraMoveListener,
    GoogleMap.OnCameraIdleListener {

    companion object {
        fun newInstance(): StationFinderMapFragment {
            return StationFinderMapFragment()
        }
    }

    private var googleMap: GoogleMap? = null
    /**
     * The camera target from the last fetch or idle event. It stays null until onMapReady, so
     * filter changes before then trigger no fetch.
     */
    private var mapCameraLocation: LatLng? = null

    private val DefaultMapPosition = LatLng(43.0000, -100.0000)
    private val DefaultMapZoom = 4.0F
    /**
     * Starts true, so the first non-empty station list fits the camera to the user and the
     * stations. It is set back to true after each finished move to the user's position.
     */
    private var shouldZoomToStations = true

    private var mOnMapListener: OnMapListener? = null
    /**
     * Makes sure the automatic centering on the user happens once. Whichever comes second, the map
     * or the first location, does it.
     */
    private var hasNavigatedToUserLocation = false

    /**
     * Holds only markers for stations with a real position, so positions here can differ from
     * positions in the station list once a station at 0.0, 0.0 is skipped.
     */
    private val mapMarkers = ArrayList<Marker?>()
    private lateinit var mainViewModel: StationFinderViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: StationFinderMapViewModel

    /**
     * Set when a station set comes from stationsMap, so the idle event at the end of the camera
     * jump does not trigger a fetch.
     */
    private var isIdleLocked = false

    override fun getViewId(): Int = R.layout.station_finder_map_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presentationComponent.inject(this)
        // Uses the activity as owner, so this view model is shared with the activity and its other
        // fragments; with no activity attached, creation fails at once.
        activity?.let { a ->
            mainViewModel = ViewModelProvider(a as ViewModelStoreOwner, viewModelFactory)[StationFinderViewModel::class.java]
        } ?: throw Exception("Invalid Activity")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory)[StationFinderMapViewModel::class.java]

        val cameraPosition = CameraPosition.builder().target(DefaultMapPosition).zoom(DefaultMapZoom).build()
        val mapFragment = SupportMapFragment
            .newInstance(
                GoogleMapOptions()
                    .camera(cameraPosition)
            )

        val transaction = childFragmentManager.beginTransaction()
        // The map fragment's getMapAsync callback later calls onMapReady, which installs the
        // camera and marker listeners.
        transaction.replace(R.id.mapLocator, mapFragment).commitAllowingStateLoss()

        mapFragment?.getMapAsync(this)

        // An empty result is ignored, so the previous markers stay on the map.
        viewModel.stations.observe(this) { stations ->
            if (stations.isNotEmpty()) {
                if (shouldZoomToStations) {
                    showStationsAndZoom(stations)
                    shouldZoomToStations = false
                } else {
                    showStations(stations)
                }
            }
        }

        mainViewModel.selectedFilterIds.observe(this) { selectedFilterIds ->
            viewModel.selectedFilterIds = selectedFilterIds

            // On a filter change, stations are fetched again around the current camera target. The
            // second point is the last user location, or the camera target when no user location
            // is known.
            mapCameraLocation?.let {
                viewModel.getListStationsByLocation(
                    LatLng(it.latitude, it.longitude),
                    LatLng(
                        mainViewModel.lastUserLocation?.latitude
                            ?: it.latitude,
                        mainViewModel.lastUserLocation?.longitude
                            ?: it.longitude
                    )
                )
            }
        }

        mainViewModel.userLocation.observe(this) { location ->
            if (!hasNavigatedToUserLocation && googleMap != null) {
                centerCameraToMyPosition(location)
                hasNavigatedToUserLocation = true
                val view = requireView().findViewById<FloatingActionButton>(R.id.myLocationButton)
                view.visibility = View.VISIBLE
            }
        }

        // Stations chosen elsewhere replace the list. Setting shouldZoomToStations to false makes
        // the observer above only redraw, while jumpToStations moves the camera.
        mainViewModel.stationsMap.observe(this) { stations ->
            isIdleLocked = true
            shouldZoomToStations = false
            viewModel.updateStations(stations)
            jumpToStations(stations)
        }

        mainViewModel.navigateToMyLocation.observe(this) { location ->
            location?.let { l ->
                centerCameraToMyPosition(l)
            }
        }

        mainViewModel.clearPreviousSelection.observe(this) {
            viewModel.clearPreviousStationSelection()
        }

        viewModel.changeMarkerIcon.observe(this) {  markerIcon ->
            changeMarkerIcon(markerIcon.index, markerIcon.selectedStateIcon)
        }
    }

    /**
     * Called once the child map is ready. It records the starting camera target so that the first
     * idle event has a point to measure distance from.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        this.googleMap = googleMap
        this.googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        this.googleMap?.setOnMarkerClickListener(this)
        googleMap?.let { mapCameraLocation = it.cameraPosition?.target }

        this.googleMap?.setOnMapClickListener(object : GoogleMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng) {
                mOnMapListener?.onTouchMap()
            }
        })
        setupMap()
        if (!hasNavigatedToUserLocation) {
            mainViewModel.userLocation.value?.let { l ->
                centerCameraToMyPosition(l)
                hasNavigatedToUserLocation = true
                requireView().findViewById<FloatingActionButton>(R.id.myLocationButton).visibility = View.VISIBLE
            }
        }
        // Called last, after listeners and the first centering are in place.
        mOnMapListener?.onMapLoaded()
    }

    private fun changeMarkerIcon(index: Int, selectedStateIcon: Int) {
        // The index comes from the map view model and is applied to mapMarkers directly, without a
        // bounds check.
        val marker = mapMarkers[index]
        marker?.setIcon(BitmapDescriptorFactory.fromResource(selectedStateIcon))
    }

    private fun setupMap() {
        googleMap?.setOnCameraIdleListener(this)
        googleMap?.setOnCameraMoveListener(this)

        requireView().findViewById<FloatingActionButton>(R.id.myLocationButton)
            .setOnClickListener { v ->
                mainViewModel.lastUserLocation?.let { l ->
                    centerCameraToMyPosition(l)
                }
            }

        // getInfoWindow returns an empty view, so tapping a marker shows no visible info content.
        // Both methods return null only when there is no context.
        googleMap?.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View? {
                context?.applicationContext?.let {
                    return View(it)
                }
                return null
            }

            override fun getInfoContents(marker: Marker): View? {
                return null
            }
        })
    }

    private fun centerCameraToMyPosition(location: Location) {
        // The blue my-location layer is turned on only once fine location permission has been
        // granted.
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            googleMap?.isMyLocationEnabled = true
        }
        val latLng = LatLng(
            location.latitude,
            location.longitude
        )
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLng(latLng),
            object : GoogleMap.CancelableCallback {
                // Only a finished move re-arms the zoom; a cancelled move leaves
                // shouldZoomToStations unchanged.
                override fun onFinish() {
                    shouldZoomToStations = true
                }

                override fun onCancel() {
                }
            })
    }

    private fun jumpToStations(fuelStations: List<FuelStation>) {
        val builder = LatLngBounds.Builder()

        // Stations at exactly 0.0, 0.0 are treated as having no position and are left out of the
        // bounds. If none remain, the camera is left where it is.
        val positioned = fuelStations.filterNot { s -> s.longitude == 0.0 && s.latitude == 0.0 }
        if (positioned.isEmpty()) return
        positioned
            .forEach { station ->
                builder.include(LatLng(station.latitude, station.longitude))
            }

        // Fits all positioned stations with 22 pixels of padding. A single station gives a
        // zero-size bounds, centered on that station.
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 22))
    }

    private fun showStationsAndZoom(fuelStations: List<FuelStation>) {
        showStations(fuelStations)
        zoomCameraToShowStations(fuelStations)
    }

    private fun showStations(fuelStations: List<FuelStation>) {
        // Every redraw removes all markers and map overlays and rebuilds them from the full list.
        mapMarkers.clear()
        googleMap?.clear()
        fuelStations.mapIndexed { i, fuelStation ->
            val latLng = LatLng(fuelStation.latitude, fuelStation.longitude)
            if (latLng != LatLng(0.0, 0.0)) {
                val isSelectedStation = viewModel.isLatestSelectedStation(fuelStation)
                val marker = googleMap?.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .icon(
                            getStationLogo(fuelStation, isSelectedStation).bitmapDescriptorFromVector(
                                activity!!
                            )
                        )
                )

                // The tag is the station's position in the full list, including skipped stations,
                // so onMarkerClick can look the station up in viewModel.stations.
                marker?.tag = i
                mapMarkers.add(marker)
            }
        }
    }

    override fun onCameraIdle() {
        // When the lock is not set, a fetch happens only if the camera moved more than 2000 from
        // the stored target, as measured by distanceTo. Smaller moves just update the stored
        // target. The distance stays 0 while no target is stored, so no fetch happens then.
        if (!isIdleLocked) {
            var distanceFromMapCamera = 0F
            if (mapCameraLocation != null) {
                googleMap?.cameraPosition?.target?.let {
                    distanceFromMapCamera =
                        mapCameraLocation!!.distanceTo(googleMap!!.cameraPosition.target)
                }
            }

            if (distanceFromMapCamera > 2000) {
                // The stored target moves to the new position. The next fetch is therefore
                // measured from here, not from the first position.
                mapCameraLocation = googleMap?.cameraPosition?.target

                mapCameraLocation?.let {
                    val currentMapPosition = LatLng(it.latitude, it.longitude)
                    viewModel.getListStationsByLocation(
                        currentMapPosition,
                        LatLng(
                            mainViewModel.lastUserLocation?.latitude
                                ?: it.latitude,
                            mainViewModel.lastUserLocation?.longitude
                                ?: it.longitude
                        )
                    )
                }
            } else {
                mapCameraLocation = googleMap?.cameraPosition?.target
            }

        } else {
            // After stationsMap sets the lock, one idle event is consumed here without a fetch,
            // and the lock is cleared again.
            isIdleLocked = false
        }
    }

    /**
     * Runs on every camera frame. With no known user location the point falls back to 0.0, 0.0,
     * but shouldShow is then false anyway.
     */
    override fun onCameraMove() {
        val userLocation = LatLng(
            mainViewModel.lastUserLocation?.latitude ?: 0.0,
            mainViewModel.lastUserLocation?.longitude ?: 0.0
        )
        val inVisibleRegion =
            googleMap?.projection?.visibleRegion?.latLngBounds?.contains(userLocation)
        // Show the button only when a user location is known and it is off screen
        val shouldShow = inVisibleRegion != true &&
                mainViewModel.lastUserLocation != null
        requireView().findViewById<FloatingActionButton>(R.id.myLocationButton).setVisible(shouldShow)
    }

    private fun zoomCameraToShowStations(fuelStations: List<FuelStation>) {

        val builder = LatLngBounds.Builder()
        // With no known user location this point is 0.0, 0.0, and the bounds are built around it.
        val lastUserLocation = LatLng(
            mainViewModel.lastUserLocation?.latitude ?: 0.0,
            mainViewModel.lastUserLocation?.longitude ?: 0.0
        )
        builder.include(lastUserLocation)

        fuelStations.filterNot { s -> s.longitude == 0.0 && s.latitude == 0.0 }
            .forEach { station ->

                val stationPin = LatLng(station.latitude, station.longitude)
                // Mirror of the station around the user location, keeps the user centered
                val screenPin =
                    LatLng(
                        lastUserLocation.latitude * 2 - station.latitude,
                        lastUserLocation.longitude * 2 - station.longitude
                    )
                builder.include(stationPin)
                builder.include(screenPin)
            }

        val bounds = builder.build()

        // Uses 80 pixels of padding, wider than the 22 used by jumpToStations.
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                bounds,
                80
            )
        )
    }

    /**
     * Returning false keeps the map's default marker handling, which moves the camera to the
     * marker and opens the blank info window. Markers without a tag are ignored.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        marker?.tag?.let { tag ->
            val station = viewModel.stations.value?.get(tag as Int) ?: throw NullPointerException()
            // The old selection is cleared first, through the view model, before the new pin gets
            // its selected icon.
            viewModel.clearPreviousStationSelection()
            selectStationPin(marker, station)
        }
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mOnMapListener = context as OnMapListener?
    }

    private fun selectStationPin(marker: Marker?, fuelStation: FuelStation) {
        val stationLogo = getStationLogo(fuelStation, true)
        marker?.setIcon(BitmapDescriptorFactory.fromResource(stationLogo))
        // The selection is stored so that later redraws in showStations draw this station with its
        // selected logo.
        viewModel.latestSelectedStation = fuelStation
        mOnMapListener?.onStationSelected(fuelStation)
    }

    interface OnMapListener {
        fun onStationSelected(station: FuelStation)

        /**
         * Has an empty default body, so hosts may leave it out. The other two methods must be
         * implemented.
         */
        fun onMapLoaded() {}

        fun onTouchMap()
    }

}
