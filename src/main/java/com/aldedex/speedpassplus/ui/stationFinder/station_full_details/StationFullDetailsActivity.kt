/*
 * Shows one station's details, built from Intent extras: a fixed map pin, collapsible hours and
 * features lists, and a list of convenience-store offers. onCreate injects dependencies and binds
 * the layout to StationFullDetailsViewModel. It then copies the extras into the view model's
 * stationDetails and registers LiveData observers. Only after that does it ask the view model for
 * features and offers and set up the views. Map display is indirect: initViews calls initMap, the
 * retrieveMap observer calls getMapAsync, and onMapReady places the pin. Both back paths start
 * StationFinderActivity again and finish this screen.
 */
package com.aldedex.speedpassplus.ui.stationFinder.station_full_details

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.remote.model.FuelStation
import com.aldedex.speedpassplus.data.remote.model.StationDetails
import com.aldedex.speedpassplus.databinding.ActivityStationFullDetailsBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.promotion.Offer
import com.aldedex.speedpassplus.ui.promotion.OfferAdapter
import com.aldedex.speedpassplus.ui.promotion.OfferBottomSheet
import com.aldedex.speedpassplus.ui.stationFinder.StationFinderActivity
import com.aldedex.speedpassplus.ui.stationFinder.util.getStationLogo
import com.aldedex.speedpassplus.ui.stationFinder.util.openMapDirections
import com.aldedex.speedpassplus.util.RecyclerViewCollapsingManager
import com.aldedex.speedpassplus.util.RecyclerViewCollapsingManager.RecyclerViewCollapsingState
import com.aldedex.speedpassplus.widget.VerticalMarginItemDecoration
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

const val SHOW_MAP_DURATION = 500L
const val NUMBER_OF_FEATURES_TO_SHOW = 4

class StationFullDetailsActivity : BaseActivity(), OnMapReadyCallback {
    /**
     * Filled by getPresentationComponent().inject in onCreate, which must happen before
     * ViewModelProvider reads it.
     */
    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var mixPanelAnalytics: MixPanelAnalytics

    private lateinit var viewModel: StationFullDetailsViewModel
    lateinit var binding: ActivityStationFullDetailsBinding
    private lateinit var hoursAdapter: StationHoursAdapter
    private lateinit var featuresAdapter: StationFeaturesAdapter
    private lateinit var recyclerViewCollapsingHours: RecyclerViewCollapsingManager
    private lateinit var recyclerViewCollapsingFeatures: RecyclerViewCollapsingManager

    /**
     * Null until onMapReady runs, and the map calls below go through safe calls.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Starts empty; the showMore observer swaps in the offers and notifies it, and a tap on an
     * offer opens its bottom sheet.
     */
    private var cStoreAdapter: OfferAdapter = OfferAdapter(emptyList()) { offer ->
        onOfferClicked(offer)
    }

    /**
     * Extra keys read by retrieveArguments; a launching Intent must store values under these keys
     * with matching types.
     */
    companion object {
        const val NAME = "name"
        const val LOGO = "logo"
        const val ADDRESS = "address"
        const val DISPLAYED_HOURS = "displayed_hours"
        const val APP_ENABLED = "app_enabled"
        const val FEATURES = "features"
        const val GAS = "gas"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val BRAND_NAME = "brandName"
        const val OFFERS = "offers"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the overridden viewModelFactory is already set
        // while BaseActivity's onCreate runs.
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)

