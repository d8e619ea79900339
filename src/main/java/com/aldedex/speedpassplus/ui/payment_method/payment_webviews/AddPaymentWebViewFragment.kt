/*
 * Runs a hosted payment page in a WebView and reads the result out of the page's HTML.
 * onViewCreated initialises the view model with the optional card, sets the title for a
 * checking-account check or a new method, and on first creation calls addPayment; the view model
 * answers through postUrl with the URL and the form to post. After every load, a script hands the
 * page's HTML to HtmlReader, which passes it to the view model on the main thread. The view
 * model's LiveData then ends the flow with a result, an error sheet or a plain close. The view
 * model's showLoading is the one switch for the loading dialog.
 */
package com.aldedex.speedpassplus.ui.payment_method.payment_webviews

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.ui.account.edit_payment_method.verify_checking_account.VerifyACHActivity
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodActivity
import com.aldedex.speedpassplus.util.setVisible
import javax.inject.Inject

/**
 * Bundle key of the checking account to verify; absent when a new payment method is added.
 */
private const val ARG_PAYMENT_CARD: String = "ARG_PAYMENT_CARD"

/**
 * Name under which the page's HTML reaches the app from JavaScript.
 */
private const val HTML_READER = "HtmlReader"

/**
 * Reads the whole page and hands it to the named reader method.
 */
private fun readPageScript(method: String) =
    "javascript:window.$HTML_READER.$method('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');"

/**
 * Hosted payment page: asks the backend for a session (addPayment), posts the session form to
 * the card-registration page, or to the account-verification page for a checking account, and
 * reads each loaded page for SUCCESS / FAILURE. Hosted by PaymentMethodActivity and
 * VerifyACHActivity.
 */
class AddPaymentWebViewFragment : BaseFragment() {

    /**
     * Both injected fields are set in onCreate, before onViewCreated and the observers first use
     * them.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var mixpanel: MixPanelAnalytics

    /**
     * Assigned in onViewCreated; the HtmlReader callbacks also use it, on the main thread and only
     * while the fragment is added.
     */
    internal lateinit var viewModel: AddPaymentWebViewViewModel
    private lateinit var webView: WebView
    private lateinit var loadingDialog: CustomLoadingDialog

    companion object {
        /**
         * A null card is still put under the key and reads back as null in onViewCreated.
         */
        fun newInstance(card: PaymentCard? = null): AddPaymentWebViewFragment {
            val fragment = AddPaymentWebViewFragment()
            val arguments = Bundle()
            arguments.putParcelable(ARG_PAYMENT_CARD, card)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun getViewId(): Int {
        return R.layout.add_payment_webview_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before any view callback, so the injected fields are ready
        // when the view is built.
        getPresentationComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? PaymentMethodActivity)?.showSecondaryToolbar(false)
        viewModel = ViewModelProvider(this, viewModelFactory).get(AddPaymentWebViewViewModel::class.java)
        val card = arguments?.getParcelable<PaymentCard>(ARG_PAYMENT_CARD)
        // init runs before isACH is read for the title, and before addPayment.
        viewModel.init(card)

        loadingDialog = CustomLoadingDialog(requireContext())
        webView = view.findViewById(R.id.addPaymentWebView)
        view.findViewById<TextView>(R.id.textTitle).text =
            getString(if (viewModel.isACH()) R.string.verify_checking else R.string.add_a_payment_method)
        view.findViewById<ImageButton>(R.id.close).setOnClickListener {
            // The close decision depends on what the page shows, so the page is read first.
            webView.loadUrl(readPageScript("onClosePage"))
        }

        // The reader, client and settings are in place before observing, because LiveData hands a
        // retained view model's latest postUrl to a new observer at once.
        initWebView()
        initObservers()

        // Only the first creation asks for a session; a recreated view keeps the page state.
        if (savedInstanceState == null) {
            viewModel.addPayment()
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initWebView() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Every page loaded in this view can call HtmlReader under that name; readPageScript
        // relies on it for both onPageLoaded and onClosePage.
        webView.addJavascriptInterface(HtmlReader(), HTML_READER)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Set through the view model's LiveData rather than on the dialog, so the
                // showLoading observer stays the only place the dialog changes.
                viewModel.showLoading.value = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Nothing here sets showLoading back to false; once the script delivers the HTML,
                // hiding the dialog is up to the view model.
                view?.loadUrl(readPageScript("onPageLoaded"))
            }
        }
    }

