/*
 * Runs a 3DS step-up page in a WebView and turns the URL the page ends on into a result for the
 * target fragment. newInstance stores the start URL in the arguments. onCreateView logs an
 * analytics request event, shows progress and loads that URL through the presenter's view, which
 * is this fragment. StepUpWebViewClient checks every started, finished and redirected URL for
 * success or failure markers and calls stepUpSuccess or stepUpFailed at most once. Those send the
 * result through getTargetFragment().onActivityResult and pop this fragment, waiting until
 * onResume if it is paused; detaching before any outcome reports RESULT_CANCELED.
 */
package com.sylatix.mp.checkout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sylatix.dxp.logger.LogEvent;
import com.sylatix.mp.checkout.merchant.R;

import java.util.Date;

/**
 * Loads the 3DS step-up url in a web view and reports the outcome
 * to the target fragment.
 */
public final class StepUp3DSFragment extends Fragment implements StepUpView
{

    private static final String TAG = StepUp3DSFragment.class.getName();
    private WebView webView;
    private StepUpPresenter presenter;
    /**
     * Set when a pop is asked for while paused, so that onResume does the pop later instead of
     * touching the back stack while the fragment is paused.
     */
    private boolean popOnResume = false;
    /**
     * True between onPause and onResume; popBackStackOnResume reads it to decide between popping
     * now and deferring.
     */
    private boolean paused;
    /**
     * Set before an outcome is reported; onDetach reads it to skip the cancel result, and
     * handleUrl ignores every URL after it is set.
     */
    private boolean stepUpDone;
    private final LocalizedStrings cardinalSession = LocalizedStrings.getInstance();

