/*
 * Runs the pay-for-fuel home screen. It builds a PayForFuelViewModel, observes its LiveData, and
 * each emission decides which fragment fills the container: station details when site info
 * arrives, or an error screen on GPS or site failures. The location path runs from onResume
 * through checkGPS and the LocationProvider callback into onLocationUpdate, which calls
 * viewModel.getStationInfo. The QR path runs from onScanQRCodeClick through the scanner activity
 * and onActivityResult into callSiteCheckInFromQRCode. It ends in callAuthorizePump, which reads
 * the stationInfo, pumpNumber and countryCode fields that those callbacks set earlier.
 */
package com.aldedex.speedpassplus.ui.pay_fuel

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.EventObserver
import com.aldedex.speedpassplus.base.ToolbarActivity
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.push.NotificationUtility
import com.aldedex.speedpassplus.data.remote.model.StationInfo
import com.aldedex.speedpassplus.ui.account.AccountActivity
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.ui.pay_fuel.qa_code_scan.ScanQRCodeActivity
import com.aldedex.speedpassplus.ui.pay_fuel.station_details.StationDetailsFragment
import com.aldedex.speedpassplus.ui.pay_fuel.station_details_error.StationDetailsErrorFragment
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodActivity
import com.aldedex.speedpassplus.ui.promotion.PromotionFragment
import com.aldedex.speedpassplus.ui.promotion.apply_buy.ApplyBuyWebviewActivity
import com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterActivity
import com.aldedex.speedpassplus.ui.stationFinder.StationFinderActivity
import com.aldedex.speedpassplus.util.LocationProvider
import com.aldedex.speedpassplus.util.apprating.LocalRatingStrategy
import com.aldedex.speedpassplus.util.apprating.RatingContext
import com.aldedex.speedpassplus.util.clickWithDebounce
import com.aldedex.speedpassplus.widget.bottomsheet.AnnouncementBottomSheetFragment
import com.aldedex.speedpassplus.widget.bottomsheet.DefaultBottomSheetFragment
import com.google.android.material.button.MaterialButton
import kotlinx.android.synthetic.main.activity_pay_for_fuel.*
import javax.inject.Inject

/**
 * Implements PromotionFragment.OnHideOffersListener through scrollTo, and
 * LocationProvider.LocationUpdatesCallback through onLocationUpdate, so it can be passed directly
 * as the location callback.
 */
