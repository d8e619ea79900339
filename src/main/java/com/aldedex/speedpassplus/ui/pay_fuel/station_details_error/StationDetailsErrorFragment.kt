/*
 * Shows one of two error screens in the pay-for-fuel flow: a station-not-found screen that invites
 * a QR scan, or a GPS-off screen with a button to turn location on. newInstance stores the variant
 * flag and an optional response-code string in the arguments bundle. onViewCreated reads them
 * back, sets each view's text and visibility, and wires the buttons to the host
 * PayForFuelActivity. When the station variant carries a response code, showStationError maps it
 * to a bottom sheet or falls back to the activity's generic error handling. The host must be a
 * PayForFuelActivity, because both button handlers cast baseActivity to it.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.station_details_error

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelActivity
import com.aldedex.speedpassplus.util.GpsUtils
import com.aldedex.speedpassplus.util.WLUtilities
import com.aldedex.speedpassplus.util.setVisible
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

/**
 * Bundle key for the variant flag: true selects the station-not-found screen, false the GPS-off
 * screen.
 */
private const val ARG_STATION_NOT_FOUND: String = "ARG_STATION_NOT_FOUND"

/**
 * Bundle key for the raw response-code string, which is read back only in the station-not-found
 * variant.
 */
private const val ARG_RESPONSE_CODE_ERROR: String = "ARG_RESPONSE_CODE_ERROR"

/**
 * The screen's content comes entirely from its arguments, so create it through newInstance rather
 * than the bare constructor.
 */
class StationDetailsErrorFragment : BaseFragment() {

    /**
     * Filled by getPresentationComponent().inject in onViewCreated, so reading it earlier throws
     * an uninitialized lateinit error. Only the GPS button handler reads it, and that handler runs
     * after injection.
     */
    @Inject
    lateinit var userSpecificPreferences: UserSpecificPreferences

    companion object {

        /**
         * Both parameters have defaults, so newInstance() with no arguments gives the
         * station-not-found screen with no bottom sheet. A null errorResponseCode is stored as a
         * null string, and showStationError is then skipped.
         */
        fun newInstance(isStationError: Boolean = true, errorResponseCode: String? = null): StationDetailsErrorFragment {
            val frag = StationDetailsErrorFragment()
            val arguments = Bundle()
            arguments.putBoolean(ARG_STATION_NOT_FOUND, isStationError)
            arguments.putString(ARG_RESPONSE_CODE_ERROR, errorResponseCode)
            frag.arguments = arguments
            return frag
        }
    }

    /**
     * Layout resource for this screen; every view id looked up in onViewCreated must exist in it.
     */
    override fun getViewId(): Int {
        return R.layout.fragment_station_details_error
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs here, before any listener is set, so userSpecificPreferences is ready by
        // the time the GPS button can be tapped.
        getPresentationComponent().inject(this)

        // arguments!! throws if the fragment was built without an arguments bundle. The fallback
        // true applies only when the key itself is missing from the bundle.
        val isStationNotFound = arguments!!.getBoolean(ARG_STATION_NOT_FOUND, true) // Station not found is the default
        val errorResponseCode = arguments!!.getString(ARG_RESPONSE_CODE_ERROR, null)

        // The two branches mirror each other: each sets the message text and shows exactly one of
        // the QR invitation and the GPS button, so the layout's default visibility never decides
        // what appears.
        if (isStationNotFound) { // Station Not found variant
            requireView().findViewById<AppCompatTextView>(R.id.station_error)
                .text = getString(R.string.station_finder_error)
            requireView().findViewById<TextView>(R.id.click_qr_invitation)
                .setVisible(true)
            requireView().findViewById<TextView>(R.id.enableGpsButton)
                .setVisible(false)

            // The bottom sheet appears only when a code was passed; without one, the screen shows
            // just the static station message.
            errorResponseCode?.let { showStationError(it) }
        } else { // GPS OFF Variant
            requireView().findViewById<AppCompatTextView>(R.id.station_error)
                .text = getString(R.string.station_gps_error)
            requireView().findViewById<TextView>(R.id.click_qr_invitation)
                .setVisible(false)
            requireView().findViewById<TextView>(R.id.enableGpsButton)
                .setVisible(true)

            // The listener is set only in the GPS-off variant. In the other variant the button is
            // hidden and has no handler.
            requireView().findViewById<TextView>(R.id.enableGpsButton).setOnClickListener {
                // The flag is cleared before the permission request starts, so it stays reset even
                // if permission or GPS enabling is then refused.
                userSpecificPreferences.setPayForFuelIsComingFromBackground(false)

                // The steps run in order: location permission, then the request to turn GPS on,
                // then the activity re-checks GPS. A false result at either step ends the chain
                // silently and leaves this screen showing.
                checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) { success ->
                    if (success) {
                        GpsUtils(baseActivity).turnGPSOn {
                            if (it) {
                                (baseActivity as PayForFuelActivity).checkGPS()
                            }
                        }
                    }
                }
            }
        }

