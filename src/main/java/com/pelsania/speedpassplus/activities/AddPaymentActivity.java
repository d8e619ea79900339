/*
 * Hosts an embedded web form for adding a payment or loyalty card and turns the form's outcome
 * into an activity result. onCreate configures the WebView, reads the launch extras, sets a
 * default result and asks the payment service for a session; that request's success callback posts
 * a form-encoded body to a base URL built from app properties. MyWebViewClient follows each page:
 * it serves a font and a favicon locally, injects script on URLs containing the API marker
 * substring so LoadListener.processHTML receives the page HTML, and scans finished pages for
 * success and error markers. A processed page, a back press or the close button leads to
 * getCardList, which refreshes the matching card list and then finishes, comparing card counts
 * against baselines taken in onCreate. Settings such as accountType, cardType, muid and the
 * display flags live in static fields that the constructors write and onDestroy partly clears.
 */
package com.pelsania.speedpassplus.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.common.CardRequestType;
import com.pelsania.speedpassplus.lib.common.MixPanelAnalytics;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.models.PaymentCard;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.payment.GetCardListResponse;
import com.pelsania.speedpassplus.lib.payment.PaymentImplementation;
import com.pelsania.speedpassplus.lib.payment.PaymentResponse;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.QAUtils;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.NetworkUtility;
import com.pelsania.speedpassplus.utilities.PropertyReader;
import com.pelsania.speedpassplus.utilities.Utilities;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddPaymentActivity extends SppBaseActivity {

    /**
     * Intent extra key whose string value is copied into the static cardType by
     * getExtraFromRegistrationScreen; a missing extra leaves cardType null.
     */
    public static final String CARD_TYPE_INTENT_KEY = "CARD_TYPE_INTENT_KEY";

    private static final String JQUERY_ASSET_PATH = "jquerymin";
    private static final String JQUERY_UI_ASSET_PATH = "jqueryuimin";
    /**
     * Asset path opened when a request path contains TTF_FONT_EMPRINT_REGULAR, so the path and the
     * matched file name have to refer to the same font file.
     */
    private static final String TTF_FONT_EMPRINT_REGULAR_ASSET_PATH =
            "fonts/EMprint-Regular.ttf";
    /**
     * Resource name that, with FAVICON_ICO_ASSET_RAW as the resource type, is resolved through
     * getIdentifier in shouldInterceptRequest; FAVICON_ICO is the path fragment that triggers that
     * lookup.
     */
    private static final String FAVICON_ICO_ASSET_PATH = "favicon";
    private static final String JQUERY_ASSET_RAW = "raw";
    private static final String JQUERY_UI_ASSET_RAW = "raw";
    private static final String FAVICON_ICO_ASSET_RAW = "raw";
    private static final String TTF_FONT_EMPRINT_REGULAR = "EMprint-Regular.ttf";
    private static final String FAVICON_ICO = "favicon.ico";
    private static final String JQUERY_VERSOIN = "jquery-1.11.1.min.js";
    private static final String JQUERY_UI_VERSOIN = "jquery-ui.min.js";
    private static final String JQUERY_MIME_TYPE = "application/javascript";
    private static final String JQUERY_UI_MIME_TYPE = "application/javascript";
    private static final String TTF_FONT_MIME_TYPE = "application/x-font-opentype";
    private static final String FAVICON_ICO_MIME_TYPE = "image/x-icon";
    private static final String WEBRESOURCE_ENCODING = "UTF-8";
    /**
     * Public, non-final extra key: read to learn the caller's origin code, and forwarded unchanged
     * when starting the security screen or building the fuel-origin result.
     */
    public static String addPaymentFrom = "addPaymentFrom";
    /**
     * Static, so a value set by a constructor or by initialiseUI is seen by every later instance;
     * onDestroy does not reset it or cardType. The initial CREDIT maps to no card type in
     * getPaymentCardType and is the only value that closeWindowAction tracks.
     */
    private static String accountType = "CREDIT",
            cardType;
    /**
     * When null, initialiseUI posts no RequestType field; otherwise it posts the upper-cased
     * toString of the value.
     */
    private static CardRequestType mCardRequestType;
    /**
     * Read only for loyalty cards that have a muid, where it picks between the register-payment
     * and verify-account base URLs.
     */
    private static boolean isAnoymousCard;
    /**
     * Selects the sign-up layout in onCreate; onDestroy sets it back to false.
     */
    private static boolean bCloseButtonPassiton;
    /**
     * When true, initialiseUI appends a UserInfo JSON of first name, last name and email to the
     * posted body; onDestroy resets it.
     */
    private static boolean bPassUserNameAndEmail;
    /**
     * Public static; when non-null it is posted as MUID and lets the loyalty branch choose a base
     * URL from isAnoymousCard. onDestroy clears it.
     */
    public static String muid;
    private WebView webview;
    /**
     * Holds the form-encoded POST body built in initialiseUI; it is sent as bytes, not loaded as a
     * URL.
     */
    private String fdcAddPaymentWebviewUrl = "";
    /**
     * Set by a SUCCESS page in processHTML or by a changed card count in
     * getLoyaltyCardsAfterPayment; while true, setDefaultResult reports RESULT_OK with no extras.
     */
    private boolean bEnrolled = false;
    /**
     * Set by any load or HTTP error and by a processed page with neither marker; getLoyaltyCards
     * reads it when choosing the fallback result.
     */
    private boolean webviewFailedToLoad = false;
    /**
     * Set when a finished URL contains step=success; getLoyaltyCards needs it for the GET and both
     * fallback results.
     */
    private boolean getPlentiOnStepSuccess = false;
    /**
     * True only after processHTML saw SUCCESS; getLoyaltyCards sets an action result only while it
     * is true.
     */
    private boolean exxonapiSucess = false;
    /**
     * Card counts captured in onCreate; later refreshes compare the session lists against them to
     * decide whether a card was added. They stay 0 when the lists were null.
     */
    private int initialLoyaltyCardListSize = 0, initialPaymentCardListSize = 0;
    /**
     * actionName and wherePaymentFrom come from the launch extras; errorCodeFDC stays null until a
     * finished URL contains errorCode, when it becomes that literal text.
     */
    private String actionName, wherePaymentFrom, errorCodeFDC;
    /**
     * Last URL recorded by shouldOverrideUrlLoading or onPageFinished; getCardList fetches cards
     * only when it contains the API marker, otherwise it just finishes.
     */
    private String webViewUrl = null;
    /**
     * Limits the failure analytics event sent from processHTML to one per activity instance.
     */
    private boolean hasWebViewFailureEventBeenTracked = false;

    /**
     * Origin codes carried in the addPaymentFrom extra; getLoyaltyCardsAfterPayment compares them
     * case-insensitively with wherePaymentFrom.
     */
    public enum WhereAddPayementFrom {
        HOME_ADD_PAYMENT("H"),
        PAY_FOR_FUEL_ADD_PAYMENT("P"),
        MANAGE_ADD_PAYMENT("M");

        private String string;

        WhereAddPayementFrom(String string) {
            this.string = string;
        }

        /**
         * Returns the same letter each constant is declared with, for example MANAGE_ADD_PAYMENT
         * gives "M", so the string compares directly with the extra's value.
         */
        @Override
        public String toString() {
            switch (this) {
                case HOME_ADD_PAYMENT:
                    return "H";
                case PAY_FOR_FUEL_ADD_PAYMENT:
                    return "P";
                case MANAGE_ADD_PAYMENT:
                    return "M";
            }
            throw new IllegalArgumentException();
        }
    }

    /**
     * The system creates activities through the no-argument constructor, so these constructors
     * take effect only through the static fields they write; those values are shared with any
     * instance created later, until onDestroy resets muid and the three flags.
     */
    public AddPaymentActivity(String payment_loyalty) {
        accountType = payment_loyalty;
        mCardRequestType = CardRequestType.Onboarding;
    }
    public String getMuid() {
        return muid;
    }

    /**
     * Assigns the static field through this, so the value is shared by every instance rather than
     * kept per object.
     */
    public void setMuid(String muid) {
        this.muid = muid;
    }

    public String getPayment_loyalty_type() {
        return accountType;
    }

    // Pass null if dont want to pass default.
    public AddPaymentActivity(String payment_loyalty, CardRequestType cardRequestType) {
        accountType = payment_loyalty;
        mCardRequestType = cardRequestType;
    }

    public AddPaymentActivity(String payment_loyalty, CardRequestType cardRequestType, String muid) {
        accountType = payment_loyalty;
        mCardRequestType = cardRequestType;
        setMuid(muid);
    }

    /**
     * Clearing mCardRequestType means the posted body carries no RequestType field.
     */
    public AddPaymentActivity(String payment_loyalty, String muid) {
        accountType = payment_loyalty;
        setMuid(muid);
        mCardRequestType = null;
    }
    public  AddPaymentActivity(){}

    /**
     * anoymousCard is a boxed Boolean that is unboxed into the static flag, so passing null throws
     * NullPointerException here.
     */
    public AddPaymentActivity(String payment_loyalty, CardRequestType cardRequestType, String muid,
            Boolean anoymousCard, boolean bCloseButtonPassiton, boolean bPassUserNameAndEmail) {
        accountType = payment_loyalty;
        mCardRequestType = cardRequestType;
        setMuid(muid);
        isAnoymousCard = anoymousCard;
        this.bCloseButtonPassiton = bCloseButtonPassiton;
        this.bPassUserNameAndEmail = bPassUserNameAndEmail;
    }

    public AddPaymentActivity(String payment_loyalty, CardRequestType cardRequestType,
            boolean bPassUserNameAndEmail, boolean bCloseButtonPassiton) {
        accountType = payment_loyalty;
        mCardRequestType = cardRequestType;
        this.bPassUserNameAndEmail = bPassUserNameAndEmail;
        this.bCloseButtonPassiton = bCloseButtonPassiton;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spinner.showSpinner(this);
        try {
            // The layout depends on a static flag written by an earlier constructor call;
            // setupWebView runs next and looks up R.id.webview in whichever layout was set.
            if (bCloseButtonPassiton) {
                setContentView(R.layout.activity_add_payment_plenti_signup);
            }
            else {
                setContentView(R.layout.activity_add_payment);
            }

            // Order matters: the WebView must exist before initialiseUI's callback posts to it,
            // and the extras must be read before setDefaultResult inspects actionName.
            setupWebView();
            getExtraFromRegistrationScreen();
            setDefaultResult();
            initialiseUI();
            // Baselines for detecting an added card; a null list leaves its count at 0, so any
            // later non-empty list counts as growth.
            if (TransactionSession.getPaymentCardList() != null) {
                initialPaymentCardListSize = TransactionSession.getPaymentCardList().size();
            }
            if (TransactionSession.lstLoyaltyCards != null) {
                initialLoyaltyCardListSize = TransactionSession.lstLoyaltyCards.size();
            }
        } catch (Exception e) {
            Spinner.dismissSpinner();
            LogUtility.error("Error occured on Showing the web views", e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add_payment, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * actionName takes precedence: wherePaymentFrom is read only when no actionName extra exists.
     * cardType is read either way and may be null.
     */
    private void getExtraFromRegistrationScreen() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            if (data.getString("actionName") != null) {
                actionName = data.getString("actionName");
            } else if (data.getString(addPaymentFrom) != null) {
                wherePaymentFrom = data.getString(addPaymentFrom);
            }
            cardType = data.getString(AddPaymentActivity.CARD_TYPE_INTENT_KEY);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {

        webview = findViewById(R.id.webview);
        webview.setVisibility(View.VISIBLE);

        // File and content access are off and caching is disabled; history, cache and form data
        // are cleared before the form is posted.
        webview.getSettings().setAllowContentAccess(false);
        webview.getSettings().setAllowFileAccess(false);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //enable JavaScript
        webview.getSettings().setJavaScriptEnabled(true);
        //clear the WebView cache and history
        webview.clearHistory();
        webview.clearCache(true);
        webview.clearFormData();

        webview.getSettings().setSaveFormData(false);

        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // WebView user agent set to a Chrome mobile user agent
        webview.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/63.0.3239.84 Mobile Safari/537.36");
        LogUtility.debug("SPE-3904 weview user agent : " + webview.getSettings().getUserAgentString());

        //JavaScript interface so the page can hand its HTML back to this app
        webview.addJavascriptInterface(new LoadListener(), "HTMLOUT");
        // keep page loads inside this WebView instead of an external browser
        webview.setWebViewClient(new MyWebViewClient());

    }

    /**
     * Maps accountType, and for loyalty the cardType, to the cardtype sent by initialiseUI and the
     * analytics key used by trackSuccessfulOnBoardingEvent. All matches ignore case. For example
     * loyalty with cardType DISCOUNT gives "discount", ACH2 gives "achauth", and CREDIT, a null
     * accountType or a loyalty card with a null or unlisted cardType all give null.
     */
    private String getPaymentCardType() {
        if (accountType != null) {
            LogUtility.debug("Payment Card Type " + accountType + " - Card Type " + cardType);
            if (accountType.equalsIgnoreCase("discount")) {
                return "discount";
            }
            else if (accountType.equalsIgnoreCase("giftcard") || accountType
                    .equalsIgnoreCase("gift")) {
                return "giftcard";
            }
            else if (accountType.equalsIgnoreCase("loyalty")) {
                if (cardType != null) {
                    if (cardType.equalsIgnoreCase("esso_extra")
                            || cardType.equalsIgnoreCase("essoextra")) {
                        return "essoextra";
                    }
                    else if (cardType.equalsIgnoreCase("plenti")) {
                        return "plenti";
                    }
                    else if (cardType.equalsIgnoreCase("discount")) {
                        return "discount";
                    }else if (cardType.equalsIgnoreCase("PC_OPTIMUM")) {
                        return "PC_OPTIMUM";
                    }
                }
            }
            else if (accountType.equalsIgnoreCase("plenti")) {
                return "plenti";
            }
            else if (accountType.equalsIgnoreCase("achauth") || accountType
                    .equalsIgnoreCase("ACH2")) {
                return "achauth";
            }
        }
        return null;
    }

    /**
     * Requests an add-payment session, then posts the form in the success callback. A
     * JSONException while filling the request is only logged, so the request may go out with fewer
     * fields; when offline no request is made.
     */
    private void initialiseUI() {
        try {
            JSONObject paObj = new JSONObject();
            try {
                paObj.put("sessionToken", TransactionSession.sessionToken);
                paObj.put("dataCenter", TransactionSession.dataCenter);
                paObj.put("residency", getResources().getString(R.string.residency));
                paObj.put("language_locale", getResources().getString(R.string.language));
                paObj.put("correlationId", Utilities.generateCorrelationID());
                String cardTypeStr = getPaymentCardType();
                // cardtype is included only when getPaymentCardType maps the account to a known
                // type.
                if (cardTypeStr != null) {
                    paObj.put("cardtype", cardTypeStr);
                }
            } catch (JSONException e) {
                LogUtility.error("JSON Error.", e);
            }
            if (NetworkUtility.isOnline(this, true)) {
                new PaymentImplementation(RequestType.ADD_PAYMENT, paObj, this,
                        new PaymentResponse() {
                            @Override
                            public void onSuccess(String sessionToken, String paymentRedirectUrl, String achRedirectUrl, String cwRedirectUrl, String discountRedirectUrl, String redirectURl,
                                    String customerId, String systemId, String oneTimePaymentFlag,
                                    String cuid, String... responses) {
                                LogUtility.debug("PaymentActivity Success");
                                StringBuilder postData = new StringBuilder();
                                // Defaults are the payment redirect and the register-payment base
                                // URL; the ACH2 and loyalty branches override them.
                                String redirectedURL = paymentRedirectUrl;
                                String paymentUrl = getBaseUrl(false);

                                // ACH2 replaces accountType with the gift card string resource,
                                // which is then posted as AccountType, and uses the ACH redirect
                                // with the verify-account base URL. Because accountType is static,
                                // getCardList and later instances also see the replaced value.
                                if ("ACH2"
                                        .equalsIgnoreCase(accountType)) {
                                    accountType = getString(R.string.giftcard_ype);
                                    redirectedURL = achRedirectUrl;
                                    paymentUrl = getBaseUrl(true);
                                } else if ("loyalty"
                                        .equalsIgnoreCase(accountType)) {
                                    if (cardType != null && cardType.equalsIgnoreCase("discount")) {
                                        redirectedURL = discountRedirectUrl;
                                    }else if (cardType != null && cardType.equalsIgnoreCase("CW")) {
                                        redirectedURL = cwRedirectUrl;
                                    }else{
                                        redirectedURL = redirectURl;
                                    }
                                    if (muid != null) {
                                        if (isAnoymousCard) {
                                            paymentUrl = getBaseUrl(false);
                                        } else {
                                            paymentUrl = getBaseUrl(true);
                                        }
                                    }

                                }

                                // Fields are appended as name=value pairs without encoding. With
                                // no muid, accountType CREDIT and no cardType, the body holds
                                // SessionToken, CustomerID, RedirectURL, CUID, SystemID,
                                // OneTimePaymentFlag, Emulation=1, Country, Language,
                                // AccountType=CREDIT, CorrelationID and WalletID, plus RequestType
                                // when mCardRequestType is set.
                                postData.append("SessionToken=");
                                postData.append(sessionToken);
                                postData.append("&CustomerID=");
                                postData.append(customerId);
                                postData.append("&RedirectURL=");
                                postData.append(redirectedURL);
                                postData.append("&CUID=");
                                postData.append(cuid);
                                postData.append("&SystemID=");
                                postData.append(systemId);
                                postData.append("&OneTimePaymentFlag=");
                                postData.append(oneTimePaymentFlag);
                                postData.append("&Emulation=1");
                                if (muid != null) {
                                    postData.append("&MUID=" + muid);
                                }
                                postData.append("&Country=");
                                postData.append(getResources().getString(R.string.residency));
                                postData.append("&Language=");
                                postData.append(getResources().getString(R.string.language));
                                if (accountType != null) {
                                    postData.append("&AccountType=");
                                    postData.append(accountType);
                                }
                                postData.append("&CorrelationID=");
                                // A fresh correlation ID is generated here, separate from the one
                                // sent with the session request.
                                postData.append(Utilities.generateCorrelationID());
                                postData.append("&WalletID=");
                                postData.append("SpeedpassPlus");
                                if (cardType != null) {
                                    postData.append("&CardType=");
                                    postData.append(cardType);
                                }

                                if (mCardRequestType != null) {
                                    postData.append("&RequestType=");
                                    postData.append(mCardRequestType.toString().toUpperCase());
                                }
                                // UserInfo is appended as JSON text; if building it throws, the
                                // body is sent without it and the failure is only logged.
                                if (bPassUserNameAndEmail) {
                                    try {
                                        JSONObject jsonObject = new JSONObject().put("firstname", TransactionSession.firstName)
                                                .put("lastname", TransactionSession.lastName)
                                                .put("email", TransactionSession.email);
                                        postData.append("&UserInfo=");
                                        postData.append(jsonObject.toString());
                                    } catch (Exception e) {
                                        LogUtility.debug("Exception in passing userinfo");
                                    }
                                }

                                fdcAddPaymentWebviewUrl = postData.toString();

                                LogUtility.debug("FDC AddPayment WebView Url " + paymentUrl);
                                // Without a cuid no form is posted; the spinner is dismissed and
                                // the error dialog closes the screen when confirmed.
                                if (cuid != null) {
                                    try {
                                        QAUtils.toastNow(AddPaymentActivity.this, "Request to open the web view -- Start " );
                                        // The spinner stays up until onPageFinished dismisses it;
                                        // an exception from posting is only logged and leaves the
                                        // spinner showing.
                                        webview.postUrl(paymentUrl, fdcAddPaymentWebviewUrl.getBytes());
                                        com.pelsania.speedpassplus.lib.utilities.Utilities.generateInAuthPayloadToken(AddPaymentActivity.this, true);
                                    } catch (Exception ex) {
                                        LogUtility.debug("Web URL Issue " + ex);
                                    }
                                } else {
                                    Spinner.dismissSpinner();
                                    showErrorDialog();
                                }
                            }

                            @Override
                            public void onFailure(String responseString) {
                                Spinner.dismissSpinner();
                                LogUtility.debug("PaymentActivity Failure " + responseString);
                                // The count check and token generation run before the isDestroyed
                                // guard, so they happen even when the screen is gone; only the
                                // dialogs are skipped.
                                Utilities.checkCountAfterAddPayment(AddPaymentActivity.this);
                                QAUtils.toastNow(AddPaymentActivity.this, "generateLogPayload -- Exception\n" + "generateInAuthPayloadToken -- Start " );
                                com.pelsania.speedpassplus.lib.utilities.Utilities.generateInAuthPayloadToken(AddPaymentActivity.this, true);
                                if (AddPaymentActivity.this.isDestroyed()) {
                                    return;
                                }
                                // 1028 and 1029 show messages formatted with
                                // TransactionSession.maxPaymentTypes or maxPaymentTypesPerDay,
                                // 1034 a fixed message, and any other response, including null,
                                // goes to showPaymentAlertDialog. Every dialog's button finishes
                                // the screen.
                                if (responseString != null
                                        && (responseString.equalsIgnoreCase("1028") || responseString
                                        .equalsIgnoreCase("1029"))) {
                                    if (responseString.equalsIgnoreCase("1028")) {
                                        DialogUtility.createAlertDialog(AddPaymentActivity.this,
                                                (dialog, which) -> {
                                                    dialog.dismiss();
                                                    AddPaymentActivity.this.finish();
                                                }, Html.fromHtml(getResources()
                                                        .getString(R.string.error_message_1028,
                                                                TransactionSession.maxPaymentTypes))
                                                        .toString());
                                    } else if (responseString.equalsIgnoreCase("1029")) {
                                        // maxTimeFrame is divided by 60 and rounded up; up to 72
                                        // the value is shown with the hours label, above that it
                                        // is divided by 24 and rounded up again with the days
                                        // label. For example 4300 gives 72 hours, while 4500 gives
                                        // 75, then 4 days.
                                        Double finalval = Math.ceil(TransactionSession.maxTimeFrame / 60.0);
                                        Double displayVal;
                                        if (finalval <= 72) {
                                            displayVal = finalval;
                                        }
                                        else {
                                            displayVal = Math.ceil(finalval / 24);
                                        }
                                        String hours = "";
                                        if (finalval <= 72) {
                                            hours = getString(R.string.error_card_limit_per_day_hours);
                                        }
                                        else {
                                            hours = getString(R.string.error_card_limit_per_day_days);
                                        }
                                        DialogUtility.createAlertDialog(AddPaymentActivity.this,
                                                (dialog, which) -> {
                                                    dialog.dismiss();
                                                    AddPaymentActivity.this.finish();
                                                }, Html.fromHtml(getResources()
                                                        .getString(R.string.error_message_1029,
                                                                TransactionSession.maxPaymentTypesPerDay,
                                                                displayVal.intValue(), hours))
                                                        .toString());
                                    }
                                }
                                else if (responseString != null && responseString
                                        .equalsIgnoreCase("1034")) {
                                    DialogUtility.createAlertDialog(AddPaymentActivity.this,
                                            (dialog, which) -> {
                                                dialog.dismiss();
                                                AddPaymentActivity.this.finish();
                                            }, getResources().getString(R.string.error_message_1034));
                                }
                                else {
                                    DialogUtility.showPaymentAlertDialog(AddPaymentActivity.this,
                                            responseString, getResources().getString(R.string.btnOK),
                                            (dialog, which) -> {
                                                dialog.dismiss();
                                                AddPaymentActivity.this.finish();
                                            });
                                }
                            }
                        });
            }
        } catch (Exception ex) {
            Spinner.dismissSpinner();
            LogUtility.error(this.getClass().getSimpleName(), ex);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The static flags are cleared after super.onDestroy. The result is not set here, because
     * finish has already delivered it; setDefaultResult keeps it current instead.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bCloseButtonPassiton = false;
        bPassUserNameAndEmail = false;
        muid=null;
        isAnoymousCard=false;
        bEnrolled = false;


    }

    /**
     * Registered as HTMLOUT, and only processHTML is exposed to page script. WebView calls it on a
     * background thread and it starts a further thread, so setResult, the card refresh and finish
     * all begin off the UI thread. The AsyncTask override does nothing but return null.
     */
    public class LoadListener extends AsyncTask {
        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public boolean processHTML(final String html) {
            new Thread(new Runnable() {
                public void run() {
                    // Null or empty HTML is ignored. SUCCESS is tested first, so a page that
                    // contains both markers counts as success.
                    if (html != null && !html.isEmpty()) {
                        LogUtility.debug("URL " + webViewUrl);


                        if (html.contains("SUCCESS")) {
                            // Success marks enrollment, sets RESULT_OK and refreshes with error
                            // dialogs enabled; failure clears the flag and refreshes silently; any
                            // other page is treated as a load failure, tracked once, and closes
                            // the screen.
                            bEnrolled = true;
                            setResult(RESULT_OK);
                            getCardList(true);
                            exxonapiSucess = true;

                        } else if (html.contains("FAILURE")) {
                            bEnrolled = false;
                            getCardList(false);
                            exxonapiSucess = false;
                        } else {
                            webviewFailedToLoad = true;
							if (!hasWebViewFailureEventBeenTracked) {
								try {
									JSONObject mixpanelObj = new JSONObject();
									mixpanelObj.put("Response", "Failure");
									MixPanelAnalytics.track(AddPaymentActivity.this, "Add Payment Type", mixpanelObj);
									hasWebViewFailureEventBeenTracked = true;
								} catch (JSONException mixpanelException) {
									LogUtility.error("MixPanel event failure", mixpanelException);
								}
							}
                            finish();
                        }
                    }
                }
            }).start();
            // Returns the flag as it stands at call time; the thread started above may update it
            // afterwards.
            return bEnrolled;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            return null;
        }
    }

    /**
     * Sets the result returned when the screen closes without a more specific one. When no
     * enrollment was seen and there is no actionName, the custom result code 4 is returned. ADD
     * and GET return their own action name; any other action is reported as CALL_EXXON. errorCode
     * is null unless a loaded URL contained "errorCode".
     */
    private void setDefaultResult() {
        // Called from onCreate, from onPageFinished on an errorCode URL and after the loyalty
        // refresh, so each call replaces the result set by the last one.
        if (bEnrolled) {
            setResult(RESULT_OK);
        } else if (actionName != null) {
            boolean addOrGet = actionName.equalsIgnoreCase("ADD") || actionName.equalsIgnoreCase("GET");
            Intent intent = new Intent();
            intent.putExtra("actionName", addOrGet ? actionName : "CALL_EXXON");
            intent.putExtra("errorCode", errorCodeFDC);
            setResult(RESULT_OK, intent);
        } else {
            setResult(4);
        }
    }

    /**
     * Shown only when the session response has no cuid; the empty title leaves just the message,
     * and the positive button finishes the screen.
     */
    private void showErrorDialog() {
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(R.string.add_payment_wrong_server_dialog_message)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> finish())
                .show();
    }



    /**
     * Drives the form: intercepts marker URLs to read their HTML, serves two static files locally,
     * dismisses the spinner and scans each finished page, and records load errors for the later
     * result decision.
     */
    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // A marker URL is not loaded: the injected script passes the whole html element to
            // processHTML, and returning true cancels the navigation. Other URLs show the spinner,
            // are recorded in webViewUrl and load normally.
            super.shouldOverrideUrlLoading(view, url);
            if (url != null && url.contains("exxon-api")) {
                //ProcessHTML(parameters) is the JavaScript function here
                view.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                return true;
            } else {

                Spinner.showSpinner(AddPaymentActivity.this);

                webViewUrl = url;
                return false; // then it is not handled by default action
            }
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // The handler is only ever cancelled, so a page with a certificate error never
            // proceeds, and the dialog's button also closes the screen.
            DialogUtility
                    .showAlertDialog(AddPaymentActivity.this, null, null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface listener, int which) {
                            handler.cancel();
                            AddPaymentActivity.this.finish();
                        }
                    });
        }
  
        // Serve the font and favicon from local resources
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Matching uses a substring of the encoded path, so any request whose path contains
            // the font or favicon name is served locally. If opening the file throws, the request
            // falls through to super and the network.
            String download_file_name = request.getUrl().getEncodedPath();
            LogUtility.debug("SPE-3904 Download resource shouldintercept" + download_file_name);
            if (download_file_name.contains(TTF_FONT_EMPRINT_REGULAR)) {
                try {
                    return getWebResourceResponseFromLocalAsset(
                            TTF_FONT_MIME_TYPE,
                            WEBRESOURCE_ENCODING,
                            getApplication().getAssets().open(TTF_FONT_EMPRINT_REGULAR_ASSET_PATH));
                } catch (IOException e) {
                    LogUtility.debug("AddPaymentActivity shouldInterceptRequest FONT exception" + e);
                }
            }
            else if (download_file_name.contains(FAVICON_ICO)) {
                try {
                    return getWebResourceResponseFromLocalAsset(
                            FAVICON_ICO_MIME_TYPE,
                            WEBRESOURCE_ENCODING,
                            getResources().openRawResource(
                                    getResources().getIdentifier(
                                            FAVICON_ICO_ASSET_PATH,
                                            FAVICON_ICO_ASSET_RAW,
                                            getPackageName())));
                } catch (IOException e) {
                    LogUtility.debug("AddPaymentActivity shouldInterceptRequest favicon.ico" + e);
                }
            }
            return super.shouldInterceptRequest(view, request);
        }


        @Override
        public void onPageFinished(WebView view, final String url) {
            // The spinner is dismissed on every finished page, including redirects within the
            // form.
            super.onPageFinished(view, url);
            Spinner.dismissSpinner();
            // The callback runs asynchronously after the rest of this method; the body arrives as
            // a JSON-encoded string, which the SUCCESS substring test still matches. On a match
            // the result is set, the refresh starts and the screen finishes at once.
            view.evaluateJavascript("(function(){return window.document.body.outerHTML})();",
                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            LogUtility.debug(s);
                            if (s.contains("SUCCESS")) {
                                setResult(RESULT_OK);
                                getCardList(false);
                                finish();
                            }
                        }
                    });
            webview.invalidate();
            QAUtils.toastNow(AddPaymentActivity.this, "Request to open the web view -- Finish " );
            // webViewUrl ends up as the last finished URL, which getCardList checks for the API
            // marker.
            webViewUrl = url;
            LogUtility.debug("redirect url of payment onboarding=" +url);

            // Stores the literal errorCode and rewrites the default result; with an actionName set
            // and no enrollment, the new result carries that error code.
            if(url.contains("errorCode")){
                errorCodeFDC = "errorCode";
                setDefaultResult();

            }
            // The flag stays true for the rest of the instance; getLoyaltyCards reads it when
            // choosing among the GET and fallback results.
            if(url.contains("step=success")){
                getPlentiOnStepSuccess = true;

            }

        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,WebResourceError errorResponse) {


            // Reported for subresources as well as the main page, so a single failed asset also
            // sets the flag; the load itself continues.
            webviewFailedToLoad = true;
            LogUtility.debug("errorResponse" +errorResponse);

        }
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {


            // Any HTTP error status on any resource sets the same flag; nothing here stops the
            // load or shows a message.
            webviewFailedToLoad = true;
            LogUtility.debug("errorResponse" +errorResponse);

        }
        
        // Builds a web response from a local resource stream
        private WebResourceResponse getWebResourceResponseFromLocalAsset(String mimeType, String encoding, InputStream data) throws IOException {
            // From API 21 the response carries status 200 and a wildcard
            // Access-Control-Allow-Origin header; older versions use the three-argument
            // constructor with no headers. The stream is passed to WebView, which reads from it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Map<String, String> headers = new HashMap<String,String>();
                headers.put("Access-Control-Allow-Origin", "*");
                return new WebResourceResponse(mimeType, encoding, 200, "OK", headers, data);
            } else {
                return new WebResourceResponse(mimeType, encoding, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super: online it refreshes the cards without error dialogs and the refresh
        // callbacks finish; offline it finishes directly.
        if (NetworkUtility.isOnline(this, false)) {
            getCardList(false);
        } else {
            finish();
        }
    }


    /**
     * Refreshes only when the last recorded URL contains the API marker, otherwise finishes at
     * once. The cardType tests are exact-case: only DISCOUNT or CW take those branches, and any
     * other value, including lower-case forms, goes to getLoyaltyCards. Non-loyalty accounts
     * refresh payment cards.
     */
    private void getCardList(final boolean showError) {
        LogUtility.debug("Start fetching " + webViewUrl);
        if (webViewUrl != null && webViewUrl.contains("exxon-api")) {
            if (accountType != null && accountType.equalsIgnoreCase("loyalty")) {
                if (cardType != null && cardType.equals("DISCOUNT")) {
                    getDiscountCards(showError);

                }else if (cardType != null && cardType.equals("CW")) {
                    getCarWashCards(showError);
                }else {
                    getLoyaltyCards(showError); // loyalty end
                }
            }else{
                getPaymentCards(showError);
            }
        }else{
            finish();
        }
    }

    /**
     * Common request fields; if a put throws, the partly filled object is still returned and used.
     */
    private JSONObject createLoyaltyJSONObject() {
        JSONObject paObj = new JSONObject();
        try {
            paObj.put("sessionToken", TransactionSession.sessionToken);
            paObj.put("dataCenter", TransactionSession.dataCenter);
            paObj.put("language_locale", getResources().getString(R.string.language));
            paObj.put("residency", getResources().getString(R.string.residency));
        } catch (Exception ex) {
            LogUtility.debug("Loyalty JSON error " + ex);
        }
        return paObj;
    }

    /**
     * Joins the base payment URL property with one of two path properties: the verify-account path
     * when the flag is true, the register-payment path when false.
     */
    private String getBaseUrl(boolean isRegisterAnonymousUser) {
        String url;
        String verifyPayment = "";
        PropertyReader propertyReader = new PropertyReader(getApplicationContext());
        if (isRegisterAnonymousUser) {
            verifyPayment = propertyReader.getAppProperties("firstDataVerifyAccount");
            url = propertyReader
                    .getAppProperties("firstDataPaymentURL") + verifyPayment;
        } else {
            verifyPayment = propertyReader.getAppProperties("firstDataRegisterPayment");
            url = propertyReader
                    .getAppProperties("firstDataPaymentURL") + verifyPayment;
        }
        return url;
    }

    private void getPaymentCards(final boolean showError) {
        // The spinner stays up until a callback or the exception handler dismisses it; when
        // offline no request is sent.
        Spinner.showSpinner(AddPaymentActivity.this);
        try {
            JSONObject paObj = new JSONObject();
            paObj.put("sessionToken", TransactionSession.sessionToken);
            paObj.put("dataCenter", TransactionSession.dataCenter);
            paObj.put("language_locale",
                    getResources().getString(R.string.language));
            paObj.put("residency", getResources().getString(R.string.residency));
            if (NetworkUtility.isOnline(this, false)) {
                new PaymentImplementation().getPaymentCardList(
                        RequestType.GET_CARD_LIST, paObj, this, new GetCardListResponse() {
                            @Override
                            public void onSuccess(List list) {
                                // The count check and success tracking skip accountType gift, in
                                // any case; a gift card still reaches the type tracking and the
                                // loyalty refresh below.
                                if (accountType != null && !accountType.equalsIgnoreCase("gift")) {
                                    Utilities.checkCountAfterAddPayment(AddPaymentActivity.this);
                                    if (initialPaymentCardListSize
                                            < TransactionSession.cardList.size()) {
                                        LogUtility.debug("Payment Card Successfully Added");
                                        try {
                                            JSONObject mixpanelObj = new JSONObject();
                                            mixpanelObj.put("Response", "Success");
                                            MixPanelAnalytics.track(AddPaymentActivity.this, "Add Payment Type", mixpanelObj);
                                        } catch (JSONException mixpanelException) {
                                            LogUtility.error("MixPanel event failure", mixpanelException);
                                        }
                                    }
                                }

                                // The newest card is taken to be the last in the list. For example
                                // a baseline of 2 and a list of 3 tracks the type of the card at
                                // index 2.
                                if(accountType != null && initialPaymentCardListSize < TransactionSession.cardList.size()){
                                    LogUtility.debug("Actual card type is >>" + cardType);
                                    PaymentCard trackCard = TransactionSession.cardList.get(TransactionSession.cardList.size() - 1);
                                    MixPanelAnalytics.trackPaymentMethodTypeBeingAdded(AddPaymentActivity.this, trackCard.getCardType());
                                }

                                // Chained refresh; it dismisses the spinner and finishes the
                                // screen, so this callback does not finish itself.
                                getLoyaltyCardsAfterPayment(showError);
                                LogUtility.debug("Stop fetching");

                            }

                            @Override
                            public void onFailure(String responseString) {
                                Spinner.dismissSpinner();
                                // Failure is tracked for every non-gift account; the dialog
                                // appears only when showError is set and the activity still
                                // exists, and the screen finishes either way.
                                if (accountType != null && !accountType.equalsIgnoreCase("gift")) {
                                    Utilities.checkCountAfterAddPayment(AddPaymentActivity.this);
                                    LogUtility.debug("Failed to onboard payment card");
									try {
										JSONObject mixpanelObj = new JSONObject();
										mixpanelObj.put("Response", "Failure");
										MixPanelAnalytics.track(AddPaymentActivity.this, "Add Payment Type", mixpanelObj);
									} catch (JSONException mixpanelException) {
										LogUtility.error("MixPanel event failure", mixpanelException);
									}
                                }
                                LogUtility.debug("card list Failure "+responseString);
                                if (showError && !AddPaymentActivity.this.isDestroyed()) {
                                DialogUtility.showAlertDialog(AddPaymentActivity.this, responseString);
                                }
                                LogUtility.debug("Stop fetching");
                                AddPaymentActivity.this.finish();
                            }
                        }
                );
            }
        } catch (Exception e) {
            LogUtility.error("Issue in Get Payment Cards", e);
            Spinner.dismissSpinner();
            AddPaymentActivity.this.finish();
        }
    }

    private void getLoyaltyCardsAfterPayment(final boolean showError) {
        JSONObject paObj = null;
        try {
            paObj = createLoyaltyJSONObject();
            PaymentImplementation paymentImplementation = new PaymentImplementation();
            paymentImplementation
                    .getLoyaltyCards(RequestType.GET_LOYALTY_CARDS, paObj, this,
                            new ServiceResponse() {
                                @Override
                                public void onSuccess() {
                                    Spinner.dismissSpinner();
                                    // The last-fetch time is reset after this refresh.
                                    TransactionSession.resetAccountLastFetch();
                                    // Any change in payment card count, up or down, counts as
                                    // enrolled, and setDefaultResult then rewrites the result to
                                    // match.
                                    if (initialPaymentCardListSize
                                            == TransactionSession.cardList.size()) {
                                        bEnrolled = false;
                                    } else {
                                        bEnrolled = true;
                                    }
                                    setDefaultResult();

                                    // A first card added with no passcode set: home or manage
                                    // origins open the security screen, while the fuel origin
                                    // instead returns a result carrying the origin code. Other
                                    // origins, including null, add nothing, and the screen
                                    // finishes in every case.
                                    if(bEnrolled  && TransactionSession.cardList != null && TransactionSession.cardList.size() == 1 &&
                                            TransactionSession.getPasscode() == null){
                                        if (AddPaymentActivity.WhereAddPayementFrom.HOME_ADD_PAYMENT.toString().equalsIgnoreCase(wherePaymentFrom) ||
                                                AddPaymentActivity.WhereAddPayementFrom.MANAGE_ADD_PAYMENT.toString().equalsIgnoreCase(wherePaymentFrom) ) {
                                            // This instance is only used to get its class for the
                                            // intent.
                                            AddSecurityActivityGeneral addSecurityActivityGeneral = new AddSecurityActivityGeneral();
                                            Intent intent = new Intent(getApplicationContext(), addSecurityActivityGeneral.getClass());
                                            intent.putExtra(addPaymentFrom, wherePaymentFrom);
                                            startActivity(intent);
                                        } else if (AddPaymentActivity.WhereAddPayementFrom.PAY_FOR_FUEL_ADD_PAYMENT.toString().equalsIgnoreCase(wherePaymentFrom)) {
                                            Intent intentAddPayment = new Intent(AddPaymentActivity.this, HomeActivity.class);
                                            intentAddPayment.putExtra(addPaymentFrom, wherePaymentFrom);
                                            setResult(RESULT_OK, intentAddPayment);
                                        }
                                    }
                                    AddPaymentActivity.this.finish();
                                }

                                @Override
                                public void onFailure(String responseString) {
                                    // A failed loyalty refresh closes the screen without a dialog,
                                    // keeping whatever result was last set.
                                    Spinner.dismissSpinner();
                                    AddPaymentActivity.this.finish();
                                }
                            });

        } catch (Exception e) {
            Spinner.dismissSpinner();
            AddPaymentActivity.this.finish();
        }
    }

    /**
     * Refreshes the discount card list and finishes whether it succeeds or fails; a dialog appears
     * only when showError is set and the activity still exists. When offline the spinner shows and
     * no request is sent.
     */
    private void getDiscountCards(final boolean showError)
    {
        Spinner.showSpinner(AddPaymentActivity.this);
        if (NetworkUtility.isOnline(this, false)) {
            PaymentImplementation getDiscountCards = new PaymentImplementation();
            JSONObject paObj = new JSONObject();
            try {
                paObj.put("sessionToken", TransactionSession.sessionToken);
                paObj.put("dataCenter", TransactionSession.dataCenter);
                paObj.put("language_locale", getResources().getString(R.string.language));
                paObj.put("residency", getResources().getString(R.string.residency));
            } catch (JSONException e) {
                LogUtility.error(this.getClass().getSimpleName(), e);
            }
            getDiscountCards.getDiscountCards(RequestType.GET_DISCOUNT_CARDS, paObj, this, new ServiceResponse() {
                @Override
                public void onSuccess() {

                    Spinner.dismissSpinner();
                    AddPaymentActivity.this.finish();
                }

                @Override
                public void onFailure(String responseCode) {
                    Spinner.dismissSpinner();
                    LogUtility.debug("card list Failure "+responseCode);
                    if (showError && !AddPaymentActivity.this.isDestroyed()) {
                    DialogUtility.showAlertDialog(AddPaymentActivity.this, responseCode);
                    }
                    AddPaymentActivity.this.finish();
                }
            });

        }
    }

    /**
     * Same pattern as getDiscountCards for car wash cards: finish on either callback, dialog only
     * with showError on a live activity, and no request when offline.
     */
    private void getCarWashCards(final boolean showError)
    {
        Spinner.showSpinner(AddPaymentActivity.this);
        if (NetworkUtility.isOnline(this, false)) {
            PaymentImplementation getCarWashCards = new PaymentImplementation();
            JSONObject paObj = new JSONObject();
            try {
                paObj.put("sessionToken", TransactionSession.sessionToken);
                paObj.put("dataCenter", TransactionSession.dataCenter);
                paObj.put("language_locale", getResources().getString(R.string.language));
                paObj.put("residency", getResources().getString(R.string.residency));
            } catch (JSONException e) {
                LogUtility.error(this.getClass().getSimpleName(), e);
            }
            getCarWashCards.getCarWashCards(RequestType.GET_CARWASH_CARDS, paObj, this, new ServiceResponse() {
                @Override
                public void onSuccess() {

                    Spinner.dismissSpinner();
                    AddPaymentActivity.this.finish();
                }

                @Override
                public void onFailure(String responseCode) {
                    Spinner.dismissSpinner();
                    LogUtility.debug("card list Failure "+responseCode);
                    if (showError && !AddPaymentActivity.this.isDestroyed()) {
                    DialogUtility.showAlertDialog(AddPaymentActivity.this, responseCode);
                    }
                    AddPaymentActivity.this.finish();
                }
            });

        }
    }


    /**
     * Refreshes loyalty cards, tracks a newly added card, and may replace the result before
     * finishing; a request-building exception dismisses the spinner and finishes.
     */
    private void getLoyaltyCards(final boolean showError) {
        Spinner.showSpinner(AddPaymentActivity.this);
        JSONObject paObj = null;
        try {
            paObj = createLoyaltyJSONObject();
            if (NetworkUtility.isOnline(this, false)) {
                PaymentImplementation paymentImplementation = new PaymentImplementation();
                paymentImplementation
                        .getLoyaltyCards(RequestType.GET_LOYALTY_CARDS, paObj, this,
                                new ServiceResponse() {
                                    @Override
                                    public void onSuccess() {
                                        Spinner.dismissSpinner();
                                        TransactionSession.resetAccountLastFetch();
                                     // Growth in a non-empty list is tracked as an onboarding; the
                                     // action results below are set only when the list is null or
                                     // empty after the refresh.
                                     if(TransactionSession.lstLoyaltyCards != null && TransactionSession.lstLoyaltyCards.size() > 0){
                                         if (initialLoyaltyCardListSize < TransactionSession.lstLoyaltyCards.size()) {
                                             trackSuccessfulOnBoardingEvent();

                                         }
                                     }
                                     else if (actionName != null && exxonapiSucess ) {
                                          // ADD always, or GET with the step-success flag, returns
                                          // the launch action with errorCodeFDC. For example
                                          // actionName GET with the flag set and no errorCode URL
                                          // gives a result with action GET and a null errorCode.
                                          if (actionName.equalsIgnoreCase("ADD") || (actionName.equalsIgnoreCase("GET") && getPlentiOnStepSuccess)) {
                                              Intent resultIntent = new Intent();
                                              resultIntent.putExtra("actionName", actionName);
                                              resultIntent.putExtra("errorCode", errorCodeFDC);
                                              setResult(RESULT_OK, resultIntent);
                                          }
                                          else if ("errorCode".equalsIgnoreCase(errorCodeFDC) && getPlentiOnStepSuccess) {
                                              Intent resultIntent = new Intent();
                                              resultIntent.putExtra("actionName", "CALL_EXXON");
                                              resultIntent.putExtra("errorCode", "error");
                                              setResult(RESULT_OK, resultIntent);
                                          }
                                          else if (webviewFailedToLoad && getPlentiOnStepSuccess ) {
                                              Intent resultIntent = new Intent();
                                              resultIntent.putExtra("actionName", "CALL_EXXON");
                                              resultIntent.putExtra("errorCode", "error");
                                              setResult(RESULT_OK, resultIntent);

                                          }
                                      }
                                        // Finishes after every success path, whichever result was
                                        // chosen.
                                        AddPaymentActivity.this.finish();

                                    }

                                    @Override
                                    public void onFailure(String responseCode) {
                                        Spinner.dismissSpinner();
                                        LogUtility.debug("card list Failure "+responseCode);
                                        if (showError && !AddPaymentActivity.this.isDestroyed()) {
                                        DialogUtility.showAlertDialog(AddPaymentActivity.this, responseCode);
                                        }
                                        AddPaymentActivity.this.finish();
                                    }
                                });
            }
        } catch (Exception e) {
            LogUtility.error(this.getClass().getSimpleName(), e);
            Spinner.dismissSpinner();
            AddPaymentActivity.this.finish();
        }
    }


    /**
     * getPaymentCardType supplies the lookup key; a null key or an unmapped type tracks nothing,
     * and HashMap accepts null in containsKey without throwing.
     */
    private void trackSuccessfulOnBoardingEvent() {
        HashMap<String, String> cardTypeData = MixPanelAnalytics.CardTypes.loyaltyCards;
        String cardTypeKey = getPaymentCardType();
        if (cardTypeData.containsKey(cardTypeKey)) {
            MixPanelAnalytics.trackLoyaltyCardOnboarded(AddPaymentActivity.this, cardTypeData.get(cardTypeKey));
        }
    }

    /**
     * Close-button handler: sends the Closed event only when accountType is CREDIT, in any case,
     * then behaves like onBackPressed.
     */
    public void closeWindowAction(View v) {
        if (accountType != null && accountType.equalsIgnoreCase("CREDIT")) {
            LogUtility.debug("Closed Adding payment before submitting : payment cards count didn't change ");
            try {
                JSONObject mixpanelObj = new JSONObject();
                mixpanelObj.put("Response", "Closed");
                MixPanelAnalytics.track(AddPaymentActivity.this, "Add Payment Type", mixpanelObj);
            } catch (JSONException mixpanelException) {
                LogUtility.error("MixPanel event Cancelled failed", mixpanelException);
            }
        }
        if (NetworkUtility.isOnline(this, false)) {
            getCardList(false);
        } else {
            finish();
        }
    }

    /**
     * Empty handler taking a View, so clicks routed to it have no effect.
     */
    public void noAction(View v) {
    }

}
