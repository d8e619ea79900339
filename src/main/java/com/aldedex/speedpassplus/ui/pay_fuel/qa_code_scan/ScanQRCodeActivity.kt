/*
 * Runs a continuous camera QR scan, parses the text after the first "param=" into a location id,
 * pump number and country code, and returns them to the caller as RESULT_OK extras. The result is
 * RESULT_CANCELED when the user cancels or camera permission is refused. Each decoded barcode goes
 * to readQRCodeScanResult, which either finishes through goBackScreen or pauses the scanner and
 * shows an error bottom sheet. The bottomSheetErrorClosed flag is the shared gate:
 * showErrorBottomSheet clears it, so later decodes and the final return are ignored, and
 * resumeScanner sets it again before restarting the camera.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.qa_code_scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.pay_fuel.ARG_COUNTRY_CODE
import com.aldedex.speedpassplus.ui.pay_fuel.ARG_LOCATION_ID
import com.aldedex.speedpassplus.ui.pay_fuel.ARG_PUMP_NUMBER
import com.aldedex.speedpassplus.util.WLUtilities
import com.google.android.material.button.MaterialButton
import com.google.zxing.ResultPoint
import com.google.zxing.integration.android.IntentIntegrator
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import javax.inject.Inject
import timber.log.Timber

class ScanQRCodeActivity : BaseActivity() {

    @Inject override lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var userSpecificPreferences: UserSpecificPreferences
    @Inject lateinit var mixpanelAnalytics: MixPanelAnalytics

    lateinit var qrScan: IntentIntegrator
    lateinit var dbvScanner: DecoratedBarcodeView
    /**
     * True while no error sheet is pending; while false, decoded barcodes are dropped.
     */
    private var bottomSheetErrorClosed: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields, including the overridden
        // viewModelFactory, are already set when BaseActivity's onCreate runs.
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_qrcode)
        mixpanelAnalytics.trackQrReaderOpened()
        qrScan = IntentIntegrator(this).setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
        userSpecificPreferences.payForFuelIsComingFromBackground = false
        dbvScanner = findViewById(R.id.dbv_barcode)

        // The camera is started only after permission is granted; a refusal finishes the activity
        // as canceled.
        checkPermission(Manifest.permission.CAMERA) { granted ->
            if (granted) {
                dbvScanner.resume()
            } else {
                cancelScan()
            }
        }
        dbvScanner.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                if (bottomSheetErrorClosed) {
                    readQRCodeScanResult(result.text)
                }
            }

            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
        })

        findViewById<MaterialButton>(R.id.cancelButton).setOnClickListener {
            cancelScan()
        }
    }

    // Expected payload after "param=": locationId[,pumpNumber or country][,country]
    private fun readQRCodeScanResult(response: String?) {
        // A null or empty decode is ignored and the scanner keeps running.
        if (!response.isNullOrEmpty()) {
            if (response.contains(PARAMS)) {
                // indexOf finds the first "param=", so everything after it, including any later
                // "param=", counts as payload.
                val paramsStartIndex = response.indexOf(PARAMS) + PARAMS.length
                val paramsValues = response.substring(paramsStartIndex)
                // For example "param=1234,5" splits into ["1234", "5"]. split always yields at
                // least one element, so the else branch below handles only four or more values.
                val paramList = paramsValues.split(",").toTypedArray()
                var locationId = ""
                var countryCode = ""
                var pumpNumber = -1
                when (paramList.size) {
                    // "param=1234" gives location "1234", country "us", pump 1; this single value
                    // is not trimmed.
                    1 -> {
                        locationId = paramList[0]
                        countryCode = US
                        pumpNumber = 1
                    }
                    2 -> {
                        locationId = paramList[0].trim()
                        // Compared in lower case, but the trimmed original is stored, so "US" is
                        // returned as "US" while the defaults return "us".
                        if (paramList[1].trim().lowercase() == US) {
                            countryCode = paramList[1].trim()
                            pumpNumber = 1
                        } else if (paramList[1].trim().lowercase() == CA) {
                            showErrorBottomSheet(ResponseCode.UNKNOWN_ERROR_IBM.toString(), locationId)
                            pumpNumber = 1
                        } else {
                            // Any other second value is read as a pump number: "1234,5" returns
                            // pump 5 with country "us".
                            try {
                                pumpNumber = paramList[1].trim().toInt()
                            } catch (nfe: NumberFormatException) {
                                Timber.d("issue in retrieving pump number")
                                pauseScanner()
                                showErrorBottomSheet(ResponseCode.UNKNOWN_ERROR_IBM.toString(), locationId)
                                pumpNumber = 1
                            }
                            countryCode = US
                        }
                    }
                    // "param=1234,5,us" gives location "1234", pump 5, country "us".
                    3 -> {
                        locationId = paramList[0].trim()
                        try {
                            pumpNumber = paramList[1].trim().toInt()
                        } catch (nfe: NumberFormatException) {
                            Timber.d("issue in retrieving pump number")
                            pauseScanner()
                            showErrorBottomSheet(
                                ResponseCode.UNKNOWN_ERROR_IBM.toString(), locationId
                            )
                            pumpNumber = 1
                        }

                        // Any third value other than us leaves countryCode empty, which leads to
                        // the error branch below.
                        if (paramList[2].trim().lowercase() == US) {
                            countryCode = paramList[2].trim()
                        }
                    }
                    else -> {
                        Timber.d("parameters number is not correct")
                        pauseScanner()
                        showErrorBottomSheet(
                            ResponseCode.SPEED_PASS_UNAVAILABLE.toString()
                        )
                        return
                    }
                }
                if (locationId.isNotEmpty() && countryCode.isNotEmpty()) {
                    // Parsing can fill both ids and still have shown an error sheet, as when the
                    // pump number in the two-value case is not numeric; this check stops the
                    // activity from returning a result in that case.
                    if (bottomSheetErrorClosed) {
                        goBackScreen(locationId, countryCode, pumpNumber)
                    }
                } else {
                    Timber.d("locationId or country code are not available")
                    pauseScanner()
                    showErrorBottomSheet(
                        ResponseCode.UNKNOWN_ERROR_IBM.toString(), locationId
                    )
                }
            } else {
                Timber.d("invalid QR url")
                pauseScanner()
                showErrorBottomSheet(ResponseCode.UNKNOWN_ERROR_IBM.toString())
            }
        }
    }

    /**
     * The caller reads these extras under the ARG_ keys; finish() closes the scanner right after
     * the result is set.
     */
    private fun goBackScreen(locationId: String, countryCode: String, pumpNumber: Int) {
        val returnIntent = Intent()
        returnIntent.putExtra(ARG_LOCATION_ID, locationId)
        returnIntent.putExtra(ARG_PUMP_NUMBER, pumpNumber)
        returnIntent.putExtra(ARG_COUNTRY_CODE, countryCode)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    private fun resumeScanner() {
        // Only when dbvScanner.isActivated is false is the gate reopened and the camera resumed.
        // onResume and the error sheet's button both come through here.
        if (!dbvScanner.isActivated) {
            bottomSheetErrorClosed = true
            dbvScanner.resume()
        }
    }

    private fun pauseScanner() {
        dbvScanner.pause()
    }

    override fun onResume() {
        super.onResume()
        resumeScanner()
    }

    override fun onPause() {
        super.onPause()
        pauseScanner()
    }

    fun cancelScan() {
        val returnIntent = Intent()
        setResult(Activity.RESULT_CANCELED, returnIntent)
        finish()
    }

    /**
     * Same result as the cancel button: RESULT_CANCELED with no extras.
     */
    fun cancel() {
        cancelScan()
    }

    companion object {
        /**
         * US and CA are lower case because they are compared against lowercased input.
         */
        private const val PARAMS = "param="
        private const val US = "us"
        private const val CA = "ca"
    }

    /**
     * Clears the gate first so no further decode can return a result while the sheet is up. The
     * check-in duration tracking is finished with the site id when one is known. The error string
     * is mapped back to a ResponseCode: SPEED_PASS_UNAVAILABLE gets a cancelable sheet, and every
     * other code gets the generic QR error with an OK button. Both buttons call resumeScanner.
     */
    private fun showErrorBottomSheet(errorCode: String, siteId: String? = null) {
        bottomSheetErrorClosed = false
        if (siteId != null && siteId.isNotEmpty()) {
            mixpanelAnalytics.finishSiteCheckInDurationTracking(siteId = siteId)
        } else {
            mixpanelAnalytics.finishSiteCheckInDurationTracking()
        }
        when (WLUtilities.getIBMResponseCode(errorCode)) {
            ResponseCode.SPEED_PASS_UNAVAILABLE -> showDefaultBottomSheetFragment(
                image = R.drawable.ic_error_exclamation,
                title = getString(R.string.error_1005_title),
                fullContentString = getString(R.string.error_1005_message),
                buttonAction = { resumeScanner() },
                cancelable = true
            )
            else -> showDefaultBottomSheetFragment(
                title = getString(R.string.qr_code_error_title),
                fullContentString = getString(R.string.qr_code_error_description),
                mainButtonText = getString(R.string.ok),
                buttonAction = { resumeScanner() }
            )
        }
    }
}