        viewModel =
            ViewModelProvider(this, viewModelFactory).get(StationFullDetailsViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_station_full_details)
        // With a lifecycle owner set, binding expressions that read LiveData refresh the views
        // when the data changes.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Station details are filled from the extras first, before the view model calls and the
        // view setup that follow.
        retrieveArguments()
        initObservers()
        viewModel.handleStationFeatures()
        viewModel.getCStoreOffers()
        initViews()
    }

    /**
     * Gestures and the map toolbar are turned off, so the map is a fixed preview; the callback's
     * map parameter is nullable, hence the safe calls.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        this.googleMap = googleMap
        googleMap?.uiSettings?.setAllGesturesEnabled(false)
        googleMap?.uiSettings?.isMapToolbarEnabled = false
        showCurrentStationPin()
    }

    override fun backButtonPressed(view: View) {
        moveToStationFinder()
    }

    override fun onBackPressed() {
        moveToStationFinder()
    }

    private fun initObservers() {
        // A null list is ignored, and the adapter keeps its previous features.
        viewModel.stationFeaturesList.observe(this, Observer { featuresList ->
            featuresList?.let {
                updateFeaturesRecyclerView(it)
            }
        })

        // The emitted value is not used: each emission requests the map again, and getMapAsync
        // later calls onMapReady on this activity. Nothing happens if the fragment is not found.
        viewModel.retrieveMap.observe(this, Observer {
            val mapFragment =
                supportFragmentManager.findFragmentById(R.id.mapLocator) as SupportMapFragment?
            mapFragment?.getMapAsync(this)
        })

        // Collapsed list shows only the first five offers
        viewModel.showMore.observe(this, Observer { showMore ->
            val offers = viewModel.cStoreOffers.value ?: emptyList()
            // The observer reads the offers current when showMore emits, or an empty list if none
            // are loaded. For example, 8 offers show 8 rows when expanded and 5 when collapsed,
            // and the button label switches to match.
            if (showMore) {
                cStoreAdapter.offers = offers
                findViewById<MaterialButton>(R.id.toggle_offers_button).text =
                    getString(R.string.show_less_offers)
            } else {
                cStoreAdapter.offers = offers.take(5)
                findViewById<MaterialButton>(R.id.toggle_offers_button).text =
                    getString(R.string.show_more_offers)
            }
            // The whole list is redrawn because the offers list was replaced at once.
            cStoreAdapter.notifyDataSetChanged()
        })

        viewModel.scrollEvent.observe(this, Observer {
            val scrollView = findViewById<NestedScrollView>(R.id.scroll_view)
            val toggleButton = findViewById<MaterialButton>(R.id.toggle_offers_button)
            // Moves the scroll view to the toggle button's top coordinate, which is measured
            // within the button's parent.
            scrollView.scrollTo(0, toggleButton.top)
        })
    }

    private fun initViews() {
        findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.station_details)
        // Hours are read from the view model once, here; the features adapter starts empty and is
        // filled by the stationFeaturesList observer.
        hoursAdapter = StationHoursAdapter(viewModel.getFuelHours())
        featuresAdapter = StationFeaturesAdapter(emptyList())
        findViewById<RecyclerView>(R.id.recyclerViewHours).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = hoursAdapter
        }
        findViewById<RecyclerView>(R.id.recyclerFeatures).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = featuresAdapter
        }
        // These handlers use collapsing managers that are created further down in this method.
        // That works because a click can only arrive after initViews returns.
        findViewById<View>(R.id.viewCollapse).setOnClickListener {
            recyclerViewCollapsingHours.toggleVisibility()
            binding.hoursCollapsed = recyclerViewCollapsingHours.isCollapsed
        }
        findViewById<TextView>(R.id.textShowFeatures).setOnClickListener {
            mixPanelAnalytics.trackStationDetailsSeeMoreFeatures()
            recyclerViewCollapsingFeatures.toggleVisibility()
            binding.featuresCollapsed = recyclerViewCollapsingFeatures.isCollapsed
        }
        findViewById<MaterialButton>(R.id.buttonDirections).setOnClickListener {
            // Does nothing when stationDetails has no value, for example when the activity started
            // without extras.
            viewModel.stationDetails.value?.let { station ->
                mixPanelAnalytics.trackGetDirections(
                    MixPanelAnalytics.StationFinderGetDirections.Property.FULL_DETAILS
                )
                openMapDirections(this, station)
            }
        }

        // Hours start collapsed with minItemsToShow 0, while the features manager below keeps 4.
        recyclerViewCollapsingHours = RecyclerViewCollapsingManager(
            findViewById(R.id.recyclerViewHours),
            minItemsToShow = 0,
            initialState = RecyclerViewCollapsingState.COLLAPSED
        )
        // The binding flag copies the manager's state for the layout, so it must be set again
        // after every toggle, as the click handlers do.
        binding.hoursCollapsed = recyclerViewCollapsingHours.isCollapsed

        recyclerViewCollapsingFeatures = RecyclerViewCollapsingManager(
            findViewById(R.id.recyclerFeatures),
            minItemsToShow = 4,
            initialState = RecyclerViewCollapsingState.COLLAPSED
        )
        binding.featuresCollapsed = recyclerViewCollapsingFeatures.isCollapsed

        // Emits through retrieveMap, and the observer registered earlier then requests the map.
        viewModel.initMap()

        // Row spacing comes from a dimension resource, converted to whole pixels.
        binding.offersRecyclerView.addItemDecoration(VerticalMarginItemDecoration(itemSpace = resources.getDimension(R.dimen.exxon_space_xsmall).toInt()))
        binding.offersRecyclerView.adapter = cStoreAdapter
    }

    private fun updateFeaturesRecyclerView(featuresList: List<String>) {
        featuresAdapter.features = featuresList
        featuresAdapter.notifyDataSetChanged()
    }

    private fun retrieveArguments() {
        // Without extras, stationDetails is left as the view model set it. Missing strings for
        // name and address become empty, and missing coordinates become 0.0, which would place the
        // pin at 0,0. A missing offers list becomes empty.
        intent?.extras?.let { extras ->
            val station = viewModel.stationDetails
            station.value = StationDetails(
                name = extras.getString(NAME, ""),
                logo = extras.getInt(LOGO),
                address = extras.getString(ADDRESS, ""),
                hours = SpannableString(extras.getString(DISPLAYED_HOURS)),
                appEnabled = extras.getBoolean(APP_ENABLED),
                features = extras.getStringArrayList(FEATURES),
                gas = extras.getStringArrayList(GAS),
                latitude = extras.getDouble(LATITUDE),
                longitude = extras.getDouble(LONGITUDE),
                brandName = extras.getString(BRAND_NAME),
                offers = extras.getParcelableArrayList<Offer>(OFFERS).orEmpty()
            )
        }
    }

    private fun showCurrentStationPin() {
        viewModel.stationDetails.value?.let { station ->
            val location = LatLng(station.latitude, station.longitude)
            // The camera moves straight to the station at zoom 15, with no animation.
            val cameraPosition = CameraPosition.Builder().target(location).zoom(15.0f).build()

            googleMap?.moveCamera(
                CameraUpdateFactory.newCameraPosition(cameraPosition)
            )

            // A FuelStation holding only the brand is built so that getStationLogo can choose the
            // pin icon resource.
            googleMap?.addMarker(
                MarkerOptions()
                    .position(location)
                    .icon(
                        BitmapDescriptorFactory.fromResource(
                            getStationLogo(
                                FuelStation(stationBrand = station.brandName),
                                true
                            )
                        )
                    )
            )
        }
    }

    private fun moveToStationFinder() {
        // Starts a new StationFinderActivity instead of returning through the back stack; the zero
        // transitions make the switch instant, and finish removes this screen.
        startActivity(Intent(this, StationFinderActivity::class.java))
        overridePendingTransition(0, 0)
        finish()
    }

    private fun onOfferClicked(offer: Offer) {
        // Each tap shows a new sheet for that offer through the activity's fragment manager.
        val bottomSheet = OfferBottomSheet.newInstance(offer, true)
        bottomSheet.show(supportFragmentManager, null)
    }
}
