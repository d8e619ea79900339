package com.pelsania.speedpassplus.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.applyAndBuy.SmartCard;
import com.pelsania.speedpassplus.lib.applyAndBuy.ApplyCardResponse;
import com.pelsania.speedpassplus.lib.applyAndBuy.SmartCardImplementation;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.PropertyReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fuel-card (smart card) application: starts or resumes the user's application (applySmartCard), then posts it to
 * the bank's application pages (applyBuyApplicationURL in app.properties); reaching the return page ends the screen
 * with RESULT_OK so the caller refreshes the application status.
 */
public class CitiWebView extends SppBaseActivity {

    private WebView mWebView;
    private String mReturnPage;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (mReturnPage != null && url.startsWith(mReturnPage)) {
                    setResult(RESULT_OK);
                    finish();
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Spinner.dismissSpinner();
            }
        });
        setContentView(mWebView);
        apply();
    }

    private void apply() {
        JSONObject params = new JSONObject();
        try {
            params.put("sessionToken", TransactionSession.sessionToken);
            params.put("dataCenter", TransactionSession.dataCenter);
            params.put("language_locale", getString(R.string.language));
            params.put("residency", getString(R.string.residency));
        } catch (JSONException e) {
            LogUtility.error(getTag(), e);
        }
        Spinner.showSpinner(this);
        new SmartCardImplementation().applySmartCard(RequestType.APPLY_SMART_CARD, params, this, new ApplyCardResponse() {
            @Override
            public void onSuccess(SmartCard smartCard) {
                runOnUiThread(() -> {
                    mReturnPage = smartCard.getReturnPage();
                    TransactionSession.auid = smartCard.getAuid();
                    if (mReturnPage != null) {
                        mWebView.postUrl(new PropertyReader(CitiWebView.this).getAppProperties("applyBuyApplicationURL"),
                                ("CUST_SESSION_ID=" + smartCard.getAuid() + "&MERCHANT_PROCESS_TYPE=O&MERCHANT_USER_TYPE=S"
                                        + "&Env=" + smartCard.getEnviroment() + "&returnpage=" + mReturnPage).getBytes());
                    } else {
                        Spinner.dismissSpinner();
                    }
                });
            }

            @Override
            public void onFailure(String code) {
                runOnUiThread(() -> {
                    Spinner.dismissSpinner();
                    DialogUtility.showAlertDialog(CitiWebView.this, code);
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