        // The scan button is wired in both variants, so the QR path stays open whether the station
        // was not found or GPS is off.
        requireView().findViewById<MaterialButton>(R.id.scanQrButton)
            .setOnClickListener {
                (baseActivity as PayForFuelActivity).onScanQRCodeClick()
            }
    }

    /**
     * Maps a server response code to a bottom sheet. A null from getIBMResponseCode reaches the
     * elvis below and calls showGenericErrors with the original string; the else branch yields
     * null so that codes with no case here can reach the same fallback. For example, a string that
     * maps to ResponseCode.SERVER_ERROR shows the error_9001 sheet, while a string
     * getIBMResponseCode cannot map goes to the generic handler.
     */
    private fun showStationError(responseCode: String) {
        WLUtilities.getIBMResponseCode(responseCode)?.let {
            when (it) {
                ResponseCode.NOT_FOUND ->
                    baseActivity.showDefaultBottomSheetFragment(
                        titleText = getString(R.string.error_404_title),
                        descriptionText = getString(R.string.error_404_message),
                    )
                ResponseCode.INTERNAL_SERVER_ERROR ->
                    baseActivity.showDefaultBottomSheetFragment(
                        titleText = getString(R.string.error_500_title),
                        descriptionText = getString(R.string.error_500_message),
                    )
                ResponseCode.BAD_GATEWAY ->
                    baseActivity.showDefaultBottomSheetFragment(
                        titleText = getString(R.string.error_502_title),
                        descriptionText = getString(R.string.error_502_message)
                    )
                // Sheets that pass shouldDismissOnPrimaryAction = true close on their primary
                // button; branches that omit it get the default of showDefaultBottomSheetFragment.
                ResponseCode.SPEED_PASS_UNAVAILABLE ->
                    baseActivity.showDefaultBottomSheetFragment(
                        iconResourceId = R.drawable.ic_error_exclamation,
                        titleText = getString(R.string.error_1005_title),
                        descriptionText = getString(R.string.error_1005_message),
                        shouldDismissOnPrimaryAction = true
                    )
                // Each matching _IBM and _FDC pair shares one branch, so both constants for the
                // same condition show an identical sheet.
                ResponseCode.DISPENSER_ALREADY_FUELING_IBM,
                ResponseCode.DISPENSER_ALREADY_FUELING_FDC ->
                    baseActivity.showDefaultBottomSheetFragment(
                        titleText = getString(R.string.error_1011_title),
                        descriptionText = getString(R.string.error_1011_message)
                    )
                // This sheet passes an icon and a title but no description text.
                ResponseCode.CANCELLATION_IN_PROCESS_IBM,
                ResponseCode.CANCELLATION_IN_PROCESS_FDC ->
                    baseActivity.showDefaultBottomSheetFragment(
                        iconResourceId = R.drawable.ic_error_exclamation,
                        titleText = getString(R.string.error_1012_title)
                    )
                // Only a title and the dismiss flag are passed here, so the icon and description
                // take their defaults.
                ResponseCode.TRANSACTION_ALREADY_CANCELLED_IBM,
                ResponseCode.TRANSACTION_ALREADY_CANCELLED_FDC ->
                    baseActivity.showDefaultBottomSheetFragment(
                        titleText = getString(R.string.error_1013_title),
                        shouldDismissOnPrimaryAction = true
                    )
                // Several branches from here on reuse the we_apologize title with the exclamation
                // icon and differ only in their description resource.
                ResponseCode.AUTHORIZATION_FAILED_IBM,
                ResponseCode.AUTHORIZATION_FAILED_FDC->
                    baseActivity.showDefaultBottomSheetFragment(
                        iconResourceId = R.drawable.ic_error_exclamation,
                        titleText = getString(R.string.we_apologize),
                        descriptionText = getString(R.string.error_1020_message),
                        shouldDismissOnPrimaryAction = true
                    )

                ResponseCode.UNABLE_TRANSACTION_IN_PUMP_IBM,
                ResponseCode.UNABLE_TRANSACTION_IN_PUMP_FDC ->
                    baseActivity.showDefaultBottomSheetFragment(
                        iconResourceId = R.drawable.ic_error_exclamation,
                        titleText = getString(R.string.we_apologize),
                        descriptionText = getString(R.string.error_1021_message),
                        shouldDismissOnPrimaryAction = true
                    )
                ResponseCode.INVALID_PUMP_NUMBER_IBM,
                ResponseCode.INVALID_PUMP_NUMBER_FDC ->
                    baseActivity.showDefaultBottomSheetFragment(
                        iconResourceId = R.drawable.ic_error_exclamation,
                        titleText = getString(R.string.we_apologize),
                        descriptionText = getString(R.string.error_1022_message),
                        shouldDismissOnPrimaryAction = true
                    )
                ResponseCode.LOYALTY_ALREADY_PRESENTED_IBM,
                ResponseCode.LOYALTY_ALREADY_PRESENTED_FDC ->
                    baseActivity.showDefaultBottomSheetFragment(
                        iconResourceId = R.drawable.ic_error_exclamation,
                        titleText = getString(R.string.pump_not_available),
                        descriptionText = getString(R.string.error_1027_message),
                        shouldDismissOnPrimaryAction = true
                    )
                ResponseCode.ONLY_ONE_TRANSACTION_ALLOWED_TIMEFRAME_IBM,
                ResponseCode.ONLY_ONE_TRANSACTION_ALLOWED_TIMEFRAME_FDC ->
                    baseActivity.showDefaultBottomSheetFragment(
                        iconResourceId = R.drawable.ic_error_exclamation,
                        titleText = getString(R.string.we_apologize),
                        descriptionText = getString(R.string.error_1034_message),
                        shouldDismissOnPrimaryAction = true
                    )
                ResponseCode.TRANSACTION_LIMIT_REACHED_IBM,
                ResponseCode.TRANSACTION_LIMIT_REACHED_FDC ->
                    baseActivity.showDefaultBottomSheetFragment(
                        iconResourceId = R.drawable.ic_error_exclamation,
                        titleText = getString(R.string.we_apologize),
                        descriptionText = getString(R.string.error_1035_message),
                        shouldDismissOnPrimaryAction = true
                    )
                ResponseCode.PAYMENT_DETAILS_MISMATCH_IBM,
                ResponseCode.PAYMENT_DETAILS_MISMATCH_FDC ->
                    baseActivity.showDefaultBottomSheetFragment(
                        iconResourceId = R.drawable.ic_error_exclamation,
                        titleText = getString(R.string.we_apologize),
                        descriptionText = getString(R.string.error_1036_message),
                        shouldDismissOnPrimaryAction = true
                    )
                ResponseCode.MOBILE_PAY_UNAVAILABLE_IBM,
                ResponseCode.MOBILE_PAY_UNAVAILABLE_FDC ->
                    baseActivity.showDefaultBottomSheetFragment(
                        titleText = getString(R.string.title_error_working_on_it),
                        descriptionText = getString(R.string.error_1038_message)
                    )
                ResponseCode.BLOCKED_IBM,
                ResponseCode.BLOCKED_FDC ->
                    baseActivity.showDefaultBottomSheetFragment(
                        iconResourceId = R.drawable.ic_error_exclamation,
                        titleText = getString(R.string.account_issue),
                        descriptionText = getString(R.string.error_1039_message)
                    )

                ResponseCode.SITE_NOT_FOUND_IBM,
                ResponseCode.SITE_NOT_FOUND_FDC ->
                    baseActivity.showDefaultBottomSheetFragment(
                        titleText = getString(R.string.title_error_working_on_it),
                        descriptionText = getString(R.string.error_2104_message)
                    )
                ResponseCode.NO_AUTHORIZATION_IN_PROGRESS_IBM,
                ResponseCode.NO_AUTHORIZATION_IN_PROGRESS_FDC ->
                    baseActivity.showDefaultBottomSheetFragment(
                        iconResourceId = R.drawable.ic_error_exclamation,
                        titleText = getString(R.string.error_2301_title),
                        descriptionText = getString(R.string.error_2301_message),
                        shouldDismissOnPrimaryAction = true
                    )
                // Six constants, forming three _IBM/_FDC pairs, share one sheet with the
                // no-payment icon and the error_2103 strings.
                ResponseCode.AUTHORIZATION_NOT_FOUND_IBM,
                ResponseCode.AUTHORIZATION_NOT_FOUND_FDC,
                ResponseCode.AUTHORIZATION_CANCEL_NOT_PROCESSED_IBM,
                ResponseCode.AUTHORIZATION_CANCEL_NOT_PROCESSED_FDC,
                ResponseCode.SITE_UNAVAILABLE_IBM,
                ResponseCode.SITE_UNAVAILABLE_FDC ->
                    baseActivity.showDefaultBottomSheetFragment(
                        iconResourceId = R.drawable.ic_error_no_payment,
                        titleText = getString(R.string.error_2103_title),
                        descriptionText = getString(R.string.error_2103_message)
                    )
                ResponseCode.SERVER_ERROR ->
                    baseActivity.showDefaultBottomSheetFragment(
                        titleText = getString(R.string.error_9001_title),
                        descriptionText = getString(R.string.error_9001_message)
                    )
                // ERROR_PAYMENT_SERVICE has no paired constant but shows the same sheet as both
                // UNABLE_PROCESS codes.
                ResponseCode.UNABLE_PROCESS_FDC,
                ResponseCode.UNABLE_PROCESS_IBM,
                ResponseCode.ERROR_PAYMENT_SERVICE ->
                    baseActivity.showDefaultBottomSheetFragment(
                        titleText = getString(R.string.error_title_9000),
                        descriptionText = getString(R.string.error_9000_message)
                    )
                // Unmapped codes fall through to the generic error handling
                else -> null
            }
        } ?: baseActivity.showGenericErrors(responseCode = responseCode)
    }
}
