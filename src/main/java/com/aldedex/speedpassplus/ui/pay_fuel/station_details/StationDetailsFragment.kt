/*
 * Shows the checked-in station's name, address and a static map pin, and routes the pay-for-fuel
 * button to the host activity. The station comes from the arguments set by newInstance and is
 * pushed into StationDetailsViewModel in onViewCreated; from then on the fragment reacts only to
 * that view model's LiveData. The pin is drawn by showStationPin, which needs both a known
 * position and a ready map. Either of these can arrive first, so showStationPin is called from the
 * position observer and from onMapReady. On resume, a check-in that is not recent triggers a fresh
 * location lookup, which is handed to PayForFuelActivity.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.station_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.remote.model.StationInfo
import com.aldedex.speedpassplus.databinding.StationDetailsFragmentBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelActivity
import com.aldedex.speedpassplus.util.LocationProvider
import com.aldedex.speedpassplus.util.clickWithDebounce
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import javax.inject.Inject

/**
 * Bundle key of the checked-in station.
 */
private const val ARG_STATION_INFO: String = "ARG_STATION_INFO"

/**
 * Zoom that frames the street around the single station.
 */
private const val STATION_ZOOM = 15.0f

/**
 * The pay-for-fuel home when a station was found: the station's name, address and map, and the
 * button that leads to pump selection. Hosted by PayForFuelActivity.
 */
class StationDetailsFragment : BaseFragment(), OnMapReadyCallback {

    /**
     * Both dependencies are filled by presentationComponent.inject in onCreate, so they can't be
     * used before that call.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var locationProvider: LocationProvider

    /**
     * Created in onCreateView; onViewCreated, the observers and the map callbacks all rely on it
     * already being set.
     */
    private lateinit var viewModel: StationDetailsViewModel
    private lateinit var binding: StationDetailsFragmentBinding
    /**
     * Null until onMapReady runs; showStationPin draws nothing while it is null.
     */
    private var googleMap: GoogleMap? = null

    companion object {
        fun newInstance(stationInfo: StationInfo): StationDetailsFragment {
            val fragment = StationDetailsFragment()
            val arguments = Bundle()
            arguments.putParcelable(ARG_STATION_INFO, stationInfo)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun getViewId(): Int {
        return R.layout.station_details_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presentationComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated through data binding so the binding can carry the view model into the layout's
        // expressions.
        binding = DataBindingUtil.inflate(inflater, getViewId(), container, false)
        // Scoped to this fragment, so the station state survives configuration changes but is not
        // shared with sibling fragments.
        viewModel = ViewModelProvider(this, viewModelFactory).get(StationDetailsViewModel::class.java)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed for LiveData used in the layout to update; the view lifecycle is used so updates
        // stop once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // Built through newInstance, so the station is always in the arguments.
        val stationInfo = requireArguments().getParcelable<StationInfo>(ARG_STATION_INFO)!!
        // init sets every LiveData value at once; the observers attached next still receive those
        // values when the view lifecycle starts.
        viewModel.init(stationInfo)
        initObservers()
        initMap()

        // The pay button goes through the view model's one-shot event rather than calling the
        // activity directly.
        binding.payForFuelBtn.clickWithDebounce {
            viewModel.onPayForFuelClick()
        }
        // Tapping the address, like tapping the map, only records an analytics event through the
        // view model.
        binding.stationAddress.setOnClickListener {
            viewModel.onStationMapClick()
        }
    }

    private fun initObservers() {
        viewModel.stationTitle.observe(viewLifecycleOwner, Observer { title ->
            binding.stationTitle.text = title
        })
        viewModel.stationAddress.observe(viewLifecycleOwner, Observer { address ->
            binding.stationAddress.text = address
        })
        // The emitted value is ignored; showStationPin reads the current position itself and
        // returns early while the map is not ready.
        viewModel.stationPosition.observe(viewLifecycleOwner, Observer {
            showStationPin()
        })
        // The cast throws if this fragment is hosted by any activity other than
        // PayForFuelActivity. Tracking is recorded before the authorize flow starts.
        viewModel.payForFuelClicked.observe(viewLifecycleOwner, Observer {
            val activity = baseActivity as PayForFuelActivity
            activity.trackPayForGasPressed()
            activity.onAuthorizePumpClick()
        })
    }

    private fun initMap() {
        // The map lives in the layout's container; it is added once and found again after a
        // configuration change.
        val mapFragment = childFragmentManager.findFragmentById(R.id.stationMapView) as SupportMapFragment?
            ?: SupportMapFragment.newInstance().also {
                // commitNow runs the transaction at once, so the map fragment is in place before
                // getMapAsync is called on it.
                childFragmentManager.beginTransaction().replace(R.id.stationMapView, it).commitNow()
            }
        // The map calls back onMapReady on this fragment once it has loaded.
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // Kept so that a position arriving after this call can still be drawn.
        this.googleMap = googleMap
        // A static preview: no panning, and taps on it count as a look at the station details.
        googleMap?.uiSettings?.setAllGesturesEnabled(false)
        googleMap?.uiSettings?.isMapToolbarEnabled = false
        googleMap?.setOnMapClickListener {
            viewModel.onStationMapClick()
        }
        // Covers the case where the position was already set before the map finished loading.
        showStationPin()
    }

    override fun onResume() {
        super.onResume()
        // A check-in older than two minutes may no longer match where the user stands, so the
        // device's last fix is taken and the station looked up again.
        if (viewModel.stationInfo.value?.isRecent() == false) {
            // A null stationInfo makes the condition false, so no lookup happens. The location
            // reaches the activity only if this fragment is still hosted by PayForFuelActivity
            // when the callback fires; otherwise it is dropped.
            locationProvider.getLastLocation { location ->
                (activity as? PayForFuelActivity)?.onLocationUpdate(location)
            }
        }
    }

    private fun showStationPin() {
        val position = viewModel.stationPosition.value ?: return
        val map = googleMap ?: return
        val location = LatLng(position.first, position.second)
        // Removes earlier markers so that repeated calls leave exactly one pin.
        map.clear()
        // The camera jumps without animation, centred on the station at STATION_ZOOM.
        map.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder().target(location).zoom(STATION_ZOOM).build()
            )
        )
        // The marker title is read from the current title value, which is an empty string when the
        // site sent neither a welcome message nor a street line.
        map.addMarker(
            MarkerOptions()
                .position(location)
                .title(viewModel.stationTitle.value)
        )
    }
}