class PayForFuelActivity : ToolbarActivity(), PromotionFragment.OnHideOffersListener,
    LocationProvider.LocationUpdatesCallback {

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var userSpecificPreferences: UserSpecificPreferences

    private lateinit var viewModel: PayForFuelViewModel

    /**
     * Reassigned on every validAnnouncement emission; it is lateinit, so reading it before the
     * first emission throws.
     */
    internal lateinit var announcementBSFragment: AnnouncementBottomSheetFragment
    /**
     * Filled from the QR scanner result; it stays null until a scan returns a country code.
     */
    var countryCode: String? = null
    /**
     * Pump number from the last QR scan; it is 0 until a scan succeeds or when the result lacks
     * the extra.
     */
    var pumpNumber: Int = 0
    /**
     * Set by either the siteInfo or the siteInfoFromQR observer; callAuthorizePump checks
     * isInitialized before reading it.
     */
    lateinit var stationInfo: StationInfo

    @Inject
    lateinit var localRatingStrategy: LocalRatingStrategy

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are ready before anything below
        // reads them.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_for_fuel)

        // The provider is scoped to this activity, so the same view model instance survives
        // configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PayForFuelViewModel::class.java)

        mixPanelAnalytics.trackHomeScreenAppearing(MixPanelAnalytics.HomeScreen.Property.PAY_FOR_FUEL)
        createMenu()
        initView()
        viewModel.getAndSaveValidAnnouncement()
        registerViewModelEvents()

        redirectToNotificationDetails()

        // The observer is attached before checkRatingStatus runs, so a resulting showRatingDialog
        // emission has a receiver.
        viewModel.showRatingDialog.observe(this, EventObserver(PayForFuelActivityRatingDialogHandler(this)))
        viewModel.checkRatingStatus()

        // A GPS problem shows the error screen with isStationError false, unlike the site errors
        // below, which pass true.
        viewModel.showGPSError.observe(this) {
            openErrorScreen(false)
        }
        handleDeepLink()
    }

    fun startRating() {
        // The three lambdas are the rate-now, dismissed and postponed outcomes; only rate-now also
        // calls changeRatingStatus(false).
        RatingContext(this, localRatingStrategy).execute(
            { // rate now
                viewModel.trackRateNow()
                viewModel.changeRatingStatus(false)
            },
            { // dismissed
                viewModel.trackRatingDismissed()
            },
            { // postponed
                viewModel.trackRatingPostponed()
            }
        )
    }

    private fun handleDeepLink() {
        // getParcelableExtra returns null when no deep link was passed, and then nothing is
        // processed.
        intent.getParcelableExtra<Uri>("DEEP_LINK")?.let {
            processDeepLink(it)
        }
    }

    private fun processDeepLink(data: Uri?) {
        // Only the hosts home, wallet and rewards start an activity; a null URI or any other host
        // starts nothing. Wallet and rewards both forward the original DEEP_LINK extra to
        // AccountActivity.
        when (data?.host) {
            "home" -> {
                startActivity(Intent(this, RewardsCenterActivity::class.java))
            }
            "wallet" -> {
                val intent = Intent(this, AccountActivity::class.java)
                intent.putExtra(
                    "DEEP_LINK",
                    getIntent().getParcelableExtra<Parcelable>("DEEP_LINK")
                )
                startActivity(intent)
            }
            "rewards" -> {
                val intent = Intent(this, AccountActivity::class.java)
                intent.putExtra(
                    "DEEP_LINK",
                    getIntent().getParcelableExtra<Parcelable>("DEEP_LINK")
                )
                startActivity(intent)
            }
        }
        // The extra is removed in every case, so a later handleDeepLink on this same intent finds
        // nothing and does not open the target again.
        getIntent().removeExtra("DEEP_LINK")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Zero for both resources turns off the exit transition animation.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        NotificationUtility.SHOW_NOTIFICATION = true
        // Location is requested again on every resume, because onPause removes the updates.
        checkGPS()
    }

    override fun onPause() {
        super.onPause()
        userSpecificPreferences.payForFuelIsComingFromBackground = true
        // Stopping updates here pairs with checkGPS in onResume, so no callbacks arrive while the
        // screen is paused.
        locationProvider.removeLocationUpdates()
    }

    fun checkGPS() {
        // Only coarse location permission is checked. Without it, or with GPS off, the view model
        // is asked for station info with a null location instead.
        if (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) && isGPSEnabled()) {
            locationProvider.requestLocationUpdates(callback = this)
        } else {
            viewModel.getStationInfo(null)
        }
    }

    private fun createMenu() {
        createFabRewardsCenter(false)
        // Pay-now is the only item created with true; its click handler below only closes the
        // menu.
        createFabPayNow(true)
        createStationFinder(false)
        createFabAccount(false)
        fab_menu.setOnMenuButtonClickListenerCallback {
            mixPanelAnalytics.trackHamburgerMenuPressed()
        }
        fab_rewards_center.clickWithDebounce {
            fab_menu.close(true)
            startActivity(Intent(this, RewardsCenterActivity::class.java))
            overridePendingTransition(0, 0)
        }
        station_finder.clickWithDebounce {
            mixPanelAnalytics.trackMenuFindStation()
            fab_menu.close(true)
            startActivity(Intent(this, StationFinderActivity::class.java))
            overridePendingTransition(0, 0)
        }
        fab_account.clickWithDebounce {
            fab_menu.close(true)
            startActivity(Intent(this, AccountActivity::class.java))
            overridePendingTransition(0, 0)
        }
        fab_pay_now.clickWithDebounce {
            fab_menu.close(true)
        }
    }

    fun initView() {
        viewModel.showLoading.observe(
            this, PayForFuelActivityLoadingObserver(CustomLoadingDialog(this))
        )
        viewModel.navigateToRewardCenter.observe(this) {
            startActivity(Intent(this, RewardsCenterActivity::class.java))
        }
    }

    private fun registerViewModelEvents() {
        viewModel.validAnnouncement.observe(this) {
            // A new bottom sheet is built and shown for each announcement emitted.
            announcementBSFragment = AnnouncementBottomSheetFragment.newInstance(it)
            announcementBSFragment.show(supportFragmentManager, announcementBSFragment.tag)
        }

        viewModel.siteInfo.observe(this) {
            // Stored first so that callAuthorizePump can later read this station.
            stationInfo = it
            openStationDetails(stationInfo)
        }
        viewModel.siteInfoError.observe(this) {
            openErrorScreen(true)
        }

        // The code from the QR check-in response is passed on to the error fragment.
        viewModel.siteInfoErrorFromQR.observe(this) { code ->
            openErrorScreen(true, code)
        }

        viewModel.siteInfoFromQR.observe(this) {
            // A null emission is ignored, leaving the previous stationInfo and starting nothing.
            it?.run {
                stationInfo = this
                callAuthorizePump()
            }
        }
        viewModel.showInvalidPumpBottomSheet.observe(this, PayForFuelActivityInvalidPumpObserver(this))
        viewModel.openQRCodeScanner.observe(this) {
            callQRScanner()
        }

        viewModel.openAuthorizePump.observe(this) {
            callAuthorizePump()
        }

        viewModel.showAddPaymentMethod.observe(this) {
            showAddPaymentCardBottomSheet()
        }
    }

    fun onAuthorizePumpClick() {
        viewModel.onAuthorizePumpClick()
    }

    fun trackPayForGasPressed() {
        viewModel.trackPayForGasPressed()
    }

    private fun callAuthorizePump() {
        // If no station info has arrived yet, the authorize request does nothing.
        if (::stationInfo.isInitialized) {
            val intent = Intent(this, AuthorizePumpActivity::class.java)
            intent.putExtra(ARG_SITE_CHECKIN, stationInfo)
            intent.putExtra(ARG_PUMP_NUMBER, pumpNumber)
            // The country code extra is added only after a scan has supplied one.
            countryCode?.let {
                intent.putExtra(ARG_COUNTRY_CODE, it)
            }
            startActivity(intent)
        }
    }

    private fun showAddPaymentCardBottomSheet() {
        val title = getString(R.string.no_payment_method_title)
        val description = getString(R.string.no_payment_method_text)
        val positiveButtonText = getString(R.string.add_a_payment_method)
        val bottomSheetFragment = DefaultBottomSheetFragment.newInstance(
            imageRes = R.drawable.ic_error_no_payment,
            title = title,
            description = description,
            primaryButtonText = positiveButtonText,
            negativeButtonText = getString(R.string.cancel),
        )
        bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
        // Only the primary button gets an action, which opens the payment method screen; cancel
        // has no handler here.
        bottomSheetFragment.setPrimaryButtonAction {
            val intent = Intent(this, PaymentMethodActivity::class.java)
            startActivity(intent)
        }
    }

    private fun openStationDetails(stationInfo: StationInfo) {
        // Each emission replaces the container content with a fresh details fragment for the given
        // station.
        pushFragmentRoot(
            androidx.navigation.ui.R.id.container,
            StationDetailsFragment.newInstance(stationInfo)
        )
    }

    /**
     * By default the error screen is a station error with no response code.
     */
    private fun openErrorScreen(isStationError: Boolean = true, errorResponseCode: String? = null) {
        pushFragmentRoot(
            androidx.navigation.ui.R.id.container,
            StationDetailsErrorFragment.newInstance(isStationError, errorResponseCode)
        )
    }

    fun onScanQRCodeClick() {
        viewModel.onOpenQRCodeScannerClick()
    }

    private fun callQRScanner() {
        // Duration tracking starts just before the scanner launches, so the time spent scanning is
        // included.
        mixPanelAnalytics.startSiteCheckInDurationTracking()
        startActivityForResult(
            Intent(this@PayForFuelActivity, ScanQRCodeActivity::class.java),
            QRCODE_REQUEST_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The branches are checked in order, and only the first match runs.
        when {
            // A QR result is used only with RESULT_OK and non-null data. A missing pump number
            // becomes 0, and a missing location id is sent as an empty string rather than null.
            resultCode == RESULT_OK && requestCode == QRCODE_REQUEST_CODE -> {
                data?.let {
                    countryCode = it.getStringExtra(ARG_COUNTRY_CODE)
                    pumpNumber = it.getIntExtra(ARG_PUMP_NUMBER, 0)
                    val locationId = it.getStringExtra(ARG_LOCATION_ID).orEmpty()
                    viewModel.callSiteCheckInFromQRCode(locationId, pumpNumber)
                }
            }
            requestCode == LOCATION_REQUEST_CODE -> {
                // After returning from the location request, GPS and permission are checked again
                // whatever the resultCode.
                checkGPS()
            }
            requestCode == PromotionFragment.APPLY_BUY_REQUEST && resultCode == ApplyBuyWebviewActivity.OK_ERROR_DIALOG_RESULT -> {
                // An error result from the apply-buy web view is shown by the promotion fragment
                // found by its id.
                val promotionFragment = supportFragmentManager
                    .findFragmentById(R.id.promotionFragment) as PromotionFragment
                promotionFragment.showApplicationErrorDialog()
            }
        }
    }

    override fun scrollTo(viewPosition: Int) {
        val scrollView = findViewById<NestedScrollView>(R.id.stationDetailsScrollView)
        val payButton = findViewById<MaterialButton>(R.id.pay_for_fuel_btn)
        // The target is measured from the pay button's bottom edge, not the top of the scroll
        // view. For example, a bottom of 800 and a viewPosition of 120 scroll to y 920, and x is
        // always 0.
        scrollView.scrollTo(0, payButton.bottom + viewPosition)
    }

    override fun onLocationUpdate(location: Location) {
        // A fix with latitude or longitude exactly 0.0 is dropped. For example, lat 0.0 with lng
        // 12.5 never reaches the view model.
        if (location.latitude != 0.0 && location.longitude != 0.0) {
            viewModel.getStationInfo(location)
        }
    }

    companion object {
        /**
         * The two request codes differ (47 and 48), so onActivityResult can tell the scanner
         * result from the location result.
         */
        const val QRCODE_REQUEST_CODE = 47
        const val LOCATION_REQUEST_CODE = 48
        const val ARG_SITE_CHECKIN = "ARG_SITE_CHECKIN"
        /**
         * Equals Activity.RESULT_OK.
         */
        const val ENABLE_GPS_RESULT_CODE = Activity.RESULT_OK
    }
}