    /**
     * The key "KEY_CARDINAL_URL" must match the one getViewModel reads. Results go to
     * getTargetFragment() with getTargetRequestCode(), so the caller must set a target fragment
     * before this fragment is shown.
     */
    static Fragment newInstance(final String cardinalCookieUrl)
    {
        StepUp3DSFragment fragment = new StepUp3DSFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_CARDINAL_URL", cardinalCookieUrl);
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * Example: a success URL arrives while the app is in the background, so paused is true and
     * only popOnResume is set; when the user returns, onResume clears paused and calls this again,
     * which pops and clears the flag.
     */
    private void popBackStackOnResume()
    {
        if(!paused)
        {
            getActivity().getSupportFragmentManager().popBackStack();
            popOnResume = false;
        }
        else
        {
            popOnResume = true;
        }
    }

    @Override
    public StepUpViewModel getViewModel()
    {
        // Builds a new view model on every call from the URL stored by newInstance.
        return new StepUpViewModel(getArguments().getString("KEY_CARDINAL_URL"));
    }

    @Override
    public void hideProgress()
    {
        ProgressDialogFragment.hideProgress();

    }

    @Override
    public void navigateToNext(final StepUpViewModel viewModel)
    {
        webView.loadUrl(viewModel.url);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The presenter takes this fragment as its view, so presenter.view calls made later in
        // this class come back to this same object.
        presenter = new StepUpPresenter(this);
        // Paired with ContentLayoutHolder.lockLayout(false, ...) in onDestroyView.
        new ContentLayoutHolder(getActivity());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_3ds_handling, container, false);

        webView = view.findViewById(R.id.webView_3ds);
        // Outcome detection depends on this client, because only its callbacks call handleUrl.
        webView.setWebViewClient(new StepUpWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setAllowFileAccess(false);

        RemoteApiLogRequest remoteApiLogRequest = new RemoteApiLogRequest.Builder().setTag("Stepup3DS").build();
        // Logs a serviceRequest event tagged "Stepup3DS" with an epoch-millisecond timestamp. It
        // goes through the static AnalyticsLogger.event and details fields, which handleUrl
        // overwrites later.
        AnalyticsLogger.event = new LogEvent();
        AnalyticsLogger.event.setTag(remoteApiLogRequest.getTag());
        AnalyticsLogger.event.setEventName("deviceCall.android.serviceRequest");
        AnalyticsLogger.details = "feature=" + remoteApiLogRequest.getTag();
        AnalyticsLogger.event.setDetails(AnalyticsLogger.details);
        AnalyticsLogger.event.setTimestamp("" + new Date().getTime());
        AnalyticsLogger.log(AnalyticsLogger.event);
        // Progress is shown before the load starts; onPageFinished and each outcome branch hide
        // it.
        presenter.view.showProgress();
        // Same as navigateToNext(getViewModel()): it loads the URL passed to newInstance.
        presenter.view.navigateToNext(presenter.view.getViewModel());
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ContentLayoutHolder.lockLayout(false, getActivity());

    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // No outcome has been reported yet, so loading stops and the target gets RESULT_CANCELED
        // with no data.
        if(!stepUpDone)
        {
            webView.stopLoading();
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        paused = false;
        // Carries out a pop that was deferred while the fragment was paused.
        if(popOnResume)
        {
            popBackStackOnResume();
        }
        // Makes the soft keyboard pan the window rather than resize it while the step-up page is
        // shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        final ActionBar toolbar = activity.getSupportActionBar();
        if(toolbar != null)
        {
            toolbar.setTitle(cardinalSession
                                     .getString(R.string.textTitle_stepUp3DS_actionBar)); // set actionbar title
        }

    }

    /**
     * These StepUpView callbacks do nothing here; only progress, navigation and the two outcome
     * methods have an effect.
     */
    @Override
    public void showAccountLockDialog()
    {

    }

    @Override
    public void showError(@Nullable final String error)
    {

    }

    @Override
    public void showLegalDocVersionFetchError()
    {

    }

    @Override
    public void showNetworkError()
    {

    }

    @Override
    public void showProgress()
    {
        // Shows the shared progress dialog through this fragment's manager; hideProgress closes it
        // through the static ProgressDialogFragment method.
        ProgressDialogFragment.showProgress(getFragmentManager());

    }

    public void showUserIsNotFoundDialog(final String message)
    {

    }

    @Override
    public void showUserWalletSuspended(final String message)
    {

    }

    /**
     * stepUpDone is set first so that onDetach does not send a second, canceled result. The target
     * receives result code 501 with no data, and only while an activity is attached.
     */
    @Override
    public void stepUpFailed()
    {
        stepUpDone = true;
        webView.stopLoading();
        if(getActivity() != null)
        {
            getTargetFragment().onActivityResult(getTargetRequestCode(), 501, null);
            popBackStackOnResume();
        }
    }

    /**
     * Marks the step-up as done, stops loading and asks for the pop, then sends RESULT_OK if an
     * activity is attached. If either ID is non-null, all three values travel as extras. Example:
     * "...?mpstatus=success&transactionId=42" gives transactionId "42", with pairingTransactionId
     * and checkoutResourceUrl null. If both IDs are null, the data is null.
     */
    @Override
    public void stepUpSuccess(final String transactionId, final String checkoutResourceUrl,
                              final String pairingTransactionId)
    {
        stepUpDone = true;
        webView.stopLoading();
        popBackStackOnResume();
        if(getActivity() != null)
        {
            if(transactionId != null || pairingTransactionId != null)
            {
                Intent intent = new Intent(getActivity(), RegisterNewAccountFragment.class);
                intent.putExtra("pairingTransactionId", pairingTransactionId);
                intent.putExtra("transactionId", transactionId);
                intent.putExtra("checkoutResourceUrl", checkoutResourceUrl);
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            }
            else
            {
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
            }
        }

    }

    /**
     * Sends every URL it sees through handleUrl, and loads redirects in this same WebView so that
     * each one is checked again.
     */
    private final class StepUpWebViewClient extends WebViewClient
    {

        /**
         * Matches substrings against the whole URL, checking success before failure, so a URL that
         * carries both markers counts as success. Setting presenter.completed makes the later
         * callbacks for the same URL, such as onPageFinished after onPageStarted, do nothing.
         */
        private void handleUrl(final String url)
        {
            if(!stepUpDone && !presenter.completed)
            {

                if(url.contains("mpstatus=success") || url.contains("success=true"))
                {
                    presenter.view.hideProgress();
                    Uri uri = Uri.parse(url);
                    // The logged status is "mpstatus=success" when that marker is present,
                    // otherwise "success=true".
                    RemoteApiLogRequest remoteApiLogRequest =
                            new RemoteApiLogRequest.Builder().setTag("Stepup3DS").setStepup3dsStatus(
                                    !url.contains("mpstatus=success") ?
                                            "success=true" : "mpstatus=success")
                                    .build();
                    AnalyticsLogger.event = new LogEvent();
                    AnalyticsLogger.event.setTag(remoteApiLogRequest.getTag());
                    AnalyticsLogger.event.setEventName("deviceCall.android.serviceResponse");
                    AnalyticsLogger.details = "3DS_Status=" + remoteApiLogRequest.getStepup3dsStatus();
                    AnalyticsLogger.details = AnalyticsLogger.details + ",feature=" + remoteApiLogRequest.getTag();
                    AnalyticsLogger.event.setDetails(AnalyticsLogger.details);
                    AnalyticsLogger.event.setTimestamp("" + new Date().getTime());
                    AnalyticsLogger.log(AnalyticsLogger.event);
                    // Each query value comes from the final URL; a parameter that is absent is
                    // passed as null.
                    presenter.view.stepUpSuccess(uri.getQueryParameter("transactionId"),
                                                 uri.getQueryParameter("checkoutResourceUrl"),
                                                 uri.getQueryParameter("pairingTransactionId"));
                    presenter.completed = true;
                }
                else if(url.contains("mpstatus=failure") || url.contains("success=false") ||
                        url.contains("/tp/web/null"))
                {
                    presenter.view.hideProgress();

                    // The error description takes the first marker found, in the order
                    // "mpstatus=failure", "success=false", "/tp/web/null". Example: a URL with
                    // only "success=false" logs "success=false".
                    RemoteApiLogRequest remoteApiLogRequest =
                            new RemoteApiLogRequest.Builder().setTag("Stepup3DS").setStepup3dsStatus("mpstatus=failure")
                                    .setErrorDescription(!url.contains("mpstatus=failure") ?
                                            url.contains("success=false") ? "success=false" : "/tp/web/null" :
                                            ("mpstatus=failure")).build();
                    AnalyticsLogger.event = new LogEvent();
                    AnalyticsLogger.event.setTag(remoteApiLogRequest.getTag());
                    AnalyticsLogger.event.setEventName("deviceCall.android.serviceResponse");
                    AnalyticsLogger.details = "3DS_Status=" + remoteApiLogRequest.getStepup3dsStatus();
                    AnalyticsLogger.details = AnalyticsLogger.details + ",errorDescription="
                            + remoteApiLogRequest.getErrorDescription();
                    AnalyticsLogger.details = AnalyticsLogger.details + ",feature=" + remoteApiLogRequest.getTag();
                    AnalyticsLogger.event.setDetails(AnalyticsLogger.details);
                    AnalyticsLogger.event.setTimestamp("" + new Date().getTime());
                    AnalyticsLogger.log(AnalyticsLogger.event);
                    presenter.view.stepUpFailed();
                    presenter.completed = true;
                }

            }
        }

        @Override
        public void onPageFinished(final WebView view, final String url)
        {
            super.onPageFinished(view, url);
            // Hides progress on every finished page, including intermediate ones, before the
            // outcome check.
            hideProgress();
            handleUrl(url);
        }

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon)
        {
            // Checks the URL before super, so an outcome is caught as soon as navigation to it
            // starts.
            handleUrl(url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(final WebView view, final int errorCode, final String description,
                                    final String failingUrl)
        {
            // Load errors are only logged and do not report an outcome.
            Log.e(TAG, "Webview: onReceivedError : " + errorCode + ", " + description);
            super.onReceivedError(view, errorCode, description, failingUrl);

        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(final WebView view, final WebResourceRequest request,
                                    final WebResourceError error)
        {
            Log.e(TAG, "Webview: onReceivedError: " + error.toString() + "\n URL : " + request.getUrl().toString());
            Log.e(TAG, "Webview: onReceivedError Request: " + request.toString());

            super.onReceivedError(view, request, error);

        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedHttpError(final WebView view, final WebResourceRequest request,
                                        final WebResourceResponse errorResponse)
        {
            Log.e(TAG, "Webview: onReceivedHttpError : " + errorResponse.toString() + "\n URL : " + request.getUrl()
                    .toString());
            Log.e(TAG, "Webview: onReceivedHttpError Request: " + request.toString());
            super.onReceivedHttpError(view, request, errorResponse);

        }

        /**
         * Both interceptors defer to WebViewClient and add no handling of their own.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request)
        {
            return super.shouldInterceptRequest(view, request);
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(final WebView view, final String url)
        {
            return super.shouldInterceptRequest(view, url);
        }

        /**
         * Checks the URL, then loads it in the same view and returns true, so the navigation stays
         * in this WebView and reaches onPageStarted and onPageFinished too; the String overload
         * below does the same on older API levels.
         */
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request)
        {
            handleUrl(request.getUrl().toString());
            view.loadUrl(request.getUrl().toString());

            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url)
        {
            handleUrl(url);
            view.loadUrl(url);
            return true;
        }
    }

}
