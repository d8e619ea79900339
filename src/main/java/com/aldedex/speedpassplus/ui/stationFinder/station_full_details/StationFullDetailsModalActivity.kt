/*
 * Shows a fuel station's details in a modal screen. It first wires the injected dependencies, then
 * copies the launching intent's extras into the view model's stationDetails. After that it reacts
 * to the view model's LiveData signals: it refreshes the hours, features and offer lists, stops
 * the refresh spinner, closes the screen or requests the map. The embedded MapView gets each
 * lifecycle callback forwarded by hand, and when the map is ready it is centered on the station
 * with gestures off and one marker added. Every close path runs through the overridden finish, so
 * all exits share one slide-out animation.
 */
package com.aldedex.speedpassplus.ui.stationFinder.station_full_details

import android.os.Bundle
import android.text.SpannableString
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import collapsing.CollapsingRecyclerHelper
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.model.FuelStation
import com.aldedex.speedpassplus.data.remote.model.StationDetails
import com.aldedex.speedpassplus.databinding.ActivityStationFullDetailsModalBinding
import com.aldedex.speedpassplus.ui.promotion.Offer
import com.aldedex.speedpassplus.widget.SpaceItemDecoration
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import factory.ViewModelFactory
import injection.AppComponentImpl
import kotlinx.coroutines.launch
import markers.MarkerIconHelper
import offers.AchBimDialog
import offers.OfferCardType
import offers.OfferDetailsDialog
import offers.OfferDialog
import offers.OffersAdapter
import session.AppComponentHolder
import stationdetails.FeaturesAdapter
import stationdetails.HoursAdapter
import stationdetails.StationDetailsViewModel
import store.SessionStore

/**
 * Modal screen with the full details of a fuel station.
 */
class StationFullDetailsModalActivity : BaseActivity(), OnMapReadyCallback {
    /**
     * The adapter starts with no offers, and tapping any offer card opens an OfferDetailsDialog
     * for that offer.
     */
    val offersAdapter = OffersAdapter(listOf()) { offer: Offer ->
        OfferDetailsDialog(offer).show(supportFragmentManager, null)
    }

    /**
     * Returns the factory assigned in onCreate; calling it before that assignment throws
     * UninitializedPropertyAccessException because the property is lateinit.
     */
    override fun getViewModelFactory(): ViewModelFactory {
        return viewModelFactory
    }

    lateinit var sessionProvider: AppComponentHolder

    private lateinit var viewModelFactory: ViewModelFactory

    lateinit var appComponent: SessionStore

    private var googleMap: GoogleMap? = null
    private lateinit var hoursAdapter: HoursAdapter
    private lateinit var featuresAdapter: FeaturesAdapter
    private lateinit var recyclerViewCollapsingHours: CollapsingRecyclerHelper
    private lateinit var recyclerViewCollapsingFeatures: CollapsingRecyclerHelper
    lateinit var binding: ActivityStationFullDetailsModalBinding
    private lateinit var viewModel: StationDetailsViewModel

    override fun onCreate(savedInstance: Bundle?) {
        // Inject dependencies from the activity component
        val component = getActivityComponent() as AppComponentImpl.ActivityComponentImpl
        // These assignments happen before super.onCreate, so the dependencies are already set when
        // the base class runs its own onCreate.
        activityDependency = AppComponentImpl.activityDependency(component.appComponentImpl)
        sessionProvider = AppComponentImpl.sessionProvider(component.appComponentImpl)
        viewModelFactory = component.viewModelFactory()
        appComponent = component.sessionStore()

        super.onCreate(savedInstance)

        // The view model is scoped to this activity's ViewModelStore, so it outlives configuration
        // changes while the binding and adapters are recreated.
        viewModel = ViewModelProvider(this, viewModelFactory).get(StationDetailsViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_station_full_details_modal)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // MapView needs onCreate with the saved bundle before getMapAsync is called; the other
        // lifecycle events are forwarded in the overrides below.
        binding.mapView.onCreate(savedInstance)

        val extras = intent.extras
        if (extras != null) {
            // postValue applies the value later on the main thread, so stationDetails.value is
            // still unset right after this call. Missing keys fall back to "" for name and
            // address, 0 for logo, false for app_enabled, 0.0 for the coordinates and an empty
            // list for offers.
            viewModel.stationDetails.postValue(
                StationDetails(
                    extras.getString(
                        "name",
                        ""
                    ),
                    extras.getInt(
                        "logo"
                    ),
                    extras.getString(
                        "address",
                        ""
                    ),
                    SpannableString(
                        extras.getString(
                            "displayed_hours"
                        )
                    ),
                    extras.getBoolean(
                        "app_enabled"
                    ),
                    extras.getStringArrayList(
                        "features"
                    ),
                    extras.getStringArrayList(
                        "gas"
                    ),
                    extras.getDouble(
                        "latitude"
                    ),
                    extras.getDouble(
                        "longitude"
                    ),
                    extras.getString(
                        "brandName"
                    ),
                    extras.getParcelableArrayList(
                        "offers") ?: listOf()
                )
            )
        }

        // Only a true emission closes the screen, and false is ignored.
        viewModel.finishActivity.observe(this, Observer {
            if(it) {
                finish()
            }
        })

        viewModel.loadStationDetails.observe(this, Observer {
            showViewAddress(it)
        })

        // Only true clears the pull-to-refresh spinner.
        viewModel.shouldStopLoading.observe(this, Observer {
            if(it) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        })

        // The emitted value is ignored and the list is re-read from the view model; a null list
        // leaves the adapter unchanged. The adapters are assigned later in onCreate, but LiveData
        // only dispatches once the activity is started, so they exist before this runs.
        viewModel.loadFeaturesList.observe(this, Observer {
            viewModel.getFeaturesList()?.let { list ->
                featuresAdapter.refresh(list)
            }
        })

        viewModel.loadHoursList.observe(this, Observer {
            viewModel.getHoursList()?.let { list ->
                hoursAdapter.refresh(list)
            }
        })

        // Passing this makes the map library call onMapReady below once the map is available.
        viewModel.loadLocation.observe(this, Observer {
            if(it) {
                binding.mapView.getMapAsync(this)
            }
        })

        viewModel.loadOfferCards.observe(this, Observer {
            loadOfferCards()
        })

        viewModel.getExtras()

        // loadHours runs in the view model's scope, so it is cancelled when the view model is
        // cleared, not when this activity stops.
        viewModel.viewModelScope.launch {
            viewModel.loadHours()
        }

        // The adapter starts with whatever hours list exists now, and later contents arrive
        // through the loadHoursList observer.
        hoursAdapter = HoursAdapter(viewModel.getHoursList())
        featuresAdapter = FeaturesAdapter(emptyList())

        binding.apply {

            recyclerViewHours.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = hoursAdapter
            }


            recyclerFeatures.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = featuresAdapter
            }

