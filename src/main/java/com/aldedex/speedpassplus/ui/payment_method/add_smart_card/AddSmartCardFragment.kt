/*
 * Runs the smart card application inside a WebView. On the first creation it shows the progress
 * bar and asks ApplyBuyViewModel to start an application; the view model answers with form data
 * that is posted to APPLICATION_URL. Each finished page URL goes back to the view model, whose
 * LiveData then picks the outcome: close the activity, continue on the take-action screen, or show
 * a promotion-ended, generic or vaulting error. Page events and the view model's loading flag both
 * drive the progress bar, so whichever fires last decides it.
 */
package com.aldedex.speedpassplus.ui.payment_method.add_smart_card

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodActivity
import com.aldedex.speedpassplus.ui.promotion.apply_buy.ApplyBuyViewModel
import com.aldedex.speedpassplus.ui.promotion.apply_buy.take_action.TakeActionActivity
import com.aldedex.speedpassplus.util.setVisible
import com.aldedex.speedpassplus.widget.bottomsheet.DefaultBottomSheetFragment

/**
 * Card issuer's application page for the smart (fuel) card, opened from the payment-method
 * screen. The application session comes from the backend through ApplyBuyViewModel, which also
 * reads the issuer's redirects for the decision and vaults an approved card.
 */
class AddSmartCardFragment : BaseFragment() {

    /**
     * All three are assigned in onViewCreated; the observers and SmartCardWebViewClient read them,
     * so neither may run earlier.
     */
    private lateinit var viewModel: ApplyBuyViewModel
    private lateinit var webView: WebView
    private lateinit var loadingView: ProgressBar

    companion object {
        /**
         * Issuer page the application form is posted to.
         */
        private const val APPLICATION_URL =
            "https://citiretailservices.citibankonline.com/CRS/acq/launch/index.action?app=EFX&siteId=PLOC_PELSANIA&sc=06007"

        fun newInstance(): AddSmartCardFragment {
            return AddSmartCardFragment()
        }
    }

    override fun getViewId(): Int {
        return R.layout.add_smart_card_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host must be a PaymentMethodActivity, since the cast below throws for any other
        // host.
        super.onViewCreated(view, savedInstanceState)
        (baseActivity as PaymentMethodActivity).showSecondaryToolbar(false)
        // The host activity is injected, so its factory serves this screen's view model.
        viewModel = ViewModelProvider(this, baseActivity.viewModelFactory)[ApplyBuyViewModel::class.java]

        webView = view.findViewById(R.id.smart_card_webview)
        loadingView = view.findViewById(R.id.smartCardLoading)
        view.findViewById<TextView>(R.id.textTitle).text = getString(R.string.smart_card_sign_up)
        view.findViewById<ImageButton>(R.id.close).setOnClickListener { confirmLeaving() }

        // Order matters: history, cache and cookies are cleared and the client and settings
        // applied before observing, because LiveData hands a retained view model's latest post
        // data to a new observer at once.
        resetWebView()
        setupWebView()
        initObservers()

        // On recreation no new application starts; the observers above instead receive the view
        // model's latest values again, including any pending post data.
        if (savedInstanceState == null) {
            showLoading(true)
            viewModel.applyForSmartCard()
        }
    }

