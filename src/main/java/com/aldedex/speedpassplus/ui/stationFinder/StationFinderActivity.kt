/*
 * Runs the station finder screen: it binds the layout to a StationFinderViewModel, wires a
 * floating menu to the other main screens, and drives a station preview bottom sheet. Map taps and
 * station picks arrive through the map fragment and search component callbacks. These hide the
 * keyboard, then show or hide the sheet, and leave fetching to the view model. The view model
 * answers through LiveData observers registered in initView, which handle navigation to full
 * details, search state, location resets and error messages. Location starts on each resume, and
 * filter values held by ListFilters are cleared on destroy.
 */
package com.aldedex.speedpassplus.ui.stationFinder

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.EventObserver
import com.aldedex.speedpassplus.base.ToolbarActivity
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.FuelStation
import com.aldedex.speedpassplus.databinding.ActivityStationFinderBinding
import com.aldedex.speedpassplus.ui.account.AccountActivity
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelActivity
import com.aldedex.speedpassplus.ui.promotion.Offer
import com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterActivity
import com.aldedex.speedpassplus.ui.stationFinder.mapview.StationFinderMapFragment
import com.aldedex.speedpassplus.ui.stationFinder.search.filter.ListFilters
import com.aldedex.speedpassplus.ui.stationFinder.search.filter.SearchFiltersBottomSheet
import com.aldedex.speedpassplus.ui.stationFinder.station_full_details.StationFullDetailsActivity
import com.aldedex.speedpassplus.ui.stationFinder.util.openMapDirections
import com.aldedex.speedpassplus.util.clickWithDebounce
import com.aldedex.speedpassplus.util.disableDragging
import com.aldedex.speedpassplus.util.WLUtilities
import com.aldedex.speedpassplus.widget.SearchViewComponent
import com.pelsania.exxonfab.ExxonFAB
import com.pelsania.exxonfab.FloatingActionMenu
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Implements the filter, map and search listener interfaces so that the filter sheet, map fragment
 * and search component can call back into this activity.
 */