            logoutAddressCardTitleTxtView.setOnClickListener{
                finish()
            }

            viewLocationBtn.setOnClickListener{
                // Directions are requested with true before the modal closes.
                this@StationFullDetailsModalActivity.viewModel.loadDirections(true)
                finish()
            }

            closeBtn.setOnClickListener {
                finish()
            }

            // Collapsing recycler views hours and amenities
            recyclerViewCollapsingHours = CollapsingRecyclerHelper(recyclerViewHours, 0, CollapsingRecyclerHelper.CollapseState.COLLAPSED)
            // Both helpers start COLLAPSED, and the states read here are taken once at setup.
            hoursExpanded = recyclerViewCollapsingHours.collapseState
            recyclerViewCollapsingFeatures = CollapsingRecyclerHelper(recyclerFeatures, 4, CollapsingRecyclerHelper.CollapseState.COLLAPSED)
            offersExpanded = recyclerViewCollapsingFeatures.collapseState

            this@StationFullDetailsModalActivity.viewModel.viewModelScope.launch {
                this@StationFullDetailsModalActivity.viewModel.loadFeatures()
            }

            // getDimension returns pixels as a Float, and toInt truncates it.
            val offersStationDetailsMargin = resources.getDimension(R.dimen.exxon_space_xsmall).toInt()
            offerscardRecyclerView.addItemDecoration(SpaceItemDecoration(0, offersStationDetailsMargin, 1))
            offerscardRecyclerView.adapter = offersAdapter
            continueBtn.setOnClickListener {
                finish()
            }
        }
    }

    private fun showViewAddress(loadStationDetails: Boolean){
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        // Pause, stop and destroy reach the MapView before super, which is the reverse of the
        // start and resume order above.
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    /**
     * The map's state goes into the same bundle that comes back to mapView.onCreate on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    /**
     * super.finish must come first so the overridden pending transition applies to this exit.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition( R.anim.nothing, R.anim.slide_out_from_top)
    }

    /*
     * Runs when map is ready
     */
    override fun onMapReady(googleMap: GoogleMap) {
        // The map is kept only for these settings and the marker, with toolbar and gestures turned
        // off.
        this.googleMap = googleMap
        this.googleMap?.uiSettings.apply {
            // No user interaction allowed
            this?.isMapToolbarEnabled = false
            this?.isAllGesturesEnabled = false
        }

        // If stationDetails has no value yet, the camera and marker are skipped. With the
        // coordinate extras missing, both default to 0.0, so the camera targets LatLng(0.0, 0.0)
        // at zoom 15.
        viewModel.stationDetails.value?.let {
            val latLng = LatLng(it.latitude, it.longitude)
            val cameraPosition = CameraPosition.Builder()
                .target(latLng)                                 // Sets the center of the map to the selected station
                .zoom(15f)                                      // Sets the zoom
                .build()                                        // Creates a CameraPosition from the builder
            this.googleMap?.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

            // add marker for the station
            this.googleMap?.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .icon(
                        BitmapDescriptorFactory.fromResource(
                            MarkerIconHelper.getMarkerIcon(
                                FuelStation(logo = it.logo), true))))
        }

    }


    /**
     * The ACH_BIM_INSTANT_SAVINGS_OFFER_CARD type opens an AchBimDialog, and every other type
     * opens an OfferDialog built with that type.
     */
    fun showOfferDetails(offerCardType: OfferCardType){
        if (offerCardType == OfferCardType.ACH_BIM_INSTANT_SAVINGS_OFFER_CARD) {
            AchBimDialog().show(supportFragmentManager, null)
        } else {
            OfferDialog(offerCardType).show(supportFragmentManager, null)
        }
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }
}