    private fun initObservers() {
        // A null value posts nothing; otherwise the byte array is sent as the body of a POST to
        // the issuer page.
        viewModel.loadWebViewUrl.observe(viewLifecycleOwner, Observer { postData ->
            postData?.let { webView.postUrl(APPLICATION_URL, it) }
        })
        // A null flag counts as false and hides the bar.
        viewModel.showLoadingDialog.observe(viewLifecycleOwner, Observer { show ->
            showLoading(show == true)
        })
        // Any emission, whatever its value, hides the bar and finishes the host activity.
        viewModel.finishProcess.observe(viewLifecycleOwner, Observer {
            showLoading(false)
            baseActivity.finish()
        })
        // The bar is hidden first so it does not stay over an error sheet or the next screen.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, Observer { responseCode ->
            showLoading(false)
            showError(responseCode)
        })
        // Its primary button finishes the host activity; the loading bar is left as it is.
        viewModel.showVaultingErrorDialog.observe(viewLifecycleOwner, Observer {
            baseActivity.showDefaultBottomSheetFragment(
                imageResource = R.drawable.ic_error_exclamation,
                title = getString(R.string.smart_card_onboarding_error_title),
                message = getString(R.string.smart_card_onboarding_error_message),
                primaryButtonAction = { baseActivity.finish() }
            )
        })
    }

    /**
     * For example, APPLY_BUY_SUBMITTED opens TakeActionActivity and finishes this one, FORBIDDEN
     * and NOT_FOUND show the promotion-ended sheet, and any other code, null included, goes to
     * showGenericErrors with its numeric value.
     */
    private fun showError(responseCode: ResponseCode?) {
        when (responseCode) {
            // An application already submitted continues on the take-action screen.
            ResponseCode.APPLY_BUY_SUBMITTED -> {
                startActivity(Intent(requireContext(), TakeActionActivity::class.java))
                baseActivity.finish()
            }
            // This sheet has no custom title or message, and its onFragmentInitiated callback
            // calls onBackPressed on the host.
            ResponseCode.FORBIDDEN, ResponseCode.NOT_FOUND -> {
                baseActivity.showDefaultBottomSheetFragment(
                    primaryButtonText = getString(R.string.apply_buy_promo_ended_error),
                    onFragmentInitiated = { baseActivity.onBackPressed() }
                )
            }
            else -> {
                // A null code becomes UNKNOW_RESPONSECODE, so showGenericErrors always gets a
                // numeric string.
                val code = (responseCode ?: ResponseCode.UNKNOW_RESPONSECODE).value.toString()
                baseActivity.showGenericErrors(code)
            }
        }
    }

    /**
     * JavaScript is on for the issuer's form, content and file access are off, and compatibility
     * mode lets the WebView load some insecure subresources on a secure page.
     */
    private fun setupWebView() {
        webView.webViewClient = SmartCardWebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.settings.allowContentAccess = false
        webView.settings.allowFileAccess = false
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    private fun resetWebView() {
        // Nothing from an earlier application (cookies, cache, form data, history) is sent again.
        webView.clearHistory()
        webView.clearCache(true)
        webView.clearFormData()
        // removeAllCookies runs asynchronously with no callback; flush then writes the cookie
        // store to persistent storage.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    /**
     * The primary button is No and only closes the sheet; the secondary button is Yes and goes
     * back through the host.
     */
    private fun confirmLeaving() {
        val dialog = DefaultBottomSheetFragment.newInstance(
            primaryButtonText = getString(R.string.no),
            messageTitle = getString(R.string.apply_buy_leaving_webview_title),
            messageBody = getString(R.string.apply_buy_leaving_webview_description),
            secondaryV1ButtonText = getString(R.string.yes)
        )
        dialog.setPrimaryButtonAction { dialog.dismiss() }
        dialog.setSecondaryV1ButtonAction { baseActivity.onBackPressed() }
        dialog.show(childFragmentManager, "leave_smart_card_dialog")
    }

    private fun showLoading(show: Boolean) {
        loadingView.setVisible(show)
    }

    /**
     * Page events drive the progress bar, and only finished loads are checked for the issuer's
     * decision.
     */
    inner class SmartCardWebViewClient : WebViewClient() {
        // The application stays on the issuer's pages inside this view.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) = false

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            showLoading(true)
        }

        /**
         * Every finished URL is sent, intermediate issuer pages included; a null URL is passed on
         * as null.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            showLoading(false)
            viewModel.checkURLAndUpdateStatus(url)
        }

        /**
         * Any failed request, even one for a page resource, only hides the bar; no error sheet is
         * shown from here.
         */
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            showLoading(false)
        }
    }
}
