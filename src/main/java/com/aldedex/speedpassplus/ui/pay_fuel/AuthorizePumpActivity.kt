package com.aldedex.speedpassplus.ui.pay_fuel

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.data.remote.model.Pump
import com.aldedex.speedpassplus.data.remote.model.StationInfo
import com.aldedex.speedpassplus.payment_config.googlepay.GooglePayPayment
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.pay_fuel.authorizepump.AuthorizePumpViewModel
import com.aldedex.speedpassplus.ui.pay_fuel.select_pump.SelectPumpFragment
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.PassCodeActivity
import com.aldedex.speedpassplus.util.WLUtilities
import com.aldedex.speedpassplus.util.setVisible
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import javax.inject.Inject

class AuthorizePumpActivity : BaseActivity() {
    /** instance of the class {@link ViewModelFactory} to handle ViewModels in the class **/
    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    /**
     * Identifier which indicates whether to show the dim effect on the screen
     */
    @Volatile
    internal var showDim = false

    /** instance of the ViewModel for the class and its initializing in the onCreate() method **/
    lateinit var viewModel: AuthorizePumpViewModel

    /** request code used when loading the Google Pay payment data **/
    private val requestCodeLoadPaymentData = 49

    /** identifier sent with the intent to launch the passcode screen to verify pass code **/
    private val requestCodePassCodeVerification = 121

    /**
     * standard {@link AppCompatActivity} handler method for the life cycle event onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set before anything the base
        // class does on creation can reach it.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_authorize_pump)

        // setting the title of the screen
        findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.pay_for_fuel)

        // initializing the instance of the ViewModel
        viewModel = ViewModelProvider(this, viewModelFactory)[AuthorizePumpViewModel::class.java]

        // reading the provided argument to connect to a specific pump number in the intent
        val requestedPumpNumber = intent.getIntExtra(ARG_PUMP_NUMBER, 0)
        // A missing or zero pump number falls back to pump 1 for the ViewModel, while
        // requestedPumpNumber keeps the raw value to tell whether a pump was actually asked for.
        var pumpNumber = requestedPumpNumber
        if (pumpNumber == 0) pumpNumber = 1

        // isCAB is true when a country code was sent in the intent
        var isCAB = false
        // Only the presence of the country code extra matters here; its value is never read.
        if (intent.hasExtra(ARG_COUNTRY_CODE)) isCAB = true

        (intent.getParcelableExtra<Parcelable>("ARG_SITE_CHECKIN") as? StationInfo)?.let { stationInfo ->
            viewModel.init(stationInfo, pumpNumber, isCAB)
            // The authorize pump option is shown only when the intent named a nonzero pump; with
            // no StationInfo extra, neither init nor the fragment happens.
            showSelectPumpFragment(
                ArrayList(stationInfo.pumps),
                requestedPumpNumber != 0
            )
        }

        // Observers are registered even when no StationInfo arrived, so viewModel must already be
        // assigned above.
        initObservers()
    }

    /**
     * initializing all the necessary LiveData observers against the data which emitted by the
     * ViewModel
     */
    private fun initObservers() {
        enableCancelActionMenu()

        /** instance of LiveData which emitted everytime when user is asked to verify the passcode
         *  to proceed pump **/
        viewModel.verifyPassCode.observe(this, {
            // Each emission launches a new passcode screen; the result returns through
            // onActivityResult under requestCodePassCodeVerification.
            Intent(this, PassCodeActivity::class.java).also {
                it.putExtra(PassCodeActivity.EXTRA_ACTION, PassCodeActivity.PASSCODE_CHECK)
                startActivityForResult(it, requestCodePassCodeVerification)
            }
        })

        /** instance of LiveData which emitted whenever the pump is to be authorized using
         *  GooglePay **/
        viewModel.authorizePumpWithGooglePay.observe(this, {
            val merchantId = WLUtilities.readAppProperty(this, "merchantId")
            val paymentDataRequest = GooglePayPayment.createPaymentDataRequest(merchantId)
            // The payments client always targets the production wallet environment, whatever the
            // build.
            val task = Wallet.getPaymentsClient(
                this,
                Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build()
            ).loadPaymentData(paymentDataRequest)
            // AutoResolveHelper may show the Google Pay sheet; its outcome is delivered to
            // onActivityResult with requestCodeLoadPaymentData.
            AutoResolveHelper.resolveTask(task, this, requestCodeLoadPaymentData)
        })
    }

    /**
     * animating the dim effect on the screen and disabling the action menu on the top bar
     */
    fun showDimWithAnimation() {
        // The flag is set before the animation starts so that a hideDim during the 600 ms fade
        // makes the update listener force alpha back to 0.
        showDim = true
        disableCancelActionMenu()
        findViewById<View>(R.id.dimEffectView)?.animate()?.apply {
            duration = 600
            alpha(1f)
            setUpdateListener {
                // Without this check, a running fade would keep raising alpha after hideDim had
                // reset it.
                if (!showDim) findViewById<View>(R.id.dimEffectView).alpha = 0f
            }
        }
    }

    /**
     * hiding the dim effect on the screen and also enabling the action menu on the top bar
     */
    private fun hideDim() {
        // Clearing the flag first stops any fade still running from restoring the dim.
        showDim = false
        findViewById<View>(R.id.dimEffectView).alpha = 0f
        enableCancelActionMenu()
    }

    /**
     * enabling the action menu with a appropriate click handler
     */
    private fun enableCancelActionMenu() {
        findViewById<TextView>(R.id.action_text).setVisible(true)
        findViewById<TextView>(R.id.action_text).setOnClickListener { finish() }
        findViewById<TextView>(R.id.action_text).isEnabled = true
        findViewById<TextView>(R.id.action_text).setTextColor(
            ContextCompat.getColor(this, R.color.azure)
        )
    }

    /**
     * disabling the action menu on the top bar
     */
    private fun disableCancelActionMenu() {
        findViewById<TextView>(R.id.action_text).isEnabled = false
    }

    /**
     * proceeding to the select pump UI layer with the provided pump list
     *
     * @param pumpList which has a list of available pumps for the current Site
     * @param showAuthorizePump which indicates whether to show the authorize pump option
     */
    private fun showSelectPumpFragment(pumpList: ArrayList<Pump>, showAuthorizePump: Boolean = false) {
        // The select pump fragment is pushed as the root of the container.
        pushFragmentRoot(R.id.container, SelectPumpFragment.newInstance(pumpList, showAuthorizePump))
    }

    override fun onBackPressed() {
        // The dim is cleared and Cancel re-enabled before the default back handling runs.
        hideDim()
        super.onBackPressed()
    }

    /** handling the onDestroy life cycle by resetting the selected loyalty details and pump **/
    override fun onDestroy() {
        // Selection state is reset on destroy; the pump goes back to the string "0".
        viewModel.selectedLoyaltyDetails = null
        viewModel.selectedPump = 0.toString()
        super.onDestroy()
    }

    /** handles the results of the Google Pay payment data request and of the passcode
     *  verification screen
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == requestCodeLoadPaymentData && resultCode == RESULT_OK -> {
                // A null intent passes null on to the ViewModel instead of payment data.
                viewModel.loadGooglePaymentData(data?.let { PaymentData.getFromIntent(it) })
            }
            // The passcode screen signals success with RESULT_SUCCESS (1) rather than RESULT_OK; any
            // other result leaves the pump not authorized.
            requestCode == requestCodePassCodeVerification && resultCode == PassCodeActivity.RESULT_SUCCESS ->
                viewModel.proceedToPump()
        }
    }
}
