/*
 * Hosts a WebView that shows an application page reached through a POST request, driven by
 * ApplyBuyViewModel. On creation it shows a loading dialog, wipes the WebView's stored state,
 * configures it and asks the view model to start the application. The view model replies through
 * LiveData streams that supply the POST body, show dialogs or close the screen. Each finished page
 * load dismisses the loading dialog and passes the URL back to the view model, which can answer
 * through those same streams. The back key and the close button both open a confirmation sheet
 * before leaving.
 */
package com.aldedex.speedpassplus.ui.promotion.apply_buy

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.ViewModelProvider

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.ui.promotion.apply_buy.take_action.TakeActionActivity
import com.aldedex.speedpassplus.widget.bottomsheet.DefaultBottomSheetFragment

import javax.inject.Inject

import com.aldedex.speedpassplus.util.WLUtilities
import kotlinx.android.synthetic.main.activity_citi_webview.*

class ApplyBuyWebviewActivity : BaseActivity() {

    private lateinit var loadingDialog: CustomLoadingDialog
    @Inject
    override lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: ApplyBuyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_citi_webview)

        viewModel = ViewModelProvider(this, viewModelFactory)[ApplyBuyViewModel::class.java]
        loadingDialog = CustomLoadingDialog(this)
        showLoadingDialog()
        // Clearing runs before any page loads, so the application page never sees cookies, cache
        // or form data from an earlier session.
        resetWebView()
        setupWebView()
        viewModel.applyForSmartCard()

        viewModel.loadWebViewUrl.observe(this) { postData ->
            val url = WLUtilities.readAppProperty(this, "applyBuyApplicationURL")
            // Sends postData as a POST body to the application page, once for every value the
            // LiveData emits.
            citiWebView.postUrl(url, postData)
        }
        viewModel.finishProcess.observe(this) {
            dismissDialogIfShowing()
            finish()
        }
        viewModel.showLoadingDialog.observe(this) {
            showLoadingDialog()
        }
        viewModel.showErrorDialog.observe(this) { responseCode ->
            showErrorDialog(responseCode)
        }
        viewModel.showVaultingErrorDialog.observe(this) {
            // Tells the calling screen that the vaulting error happened, using the code declared
            // in the companion object.
            setResult(OK_ERROR_DIALOG_RESULT)
            finish()
        }
        closeWebView.setOnClickListener { confirmWebviewLeaving() }
    }

    private fun showErrorDialog(responseCode: ResponseCode?) {
        // APPLY_BUY_SUBMITTED also arrives through the error stream, but it counts as success: the
        // next step opens and this screen closes.
        when (responseCode) {
            ResponseCode.APPLY_BUY_SUBMITTED -> {
                startActivity(Intent(this, TakeActionActivity::class.java))
                finish()
            }

            ResponseCode.FORBIDDEN, ResponseCode.NOT_FOUND -> {
                showDefaultBottomSheetFragment(
                    primaryButtonText = getString(R.string.apply_buy_promo_ended_error),
                    onFragmentInitiated = { finish() }
                )
            }

            else -> {
                // A null code falls back to UNKNOW_RESPONSECODE, and its numeric value is passed
                // as text; the generic error finishes the screen.
                showGenericErrors((responseCode ?: ResponseCode.UNKNOW_RESPONSECODE).value.toString(), shouldFinish = true)
            }

        }
    }

    private fun setupWebView() {
        citiWebView.webViewClient = CitiWebViewClient()
        citiWebView.settings.javaScriptEnabled = true
        citiWebView.settings.allowContentAccess = false
        citiWebView.settings.allowFileAccess = false
        // Compatibility mode lets the page load some insecure subresources instead of blocking
        // every one of them.
        citiWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    private fun resetWebView() {
        citiWebView.clearHistory()
        citiWebView.clearCache(true)
        citiWebView.clearFormData()
        // Passing null means no callback is awaited, and flush then writes the cookie store to
        // disk.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    override fun onBackPressed() {
        confirmWebviewLeaving()
    }

    private fun confirmWebviewLeaving() {
        val dialog = DefaultBottomSheetFragment.newInstance(
            primaryButtonText = getString(R.string.no),
            messageTitle = getString(R.string.apply_buy_leaving_webview_title),
            messageBody = getString(R.string.apply_buy_leaving_webview_description),
            secondaryV1ButtonText = getString(R.string.yes)
        )
        // "No" only closes the sheet and keeps the WebView open; "Yes" on the next line finishes
        // the activity.
        dialog.setPrimaryButtonAction { dialog.dismiss() }
        dialog.setSecondaryV1ButtonAction { finish() }
        dialog.show(supportFragmentManager, "leave_apply_buy_webview_dialog")
    }

    private fun dismissDialogIfShowing() {
        // The isShowing check lets page callbacks, errors and finishProcess all call this without
        // a double dismiss.
        if (loadingDialog.isShowing)
            loadingDialog.dismiss()
    }

    private fun showLoadingDialog() {
        if (!loadingDialog.isShowing)
            loadingDialog.show()
    }

    inner class CitiWebViewClient : WebViewClient() {
        // Navigation from the posted page is loaded inside the WebView
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) = false

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        }

        /**
         * This runs for every page the WebView reaches, redirects included, so the view model sees
         * each URL in turn and decides whether the flow has ended.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            dismissDialogIfShowing()
            viewModel.checkURLAndUpdateStatus(url)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // A failed load only removes the spinner; no error dialog is shown, and the user can
            // leave through the close button.
            dismissDialogIfShowing()
        }
    }

    companion object {
        const val OK_ERROR_DIALOG_RESULT = 98333
    }
}