class StationFinderActivity :
    ToolbarActivity(),
    SearchFiltersBottomSheet.OnFilterListener,
    StationFinderMapFragment.OnMapListener,
    SearchViewComponent.OnSearchListener {

    /**
     * Assigned in initView; hideStationBottomSheet and showHalfSheet set its state, so neither may
     * run before initView.
     */
    internal lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    lateinit var binding: ActivityStationFinderBinding
    lateinit var viewModel: StationFinderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before viewModelFactory is read below and before any click handler uses
        // mixPanelAnalytics.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_station_finder
        )
        // Scoping the provider to this activity lets the same view model instance survive
        // configuration changes.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[StationFinderViewModel::class.java]
        binding.apply {
            // Without a lifecycle owner, LiveData-backed expressions in the layout would not
            // update.
            lifecycleOwner = this@StationFinderActivity
            viewModel = this@StationFinderActivity.viewModel
        }
        // initView must come after viewModel is assigned, because it calls hideStationBottomSheet,
        // which uses the view model.
        initView()
    }

    fun initView() {
        createMenu()

        // bottom sheet
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet))
        bottomSheetBehavior
            .disableDragging()
        // The screen opens with the preview hidden, and any earlier map selection is cleared.
        hideStationBottomSheet()
        findViewById<ImageButton>(R.id.buttonClose).setOnClickListener {
            hideStationBottomSheet()
        }

        findViewById<MaterialButton>(R.id.buttonStationDetails)
            .setOnClickListener(StationFinderActivityStationDetailsClickListener(this))
        viewModel.navigateToFullStationDetails.observe(
            this,
            EventObserver {
                // A null payload starts nothing; otherwise each detail field is copied under a
                // fixed string key into the extras of StationFullDetailsActivity.
                it?.let { details ->
                    val bundle = Bundle().apply {
                        putString("name", details.name)
                        putInt("logo", details.logo)
                        putDouble("latitude", details.latitude)
                        putDouble("longitude", details.longitude)
                        putString("brandName", details.brandName)
                        putString("address", details.address)
                        // Hours are passed as their toString text, not as a structured value.
                        putString("displayed_hours", details.hours.toString())
                        putBoolean("app_enabled", details.appEnabled)
                        // The as casts need features, gas and offers to be ArrayList instances at
                        // runtime, because the Bundle put methods take ArrayList.
                        putStringArrayList("features", details.features as ArrayList<String>)
                        putStringArrayList("gas", details.gas as ArrayList<String>)
                        putParcelableArrayList("offers", details.offers as ArrayList<Offer>)
                    }
                    val intent = Intent(this, StationFullDetailsActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    // Custom animation on Activity Navigation
                    overridePendingTransition(R.anim.enter, R.anim.exit)
                }
            }
        )

        // watch search state
        viewModel.isSearch.observe(
            this,
            Observer {
                // Only a false value acts: when search mode ends, the keyboard attached to the
                // search view's window is dismissed.
                if (!it) findViewById<SearchViewComponent>(R.id.searchView)
                    .run { hideKeyboard(this) }
            }
        )

        // navigation to my location
        viewModel.navigateToMyLocation.observe(
            this,
            Observer{
                // Every emission clears the search view, whatever value it carries.
                findViewById<SearchViewComponent>(R.id.searchView).reset()
            }
        )

        // show error dialog for the response code
        viewModel.showErrorMessage.observe(this, EventObserver { breadCrumb ->
            breadCrumb?.let {
                // Blank breadcrumbs show nothing.
                if (it.isNotBlank()) {
                    // The breadcrumb is mapped to a ResponseCode. A connectivity error gets a
                    // cancelable sheet with an error icon. A server error passes only a title and
                    // body, so the sheet's defaults apply. Every other code goes to
                    // showGenericErrors.
                    when (WLUtilities.getIBMResponseCode(breadCrumb)) {
                        ResponseCode.CONNECTIVITY_ERROR -> {
                            val errorTitle = getString(R.string.network_error)
                            showDefaultBottomSheetFragment(
                                icon = R.drawable.ic_error_exclamation,
                                title = errorTitle,
                                body = getString(R.string.network_error_message),
                                cancelable = true
                            )
                        }
                        ResponseCode.SERVER_ERROR -> {
                            val errorTitle = getString(R.string.error_9001_title)
                            showDefaultBottomSheetFragment(
                                title = errorTitle,
                                body = getString(R.string.error_9001_message)
                            )
                        }
                        else -> showGenericErrors(breadCrumb)
                    }
                }
            }
        })

        findViewById<MaterialButton>(R.id.getDirectionButton).setOnClickListener {
            // Taps do nothing until station details have been loaded.
            viewModel.stationDetails.value?.let { stationDetailsValue ->
                mixPanelAnalytics.trackGetDirections(MixPanelAnalytics
                    .StationFinderGetDirections.Property.STATION_PREVIEW)
                openMapDirections(this as AppCompatActivity, stationDetailsValue)
            }
        }
        // search component
        findViewById<SearchViewComponent>(R.id.searchView).setOnSearchListener(this)

        // filter mode button
        findViewById<FloatingActionButton>(R.id.filterModeButton).setOnClickListener {
            // The filter sheet opens only while the station preview is hidden; a tap with the
            // preview expanded is ignored.
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                SearchFiltersBottomSheet()
                    .show(supportFragmentManager, null)
            }
        }
    }

    /**
     * The order is to clear the map selection, stop any detail fetch, and then hide the sheet.
     */
    internal fun hideStationBottomSheet() {
        viewModel.clearPreviousMapSelection()
        viewModel.stopFetchingDetail()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Only the station finder entry is created with true; the other three get false.
     */
    private fun createMenu() {
        createFabRewardsCenter(false)
        createFabPayNow(false)
        createStationFinder(true)
        createFabAccount(false)
        findViewById<FloatingActionMenu>(R.id.fab_menu).setOnMenuButtonClickListenerCallback {
            mixPanelAnalytics.trackHamburgerMenuPressed()
        }
        findViewById<ExxonFAB>(R.id.fab_rewards_center).clickWithDebounce {
            findViewById<FloatingActionMenu>(R.id.fab_menu).close(true)
            val intent = Intent(this, RewardsCenterActivity::class.java)
            startActivity(intent)
            // No animation on Activity Navigation
            overridePendingTransition(0, 0)
        }
        findViewById<ExxonFAB>(R.id.fab_pay_now).clickWithDebounce {
            findViewById<FloatingActionMenu>(R.id.fab_menu).close(true)
            val intent = Intent(this, PayForFuelActivity::class.java)
            startActivity(intent)
            // No animation on Activity Navigation
            overridePendingTransition(0, 0)
        }
        findViewById<ExxonFAB>(R.id.fab_account).clickWithDebounce {
            findViewById<FloatingActionMenu>(R.id.fab_menu).close(true)
            val intent = Intent(this, AccountActivity::class.java)
            startActivity(intent)
            // No animation on Activity Navigation
            overridePendingTransition(0, 0)
        }
        // Picking this screen's own menu entry only closes the menu.
        findViewById<ExxonFAB>(R.id.station_finder).clickWithDebounce {
            findViewById<FloatingActionMenu>(R.id.fab_menu).close(true)
        }
    }

    override fun onBackPressed() {
        // While the search screen is showing, back returns to the map instead of leaving the
        // activity.
        if (viewModel.isSearchScreen()) {
            viewModel.navigationToMap()
        } else {
            super.onBackPressed()
            // No animation on Activity Navigation
            overridePendingTransition(0, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checking on every resume means that coming back with permission granted or GPS switched
        // on starts the location provider without a restart.
        checkGPS()
    }

    fun checkGPS() {
        // Both conditions must hold: coarse location permission and GPS enabled. Otherwise the
        // provider is not started.
        if (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) && isGPSEnabled()) {
            viewModel.initLocationProvider()
        }
    }

    private fun showHalfSheet(fuelStation: FuelStation) {
        // The sheet expands before the details request, so it is already open while the view model
        // loads the selected station.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        viewModel.getStationDetails(fuelStation)
    }

    override fun onSearchSubmitted(searchQuery: String) {
        findViewById<SearchViewComponent>(R.id.searchView)
            .run { hideKeyboard(this) }
        // The previous preview is closed even when no search follows.
        hideStationBottomSheet()
        // A query such as "   " trims to empty, so the keyboard and sheet are closed but no search
        // runs.
        if (searchQuery.trim().isNotEmpty()) {
            viewModel.performSearch(searchQuery)
        }
    }

    override fun onSearchDismissed() {
        // Dismissing search is left to the view model, which both resets the search and moves to
        // the user's location.
        viewModel.resetSearchAndMoveToMyLocation()
    }

    override fun onFilterSubmitted(filterIds: Set<String>) {
        // The selected filter ids are passed to the view model unchanged.
        viewModel.performFilter(filterIds)
    }

    override fun onStationSelected(station: FuelStation) {
        findViewById<SearchViewComponent>(R.id.searchView)
            .run { hideKeyboard(this) }
        showHalfSheet(station)
    }

    /**
     * Any touch on the map closes the preview and the keyboard.
     */
    override fun onTouchMap() {
       hideStationBottomSheet()
        findViewById<SearchViewComponent>(R.id.searchView)
            .run { hideKeyboard(this) }
    }

    /**
     * The view's window token picks which window loses the soft keyboard; the flags argument 0
     * means no extra hide conditions.
     */
    private fun hideKeyboard(
        view: View
    ) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onDestroy() {
        // ListFilters is reset through its type name, so its values are not tied to this activity
        // instance. Clearing them here stops filters from carrying into the next time the screen
        // opens.
        ListFilters.resetValues()
        super.onDestroy()
    }
}