    private fun initObservers() {
        viewModel.showLoading.observe(viewLifecycleOwner, Observer { show ->
            if (show == true) loadingDialog.show() else loadingDialog.dismiss()
        })

        // The pair gives the URL and the form as text; toByteArray encodes it as UTF-8 for the
        // POST body, and the view is made visible first.
        viewModel.postUrl.observe(viewLifecycleOwner, Observer { (url, postData) ->
            webView.setVisible(true)
            webView.postUrl(url, postData.toByteArray())
        })

        // No result callback, so the script's return value is dropped.
        viewModel.postJavascript.observe(viewLifecycleOwner, Observer { script ->
            webView.evaluateJavascript(script, null)
        })

        viewModel.showWebView.observe(viewLifecycleOwner, Observer { show ->
            webView.setVisible(show == true)
        })

        // The failure is reported to the view model first; the code is a backend code, FAILURE or
        // null, as sorted by showError.
        viewModel.errorResponse.observe(viewLifecycleOwner, Observer { code ->
            viewModel.addPaymentTypeFailure()
            showError(code)
        })

        viewModel.refreshPaymentScreen.observe(viewLifecycleOwner, Observer { card ->
            // A null card means the list did not grow: nothing was added, the screen just closes.
            card?.let {
                viewModel.addPaymentTypeSuccess()
                // A card with no type is tracked under an empty string.
                mixpanel.trackPaymentMethodAdded(paymentType = it.cardType ?: "")
                // RESULT_OK is set only when a card came back; a null card finishes with the
                // activity's default result, RESULT_CANCELED unless it is set elsewhere.
                baseActivity.setResult(Activity.RESULT_OK)
            }
            baseActivity.finish()
        })

        // Only true acts: a VerifyACHActivity host is told verification completed, and any other
        // host is finished.
        viewModel.closeAfterACHVerification.observe(viewLifecycleOwner, Observer { close ->
            if (close == true) {
                val host = activity
                if (host is VerifyACHActivity) host.onVerificationCompleted() else baseActivity.finish()
            }
        })

        // Any emission goes back through the host, as the system Back key would.
        viewModel.closeScreen.observe(viewLifecycleOwner, Observer {
            baseActivity.onBackPressed()
        })
    }

    /**
     * A FAILURE page or a missing code gets the generic sheet; a backend code goes through the
     * host's onboarding error mapping when there is one.
     */
    private fun showError(responseCode: String?) {
        val host = activity
        // For example, a backend code on a PaymentMethodActivity host goes to
        // showOnBoardingAlertError, while the same code inside VerifyACHActivity gets the generic
        // sheet.
        if (responseCode != null && responseCode != "FAILURE" && host is PaymentMethodActivity) {
            host.showOnBoardingAlertError(responseCode)
        } else {
            // Its button goes back through the host instead of finishing it.
            baseActivity.showDefaultBottomSheetFragment(
                imageResource = R.drawable.ic_error_exclamation,
                title = getString(R.string.payment_error_title),
                message = getString(R.string.generic_error_message),
                primaryButtonAction = { baseActivity.onBackPressed() }
            )
        }
    }

    /**
     * Receives page HTML from the WebView's JavaScript thread and moves it to the main thread.
     */
    inner class HtmlReader {
        @JavascriptInterface
        fun onPageLoaded(html: String) {
            // activity is null after detach, and isAdded is checked again inside because the
            // fragment can be removed before the posted block runs; in both cases the HTML is
            // dropped.
            activity?.runOnUiThread {
                if (isAdded) viewModel.onWebViewResponse(html)
            }
        }

        @JavascriptInterface
        fun onClosePage(html: String) {
            // Same guards as onPageLoaded; the view model decides from the current page's HTML how
            // closing proceeds.
            activity?.runOnUiThread {
                if (isAdded) viewModel.handleClosingEvent(html)
            }
        }
    }
}
