/*
 * Drives the pre-transaction summary screen, where the user reviews the pump, car wash, payment,
 * loyalty, discount and receipt choices held in the shared TransactionSession and then authorizes
 * the pump. onCreate builds the views through init, then checks wallet readiness in order when
 * Configuration enables it: Google Pay first, then Samsung Pay, with each status written to the
 * session. onResume reads the session back into the rows, so changes made in child screens appear
 * on return. The authorize button picks one payment path by a fixed priority, and onActivityResult
 * finishes the paths that go through another activity. The loyalty and discount helpers fill their
 * rows by calling back into this activity, while TransactionChanges records which rows the user
 * opened so analytics can report it.
 */
package com.pelsania.speedpassplus.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.business.Configuration;
import com.pelsania.speedpassplus.business.DiscountProgram;
import com.pelsania.speedpassplus.business.LoyaltyProgram;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.IAuthorizeLoyalty;
import com.pelsania.speedpassplus.common.ILoyaltyProgram;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.common.ConfigurationManager;
import com.pelsania.speedpassplus.lib.common.LoyaltyCardStatus;
import com.pelsania.speedpassplus.lib.common.MixPanelAnalytics;
import com.pelsania.speedpassplus.lib.loyalty.CaLoyaltyType;
import com.pelsania.speedpassplus.lib.models.CPGDiscount;
import com.pelsania.speedpassplus.lib.models.Card;
import com.pelsania.speedpassplus.lib.models.LoyaltyCard;
import com.pelsania.speedpassplus.lib.models.PaymentCard;
import com.pelsania.speedpassplus.lib.models.SamsungPayDiscount;
import com.pelsania.speedpassplus.lib.models.StationInfo;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.payment.PaymentCardType;
import com.pelsania.speedpassplus.lib.samsungpay.SamsungPayImplementation;
import com.pelsania.speedpassplus.lib.samsungpay.SamsungPayResponse;
import com.pelsania.speedpassplus.lib.samsungpay.SamsungPayStatus;
import com.pelsania.speedpassplus.lib.samsungpay.SamsungPayStatusResponse;
import com.pelsania.speedpassplus.lib.utilities.Lang;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.QAUtils;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.PropertyReader;
import com.pelsania.speedpassplus.utilities.Utilities;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;

import com.aldedex.speedpassplus.payment_config.googlepay.GooglePayClient;
import com.aldedex.speedpassplus.payment_config.googlepay.GooglePayPayment;
import com.aldedex.speedpassplus.payment_config.googlepay.GooglePayStatus;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity to authorize fuel dispensing
 */
public class AuthorizePumpActivity extends FragmentActivity implements IAuthorizeLoyalty, DiscountProgram.IDiscountProgram {

    TextView addressLine1;
    TextView addressLine2;
    TextView addressLine3;
    /**
     * Its click listener, set in init, chooses between the Google Pay, Samsung Pay, passcode and
     * direct authorization paths.
     */
    Button mAuthorizePump;
    /**
     * Set only by initEmailPrintWithOption and copied into the session as the strings "true" or
     * "false" each time the authorize button is tapped; both stay false until a receipt option is
     * applied.
     */
    boolean mPrintReceiptValue;
    boolean mEmailSwitchValue;
    /**
     * Home button; only its font is set here, the navigation goes through btn_home and goToHome.
     */
    Button mHome;

    /**
     * Root layout that carries the scaled background bitmap; the reference is cleared in
     * onDestroy.
     */
    private RelativeLayout mBackgroundLayout;
    /**
     * Re-read from the loyalty_disable string resource on each onResume to decide whether the
     * loyalty row is hidden or built.
     */
    private boolean hideLoyaltyView;
    /**
     * Created in init, so it stays null when the session had already expired in onCreate;
     * onDestroy checks for that case.
     */
    private DiscountProgram mDiscountProgram;
    private SamsungPayImplementation mSamsungPayImplementation;
    /**
     * Request codes routed by onActivityResult; each must stay distinct so that a returned result
     * reaches exactly one branch there.
     */
    public final static int Payment_List_REQUEST_CODE = 5;
    private static final int SELECT_RECEIPT_REQUEST_CODE = 11;
    public final static int VERIFY_PASSCODE_REQUEST_CODE = 10;
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 100;

    /**
     * Labels from the receipt_options array, indexed 0 to 3 in the order handled by
     * initEmailPrintWithOption.
     */
    String[] receiptOptions;
    /**
     * Static, so it is shared beyond a single instance; the row listeners read it only at click
     * time, and the authorize listener replaces it with a new object after its flags are sent to
     * analytics.
     */
    public static TransactionChanges preTransactionChanges;
    TextView stationNumberLabel;
    TextView stationNumberValue;
    TextView carWashLabel;
    TextView carWashValue;
    TextView carWashDiscountAvailability;
    TextView paymentLabel;
    TextView paymentValue;
    TextView loyaltyLabel;
    TextView loyaltyValue;
    /**
     * Station loyalty info block, hidden by initRewardsAvailability when the station reports no
     * loyalty type.
     */
    private RelativeLayout mRewardsAvailability;
    TextView loyaltyAvailabilityLabel;
    View loyaltyChevron;
    View loyaltyAction;
    TextView discountLabel;
    TextView discountValue;
    View discountChevron;
    View discountAction;
    View discountDivider;
    TextView receiptOptionLabel;
    TextView receiptOptionValue;
    TextView feeNotificationTxt;
    /**
     * Set only in init; onResume hands it to Utilities.goToHome to decide whether the session has
     * lapsed since this screen was built.
     */
    private Date mLastAccess;
    // To capture payment type selected from preTransaction.
    private boolean isSamsungPaySelected;
    /**
     * When both wallet flags are true and both wallets are ready, Google Pay wins, because
     * setPaymentValue, getMixpanelProps and the authorize listener each test it first.
     */
    private boolean isGooglePaySelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorize_pump);

        // Analytics failures are caught and logged so they never stop the screen from being built.
        try{
            // Re-initialize MixPanel if tracking returned nothing, then track again
            if (MixPanelAnalytics.track(this, "Pre Transaction Summary") == null)
            {
                MixPanelAnalytics.initialize(getString(R.string.mixPanelKey));
                MixPanelAnalytics.track(this, "Pre Transaction Summary");
            }
        }catch (Exception e){
            LogUtility.error("Error on AuthorizePump onCreate", e);
        }

        // Clearing the selection here makes getPaymentValue fall back to the default or first
        // usable card the first time the payment row is filled in onResume.
        TransactionSession.selectedPaymentCard = null;

        // if session is expired the UI components and objects are unavailable.
        if (!Utilities.isSessionExpired(this)) {
            // init has to run before refreshGooglePayStatus, because the wallet callbacks end in
            // initRewardsAvailability and initPaymentMethod, which write to views found by init.
            init();
            refreshGooglePayStatus();
        }
        // Created after init on purpose is harmless: the listeners set up there only dereference
        // it when clicked, by which time this new object is in place.
        preTransactionChanges = new TransactionChanges();
    }

    /*
     * Checks whether Google Pay is ready on the device, then refreshes the Samsung Pay status
     */
    private void refreshGooglePayStatus() {

            // When Google Pay checking is off, Samsung Pay status is refreshed directly.
            if (Configuration.CheckGooglePay) {
                // The spinner stays up until the readiness callback arrives; the callback
                // dismisses it before the Samsung Pay check shows its own.
                Spinner.showSpinner(AuthorizePumpActivity.this);
                GooglePayClient googlePay = new GooglePayClient();

                // Call to check if Google Pay is supported in device
                googlePay.isGooglePayReadyToPayWith(AuthorizePumpActivity.this, googlePayStatus -> {

                    GooglePayStatus devicePayStatus;
                    Spinner.dismissSpinner();

                    // Read and update the Google Pay Status
                    devicePayStatus = (googlePayStatus) ? GooglePayStatus.READY : GooglePayStatus.NOT_READY;
                    // Written before the Samsung Pay step so that its onFailure branch can see
                    // whether Google Pay is available when deciding on the no-payment dialog.
                    TransactionSession.setGooglePayStatus(devicePayStatus);

                    // Initialize Samsung Pay functionality - if Payments are configured
                    refreshSPayStatusAndInitializeUI();
                });
            } else {
                refreshSPayStatusAndInitializeUI();
            }
    }

    /**
     * This is to check if SamsungPay SDK is available/configured.
     *
     * If there are issues With Samsung Pay , it will not be set for this Transaction - On Click of
     * Authorize Pay button.
     */
    private void refreshSPayStatusAndInitializeUI() {

        // With CheckSamsungPay off nothing happens here, so the Samsung Pay status keeps whatever
        // value the session already holds and the rows are filled by onResume alone.
        if (Configuration.CheckSamsungPay) {
            Spinner.showSpinner(AuthorizePumpActivity.this);
            new SamsungPayImplementation().getSamsungPayStatus(AuthorizePumpActivity.this, new SamsungPayStatusResponse() {
                @Override
                public void onSuccess() {
                    // On success only the rewards line is refreshed; the payment row itself is not
                    // rebuilt in this callback.
                    TransactionSession.setSamsungPayStatus(SamsungPayStatus.Ready);
                   initRewardsAvailability();
                    Spinner.dismissSpinner();
                }

                @Override
                public void onFailure(SamsungPayStatus status) {
                    // This reads the previous status before it is overwritten. The payment
                    // row is rebuilt only when Samsung Pay was Ready and has now failed, because
                    // the row may still be showing Samsung Pay.
                    boolean wasReady = TransactionSession.getSamsungPayStatus() == SamsungPayStatus.Ready;
                    TransactionSession.setSamsungPayStatus(status);
                    if (wasReady) {
                        initPaymentMethod();
                    }
                    Spinner.dismissSpinner();
                    // The no-payment dialog needs all three conditions: the Samsung Pay check
                    // failed, the stored card list is null or empty, and the Google Pay status in
                    // the session is NOT_READY.
                    if ((TransactionSession.getPaymentCardList() == null || TransactionSession.getPaymentCardList().size() == 0)) {
                        if (TransactionSession.getGooglePayStatus() == GooglePayStatus.NOT_READY) {
                            showPaymentErrorMessage();
                        }
                    }
                }
            });
        }
    }

    /**
     * Show a message that no payment methods are available.
     */
    private void showPaymentErrorMessage() {
        // The dialog's only button sends the user home, which also finishes this screen, so the
        // user cannot continue to authorize without a payment method.
        DialogUtility.createErrorDialog(this,
                getResources().getString(R.string.payment_error_title),
                getResources().getString(R.string.payment_error_message),
                getResources().getString(R.string.btnOKCap),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                         goToHome();
                    }
                }, null, null, false);
    }

    /**
     * Set loyalty text and setup correct click actions.
     *
     * @param loyaltyText Text to set on loyalty value. Current text can be html.
     * @param showRightArrow Indicates if the right arrow should be shown for this entry.
     */
    @Override
    public void setLoyaltyText(String loyaltyText, Boolean showRightArrow) {
        // The chevron is made visible first, and setupLoyaltySelection may hide it again when the
        // session holds no loyalty cards, so the final state depends on that list.
        loyaltyValue.setText(Html.fromHtml(loyaltyText));
        loyaltyChevron.setVisibility(View.VISIBLE);
        // Both branches pass the flag straight through; a null Boolean would fail here on
        // unboxing.
        if (showRightArrow) {
            setupLoyaltySelection(true);
         }
         else {
            setupLoyaltySelection(false);
        }
    }

    /**
     * Set loyalty text only. No other interactions should be made available to the user.
     *
     * @param loyaltyText Text to set on loyalty value.
     */
    @Override
    public void setSingleLoyaltyText(Spanned loyaltyText) {
        // toString drops any spans on the argument, so only its characters are parsed again as
        // HTML; styling must be present as literal tags in the text to survive.
        loyaltyValue.setText(Html.fromHtml(loyaltyText.toString()));
        hideChevron();
    }

    /**
     * Set loyalty text only. No other interactions should be made available to the user. This should only be used if loyaltyText isn't containing html.
     *
     * @param loyaltyText Text to set on loyalty value.
     */
    @Override
    public void setSingleLoyaltyText(String loyaltyText) {
        // The text still goes through Html.fromHtml, so characters such as a less-than sign are
        // read as markup even in plain text.
        loyaltyValue.setText(Html.fromHtml(loyaltyText));
        hideChevron();
    }

    /**
     * Hides loyalty chevron icon.
     */
    private void hideChevron() {
        // Removing the listener as well as hiding the arrow leaves the row visible but inert.
        loyaltyChevron.setVisibility(View.INVISIBLE);
        loyaltyAction.setOnClickListener(null);
    }

    /**
     * Set loyalty text and setup correct click actions.
     *
     * @param loyaltyText Text to set on loyalty value
     * @param hasLoyaltySelection Indicates if the right arrow should be shown for this entry.
     */
    @Override
    public void setLoyaltyText(Spanned loyaltyText, Boolean hasLoyaltySelection) {
        // Unlike the String overload, the chevron is not forced visible first; its state is left
        // entirely to setupLoyaltySelection.
        loyaltyValue.setText(Html.fromHtml(loyaltyText.toString()));
        if (hasLoyaltySelection) {
            setupLoyaltySelection(true);
         }
         else {
            setupLoyaltySelection(false);
        }
    }

    /**
     * Set loyalty text with an error message.
     *
     * @param loyaltyText Text to set on loyalty value
     * @param hasLoyaltySelection Indicates if the right arrow should be shown for this entry.
     * @param tooltipMessage Tooltip to be displayed for this loyalty value.
     */
    @Override
    public void setLoyaltyTextWithErrorMessage(String loyaltyText, Boolean hasLoyaltySelection, String tooltipMessage) {
        // Only a false selection flag changes the row; with true, the chevron and listener keep
        // whatever state an earlier call gave them.
        loyaltyValue.setText(Html.fromHtml(loyaltyText));
        if (!hasLoyaltySelection) {
            loyaltyChevron.setVisibility(View.INVISIBLE);
            loyaltyAction.setOnClickListener(null);
        }
    }

    /**
     * Adjusts view to reflect loyalty selection availabilty.
     *
     * @param allowSelection Indicates if the user can select from multiple cards
     */
    private void setupLoyaltySelection(Boolean allowSelection) {

        // With at least one loyalty card, allowSelection chooses the click target: true opens
        // LoyaltyProgram's card selection, false starts the discount program's no-loyalty-card
        // flow, and both first mark the loyalty row as changed. A null or empty list hides the
        // arrow and shows the no-card text instead.
        if (TransactionSession.lstLoyaltyCards != null && TransactionSession.lstLoyaltyCards.size() != 0) {
            if (allowSelection) {
                loyaltyChevron.setVisibility(View.VISIBLE);
                loyaltyAction.setOnClickListener(
                        view -> {
                            preTransactionChanges.setChanged(R.id.authorize_pump_loyalty_action);
                            LoyaltyProgram loyaltyProgram = new LoyaltyProgram(AuthorizePumpActivity.this);
                            loyaltyProgram.onLoyaltySelection();
                        }
                );
            } else if (TransactionSession.lstLoyaltyCards != null && TransactionSession.lstLoyaltyCards.size() != 0) {
                loyaltyChevron.setVisibility(View.VISIBLE);
                loyaltyAction.setOnClickListener(
                        view -> {
                            preTransactionChanges.setChanged(R.id.authorize_pump_loyalty_action);
                            mDiscountProgram.startNoLoyaltyCard(AuthorizePumpActivity.this);
                        }
                );
            } else {
                hideChevron();
            }
        } else {
            hideChevron();
            // This overwrites any text a caller has just set; for example setLoyaltyText with
            // showRightArrow true still ends with the no-card text when lstLoyaltyCards is empty.
            loyaltyValue.setText(getResources().getString(R.string.authorize_loyalty_no_card));
            loyaltyValue.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Initializes all views and implementations for the activity. Meant to be called
     * once at the beginning of the activity
     */
    private void init() {
        // Views are found here in an order that matters: each helper that writes to a view must
        // run after that view's field has been assigned.
        mBackgroundLayout = findViewById(R.id.background_layout);
        Bitmap bitmapImage = Utilities.getBackgroundBitmapImage(this, R.drawable.background);
        BitmapDrawable background = new BitmapDrawable(getResources(), bitmapImage);
        mBackgroundLayout.setBackground(background);
        mRewardsAvailability = findViewById(R.id.authorize_pump_station_loyalty_info_layout);
        mDiscountProgram = new DiscountProgram(this);
        mSamsungPayImplementation = new SamsungPayImplementation();
        // Wallet selection is seeded from the session defaults; setPaymentValue and the payment
        // list result can change it later.
        isSamsungPaySelected = TransactionSession.getSPayDefaultPaymentMethod();
        isGooglePaySelected = TransactionSession.isGooglePayDefaultPaymentMethod();

        // Record last access time in order to auto logoff if inactive
        mLastAccess = new Date();

        addressLine1 = findViewById(R.id.authorize_pump_address_line1);
        addressLine1.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SEMI_BOLD), Typeface.BOLD);
        addressLine2 = initTextWithValue(R.id.authorize_pump_address_line2, getAddressLine2());
        addressLine3 = initTextWithValue(R.id.authorize_pump_address_line3, getAddressLine3());

        // The bold typeface and the 18dip size set here override the font that initButton applied.
        mAuthorizePump = initButton(R.id.authorize_pump_begin_fuelling);
        mAuthorizePump.setTypeface(FontUtil.getTypeface(getApplicationContext(), FontUtil.FontType.SEMI_BOLD), Typeface.BOLD);
        mAuthorizePump.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
        mHome = initButton(R.id.label_home);

        stationNumberLabel = initText(R.id.authorize_pump_station_number_label);
        stationNumberValue = initTextWithValue(R.id.authorize_pump_station_number, getStationNumberValue());
        carWashLabel = initTextBold(R.id.authorize_pump_car_wash_label);
        carWashValue = initTextWithValue(R.id.authorize_pump_car_wash_value, getWashValue());
        carWashDiscountAvailability = initText(R.id.authorize_pump_car_wash_discount_Availability);
        paymentLabel = initTextBold(R.id.authorize_pump_payment_label);
        paymentValue = initText(R.id.authorize_pump_payment_value);
        loyaltyLabel = initTextBold(R.id.authorize_pump_loyalty_label);
        loyaltyValue = initText(R.id.authorize_pump_loyalty_value);
        // loyaltyChevron and loyaltyAction must be found before the setupLoyaltySelection call
        // below, which changes their visibility and click listener.
        loyaltyChevron = findViewById(R.id.authorize_pump_loyalty_right_arrow);
        loyaltyAction = findViewById(R.id.authorize_pump_loyalty_action);
        loyaltyAvailabilityLabel = initText(R.id.authorize_pump_station_loyalty_info_text);

        // Default to allowing loyalty selection.
        setupLoyaltySelection(true);

        // The discount views must be assigned before initDiscounts, because
        // setDiscountValueAndAction, the IDiscountProgram callback, writes to discountValue and
        // discountAction. Any discount card chosen during that call is replaced with the session
        // default at the end of this method, and the later onResume call to initDiscounts may set
        // it again.
        discountLabel = initTextBold(R.id.authorize_pump_discount_label);
        discountValue = initText(R.id.authorize_pump_discount_value);
        discountChevron = findViewById(R.id.authorize_pump_discount_right_arrow);
        discountAction = findViewById(R.id.authorize_pump_discount_action);
        discountDivider = findViewById(R.id.authorize_pump_discount_bottom_divider);
        // No default value - we wait for selelection
        initDiscounts();
        // receiptOptionValue must exist before initEmailPrint, because the user's saved receipt
        // preference is written into it straight away.
        receiptOptionLabel = initTextBold(R.id.authorize_pump_receipt_options_label);
        receiptOptionValue = initText(R.id.authorize_pump_receipt_options_value);
        feeNotificationTxt = initText(R.id.authorize_pump_fee_notification_message);
        initEmailPrint();
        // Pump selection opens without a result; the new pump number is picked up on return by
        // onResume through getStationNumberValue.
        initClickAction(R.id.authorize_pump_select_pump, PumpSelectionActivity.class);

        // Three outcomes: with a car wash the row opens CarwashActivity; without one it opens
        // NoCarwashActivity only when the discount program asks to show details; otherwise the
        // chevron is hidden and the row gets no listener.
        if (hasCarwash()) {
            initClickAction(R.id.authorize_pump_car_wash_action, CarwashActivity.class);
        } else if (mDiscountProgram.showDetailsOnNoCarWash()) {
            initClickAction(R.id.authorize_pump_car_wash_action, NoCarwashActivity.class);
         }
         else {
            findViewById(R.id.authorize_pump_car_wash_chevron).setVisibility(View.INVISIBLE);
        }

        // The payment row always marks itself as changed on click but opens PaymentListActivity
        // only when more than one method is counted at that moment.
        initClickActionPayment(R.id.authorize_pump_payment_action, PaymentListActivity.class);
        mAuthorizePump.setOnClickListener(
                view -> {

                    // Send the loyalty id only for a usable loyalty card
                    LoyaltyCard selectedCard = TransactionSession.selectedLoyaltyCard;
                    // sendMUID is true only for a selected loyalty card whose status is neither
                    // CANCELED nor BLOCKED; an IN_ACTIVE card, for example, still sends it.
                    boolean sendMUID = selectedCard != null &&
                            selectedCard.getLoyaltyCardStatus() != LoyaltyCardStatus.CANCELED &&
                            selectedCard.getLoyaltyCardStatus() != LoyaltyCardStatus.BLOCKED;

                    try {
                        QAUtils.toastNow(AuthorizePumpActivity.this, "Authorize Pump Button Clicked ");
                        // Just make sure the session "flag" is set correctly
                        TransactionSession.printReceiptValue = mPrintReceiptValue ? "true" : "false";
                        TransactionSession.emailReceiptValue = mEmailSwitchValue ? "true" : "false";

                        // Setup Mixpanel properties
                        JSONObject props = getMixpanelProps();

                        MixPanelAnalytics.time(this, "Authorize Pump");

                        // Change flags are reported once per authorize tap and then reset, so a
                        // later tap reports only the rows opened since the previous one.
                        if (preTransactionChanges.hasChanged()) {
                            MixPanelAnalytics.track(this, "Pre-Transaction Summary Screen Change", preTransactionChanges.getProps());
                            // Reset the Changes by creating a new object
                            preTransactionChanges = new TransactionChanges();
                        }

                        // open Google Pay Page
                        if(isGooglePaySelected && (TransactionSession.getGooglePayStatus() == GooglePayStatus.READY)) {

                            MixPanelAnalytics.trackPaymentMethodOnAuthorizePump(this, "GOOGLEPAY");

                            // The merchant id comes from the app properties and is passed to the
                            // request builder; when the builder returns null no payment sheet
                            // opens and the tap does nothing further.
                            PropertyReader mPropertyReader = new PropertyReader(this);
                            String merchant = mPropertyReader.getAppProperties("merchantId");

                            PaymentDataRequest request =
                                    GooglePayPayment.INSTANCE.createPaymentDataRequest(merchant);
                            if (request != null) {
                                // The payment sheet is requested against the production
                                // environment, and its result returns to onActivityResult under
                                // LOAD_PAYMENT_DATA_REQUEST_CODE, where the token is turned into
                                // the authorize call.
                                AutoResolveHelper.resolveTask(
                                        Wallet.getPaymentsClient(
                                                AuthorizePumpActivity.this,
                                                new Wallet.WalletOptions.Builder()
                                                        .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                                                        .build())
                                                .loadPaymentData(request),
                                        this, LOAD_PAYMENT_DATA_REQUEST_CODE);
                            }
                        }
                        else if(isSamsungPaySelected && (TransactionSession.getSamsungPayStatus() == SamsungPayStatus.Ready)) {

                            // The duration timer started here is closed in both callbacks, with a
                            // success flag that tells the two outcomes apart.
                            MixPanelAnalytics.time(this, "Samsung Pay Duration");
                            mSamsungPayImplementation.generateAppPayload(getAddressLine1(), AuthorizePumpActivity.this, new SamsungPayResponse() {
                                @Override
                                public void onSuccess(String samsungPayLoad) {
                                    MixPanelAnalytics.endTimeWithStatus(AuthorizePumpActivity.this, "Samsung Pay Duration", true);
                                    Spinner.showSpinner(AuthorizePumpActivity.this);
                                    // The payload must be stored in the session before
                                    // callAuthorizePump runs, and that call gets true as its
                                    // second argument on this path.
                                    TransactionSession.samsungPayLoad = samsungPayLoad;
                                    QAUtils.toastNow(AuthorizePumpActivity.this, "Samsung Payload is generated by SPay sdk - finish ");
                                    Utilities.callAuthorizePump(AuthorizePumpActivity.this, true, sendMUID, props, null);
                                }

                                @Override
                                public void onFailure(String errorDescription) {
                                    MixPanelAnalytics.endTimeWithStatus(AuthorizePumpActivity.this, "Samsung Pay Duration", false);
                                    // A payload failure only shows an alert; the pump is not
                                    // authorized and the user can tap again.
                                    DialogUtility.showAlertDialog(AuthorizePumpActivity.this, null);
                                }
                            });
                        }
                        // Verify passcode if it exists in session and start auth pump
                        else if (TransactionSession.getPasscode() != null) {
                            // The passcode path does not authorize here: onActivityResult does so
                            // after VerifyPasscodeActivity returns RESULT_OK, so a cancelled
                            // verification leaves the pump unauthorized, and the analytics props
                            // built above are not passed on this path.
                            Intent i = new Intent(AuthorizePumpActivity.this, VerifyPasscodeActivity.class);
                            // Activity result triggers auth pump so use request for it
                            startActivityForResult(i, VERIFY_PASSCODE_REQUEST_CODE);
                        } else if (!Spinner.isSpinning()) {
                            // If not Samsung Pay and passcode is not needed just Start auth pump
                            Spinner.showSpinner(AuthorizePumpActivity.this);
                            // Guarded by Spinner.isSpinning, so a second tap while a spinner is
                            // showing does not start another authorization on this path.
                            Utilities.callAuthorizePump(AuthorizePumpActivity.this, false, sendMUID, props, null);
                        }
                    } catch (Exception e) {
                        // The stack trace goes to Crashlytics only when logging is enabled; the
                        // alert dialog appears either way.
                        if (ConfigurationManager.IS_LOGGING_ENABLED) {
                            StringWriter errors = new StringWriter();
                            e.printStackTrace(new PrintWriter(errors));
                            Crashlytics.log(Log.ERROR, "Authorize Pump", com.pelsania.speedpassplus.lib.utilities.Utilities.getCurrentDateTime() + ": " + errors.toString());
                        }
                        DialogUtility.showAlertDialog(AuthorizePumpActivity.this, null);
                    }
                });

        // Conditional show/hide of car wash discount availability message
        if (Configuration.ShowDiscountOnPreTransaction) {
            // With ShowDiscountOnPreTransaction off, the discount row, its divider and the car
            // wash discount message are GONE, though setCarWashDiscountAvailability can still make
            // the message visible again afterwards.
            discountAction.setVisibility(View.VISIBLE);
            discountDivider.setVisibility(View.VISIBLE);
            carWashDiscountAvailability.setVisibility(View.VISIBLE);
        } else {
            discountAction.setVisibility(View.GONE);
            discountDivider.setVisibility(View.GONE);
            carWashDiscountAvailability.setVisibility(View.GONE);
        }

        // Seed selected discount card with global default or non choice discount
        TransactionSession.selectedDiscountCard = TransactionSession.defaultDiscountCard;
    }


    /**
     * Hides the promotion row when no promotion is active, or when the discount is limited and
     * used up; otherwise the label shows the offer value or the no-discount text, depending on the
     * station. The row is made visible only when station info exists.
     */
    private void checkCPGPromotion() {
        CPGDiscount cpgDiscount = TransactionSession.getCPGDiscount();

        if (cpgDiscount != null && cpgDiscount.getPromotionActive()) {
            // A null unlimited flag counts as limited: with a redemption count of 3 and a maximum
            // of 3 the row is hidden, while an unlimited flag of true keeps it regardless of the
            // counts.
            if ((cpgDiscount.getUnlimitedDiscount()==null || !cpgDiscount.getUnlimitedDiscount()) &&
                    (cpgDiscount.getRedemptionCount() >= cpgDiscount.getMaxRedemptionCount())) {
                findViewById(R.id.cpgDiscountLayout).setVisibility(View.GONE);
            } else {
                int discountValue = cpgDiscount.getOfferValue();
                TextView cpgDiscountLabel = findViewById(R.id.cpgDiscountLabel);
                if (TransactionSession.getStationInfo() != null) {
                    if (TransactionSession.getStationInfo().getCPGPromoAvailable()) {
                        // String.format places the integer offer value into the localized template
                        // string.
                        cpgDiscountLabel.setText(String.format(getString(R.string.authorize_pump_cpg_discount), discountValue));
                    } else {
                        cpgDiscountLabel.setText(getString(R.string.authorize_pump_cpg_no_discount));
                    }
                    findViewById(R.id.cpgDiscountLayout).setVisibility(View.VISIBLE);
                }
            }
        } else {
            findViewById(R.id.cpgDiscountLayout).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the promotion row only when Samsung Pay is both selected and Ready and its promotion
     * is active. The exclamation icon appears when the station lacks the promotion; if station
     * info is null the label keeps its previous text, but the row is still shown.
     */
    private void checkSPayCPGPromotion() {
        SamsungPayDiscount samsungPayDiscount = TransactionSession.getSamsungPayDiscount();

        if(isSamsungPaySelected && TransactionSession.getSamsungPayStatus() == SamsungPayStatus.Ready
                && samsungPayDiscount != null && samsungPayDiscount.getPromotionActive()) {
            int discountValue = samsungPayDiscount.getOfferValue();
            // initText also resets the label's font to the subtitle font each time this runs.
            TextView cpgDiscountLabel = initText(R.id.cpgDiscountLabel);

            if (TransactionSession.getStationInfo() != null) {
                if (TransactionSession.getStationInfo().getCPGPromoAvailable()) {
                    cpgDiscountLabel.setText(String.format(getString(R.string.authorize_pump_spay_cpg_discount), discountValue));
                    findViewById(R.id.exclamation_info).setVisibility(View.GONE);
                } else {
                    cpgDiscountLabel.setText(getString(R.string.authorize_pump_spay_cpg_no_discount));
                    findViewById(R.id.exclamation_info).setVisibility(View.VISIBLE);
                }
            }
            findViewById(R.id.cpgDiscountLayout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.cpgDiscountLayout).setVisibility(View.GONE);
        }
    }

    /**
     * Builds analytics properties from the session: payment type by the same priority as the
     * authorize flow, then car wash, loyalty, discount, site, pump and receipt values. Any
     * exception is logged and the properties put so far are returned, so a null station info
     * yields an object missing the site, pump and receipt keys.
     */
    private JSONObject getMixpanelProps(){

        JSONObject props = new JSONObject();
        try {

            if(isGooglePaySelected && (TransactionSession.getGooglePayStatus() == GooglePayStatus.READY)) {
                props.put("Payment Type", "Google Pay");
            }else if(isSamsungPaySelected && (TransactionSession.getSamsungPayStatus() == SamsungPayStatus.Ready)) {
                props.put("Payment Type", "Samsung Pay");
            }else if (TransactionSession.selectedPaymentCard != null) {
                PaymentCard card = TransactionSession.selectedPaymentCard;
                props.put("Payment Type",
                        card.getCardSubType() != null ?
                                card.getCardSubType() :
                                card.getCardType());
            } else {
                // With no payment found, Total Payment Cards counts the stored cards plus one for
                // a Ready Samsung Pay; two cards with Samsung Pay ready gives 3, while a null list
                // gives 1 or 0.
                props.put("Payment Type", "Missing");
                // Check whether to include Samsung Pay.
                if (Configuration.CheckSamsungPay && SamsungPayStatus.Ready.equals(TransactionSession.getSamsungPayStatus())) {
                    props.put("Total Payment Cards", TransactionSession.getPaymentCardList() == null ? 1 : 1 + TransactionSession.getPaymentCardList().size());
                } else {
                    props.put("Total Payment Cards", TransactionSession.getPaymentCardList() == null ? 0 : TransactionSession.getPaymentCardList().size());
                }
            }

            if (TransactionSession.selectedCarWashDetails != null) {
                props.put("Car Wash Selected", TransactionSession.selectedCarWashDetails.getItemPrice());
            } else {
                // A missing car wash is reported as the string "0.00" rather than as a number.
                props.put("Car Wash Selected", "0.00");
            }

            // A card with IN_ACTIVE status is reported with "None" in all four loyalty keys, the
            // same as having no card.
            if (TransactionSession.selectedLoyaltyCard != null &&
                    TransactionSession.selectedLoyaltyCard.getLoyaltyCardStatus() != LoyaltyCardStatus.IN_ACTIVE) {
                props.put("Loyalty Card", TransactionSession.selectedLoyaltyCard.getLoyaltyCardType().toString());
                props.put("Plenti Status", TransactionSession.selectedLoyaltyCard.getLoyaltyCardStatus().toString());
                props.put("Plenti Balance", TransactionSession.selectedLoyaltyCard.getBalance());

                if (TransactionSession.selectedPlentiValue != null  && TransactionSession.selectedPlentiValue != 0) {
                    // Redemption points are the selected value times the conversion ratio of the
                    // first card in lstLoyaltyCards, not the selected card; for example 5 times a
                    // ratio of 1000 gives 5000. The list must be non-empty at this point.
                    int plentiPointsValue = TransactionSession.selectedPlentiValue * TransactionSession.lstLoyaltyCards.get(0).getConversionRatio();
                    props.put("Plenti Redemption", plentiPointsValue);
                } else {
                    props.put("Plenti Redemption", "None");
                }
            } else {
                props.put("Loyalty Card", "None");
                props.put("Plenti Status", "None");
                props.put("Plenti Balance", "None");
                props.put("Plenti Redemption", "None");
            }

            if (TransactionSession.selectedDiscountCard != null) {
                props.put("Discount Card", TransactionSession.selectedDiscountCard.getAccountType());
            } else {
                props.put("Discount Card", "None");
            }

            props.put("Site ID", TransactionSession.getStationInfo().getLocationId());
            props.put("Pump Number", TransactionSession.selectedPumpNumber);
            props.put("Site Zip/Postal", TransactionSession.getStationInfo().getStationAddress().getZip());
            // These read the session strings that the authorize listener sets just before calling
            // this method; a null string would throw and end in the catch below.
            props.put("Email Receipt", TransactionSession.emailReceiptValue.equals("true") ? "Y" : "N");
            props.put("Print Receipt", TransactionSession.printReceiptValue.equals("true") ? "Y" : "N");

            // The transaction id is added only when present and non-empty, so the key is absent
            // otherwise.
            if(!Lang.isNullOrEmpty(TransactionSession.globalTransactionId)) {

                props.put("globalTransactionID", TransactionSession.globalTransactionId);
            }
        } catch (JSONException e) {
            LogUtility.error(e.getMessage(), e);
        } catch (Exception e) {
            LogUtility.error(e.getMessage(), e);
        }
        return props;
    }

    /**
     * Initalize discounts and default selected discount card
     */
    private void initDiscounts() {
        // Runs from init and again on every onResume, so the discount row is rebuilt after
        // returning from other screens.
        mDiscountProgram.init(this);
    }

    /**
     * Set discount display value and click action
     *
     * @param value The displayable discount value
     * @param action The action to be taken when user clicks on discount
     * @param defaultCard Card to be used as the default selection
     */
    @Override
    public void setDiscountValueAndAction(String value, View.OnClickListener  action, Card defaultCard) {
        // Each call replaces the selected discount card in the session with the card supplied
        // here, so the last caller decides the selection.
        discountValue.setText(value);
        discountAction.setOnClickListener(action);
        TransactionSession.selectedDiscountCard = defaultCard;
    }

    /**
     * Set text for car wash discount message.
     * @param resourceId Resource string id to be used for text
     */
    @Override
    public void setCarWashDiscountAvailability(int resourceId){
        // Makes the message visible even when ShowDiscountOnPreTransaction hid it in init.
        carWashDiscountAvailability.setVisibility(View.VISIBLE);
        carWashDiscountAvailability.setText(resourceId);
    }

    /**
     * Hide the car wash discount message
     */
    @Override
    public void hideCarWashDiscountAvailability(){
        carWashDiscountAvailability.setVisibility(View.GONE);
    }

    /*
    * Entire loyalty row should be hidden out.
    */
    private void hideLoyalty(){
        // GONE removes the loyalty row and its divider from the layout; nothing in this class sets
        // either of them back to visible.
        findViewById(R.id.authorize_pump_loyalty_action).setVisibility(View.GONE);
        findViewById(R.id.authorize_pump_loyalty_bottom_divider).setVisibility(View.GONE);
    }

    /*
    * Returns whether car wash is available for this station
    *
    * @return Car wash is available
    */
    private boolean hasCarwash() {
        // Returns false when station info is missing, so the screen then treats the station as
        // having no car wash.
        StationInfo station = TransactionSession.getStationInfo();
        if (station != null) {
            return station.isCarWashAvailable();
        }
        return false;
    }

    /*
    * Interface method that is called by the OS
    */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /*
     * Interface method that is called by the OS
     */
    @Override
    protected void onDestroy() {
        // Notify discount program that activity is ending
        if (mDiscountProgram != null) {
            // mDiscountProgram is null when init was skipped because the session had expired in
            // onCreate.
            mDiscountProgram.onDestroy();
        }
        super.onDestroy();
        mBackgroundLayout = null;
        LogUtility.debug("Activity Destroyed - Authorization");
    }

    /**
     * Configure station loyalty info message based on endpoint data
     */
    private void initRewardsAvailability() {
        // Set rewards availability message
        if (TransactionSession.getStationInfo().getCaLoyaltyType() != null) {
            // Requires station info to be non-null. The station's raw loyalty type is mapped
            // through CaLoyaltyType to one of three message strings: MOBIL and MOBIL_2 share one,
            // ESSO_AND_UNBRANDED has its own, and any other value gets the none message.
            CaLoyaltyType availableLoyalty = CaLoyaltyType.getCaLoyaltyType(TransactionSession.getStationInfo().getCaLoyaltyType());
            Boolean showWarning = false;
            if (TransactionSession.selectedPaymentCard != null
                    && PaymentCardType.getPaymentCardType(TransactionSession.selectedPaymentCard.getCardType()) == PaymentCardType.MASTERCARD) {
                showWarning = true;
            }
            switch (availableLoyalty) {
                case ESSO_AND_UNBRANDED:
                    loyaltyAvailabilityLabel.setText(R.string.rewards_available_esso_optimum);
                    break;
                case MOBIL:
                    loyaltyAvailabilityLabel.setText(R.string.rewards_available_optimum);
                    break;
                case MOBIL_2:
                    loyaltyAvailabilityLabel.setText(R.string.rewards_available_optimum);
                    break;
                default:
                    loyaltyAvailabilityLabel.setText(R.string.rewards_available_none);
                    break;
            }
        } else {
            // Without a loyalty type the whole info block and the loyalty divider are hidden; no
            // later call in this class makes them visible again.
            mRewardsAvailability.setVisibility(View.GONE);
            findViewById(R.id.authorize_pump_loyalty_bottom_divider).setVisibility(View.GONE);
        }
     }

    /**
     * Initialize the email/print configuration
     */
    private void initEmailPrint() {
        // The click only records the change and opens the chooser; the chosen option comes back
        // through onActivityResult under SELECT_RECEIPT_REQUEST_CODE.
        receiptOptions = getResources().getStringArray(R.array.receipt_options);
        findViewById(R.id.authorize_pump_receipt_options_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 preTransactionChanges.setChanged(R.id.authorize_pump_receipt_options_action);
                Intent i = new Intent(AuthorizePumpActivity.this, SelectReceiptOptionActivity.class);
                startActivityForResult(i, SELECT_RECEIPT_REQUEST_CODE);
            }
        });

        // Default options are taken from user settings when available
        if (TransactionSession.getUserSettings() != null) {
            // Preference 2 becomes option 0 (print and email) and 0 becomes option 2 (print only);
            // 1 and 3 pass through unchanged. Without user settings both flags stay false and the
            // value text is never set.
            int printOrEmail = TransactionSession.getUserSettings().getReceiptPreference();
            // User setting values 0 and 2 are swapped to match the receipt option order
            if (printOrEmail == 2) {
                printOrEmail = 0;
            } else if (printOrEmail == 0) {
                printOrEmail = 2;
            }
            initEmailPrintWithOption(printOrEmail);
         }
    }

    /**
     * Initialize the email/print configuration with a specific option
     *
     * @param printOrEmail Index of the selected receipt option
     */
    private void initEmailPrintWithOption(int printOrEmail) {
        // Index 0 prints and emails, 1 emails only, 2 prints only, and 3 does neither. An index
        // outside 0 to 3 leaves both flags unchanged and then fails on the array lookup.
        switch (printOrEmail) {
            case 0:
                // Print and email
                mPrintReceiptValue = true;
                mEmailSwitchValue = true;
                break;
            case 1:
                // Email
                mPrintReceiptValue = false;
                mEmailSwitchValue = true;
                break;
            case 2:
                // Receipt
                mPrintReceiptValue = true;
                mEmailSwitchValue = false;
                break;
            case 3:
                // Return to pump
                mPrintReceiptValue = false;
                mEmailSwitchValue = false;
                break;
        }
        receiptOptionValue.setText(receiptOptions[printOrEmail]);
    }

    /**
     * Interface method that is called by the OS
     */
    @Override
    public void onResume() {
        super.onResume();

        // A spinner still marked as spinning is shown again on this activity, so an in-progress
        // request stays visible after returning from another screen.
        if (Spinner.isSpinning()) {
            Spinner.showSpinner(this);
        }

        // Return home if the session has expired since the last access
        boolean isSessionExpired = false;

        try {
            // The returned flag alone decides navigation here; on expiry goToHome finishes this
            // activity and the refresh below is skipped.
            isSessionExpired = Utilities.goToHome(mLastAccess);

            if (isSessionExpired) {
                goToHome();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // if session is expired the UI components and objects are unavailable.
        if (!isSessionExpired) {
            // Each refresh step has its own try, so one failure is logged, shows an alert, and
            // still lets the remaining rows be filled.
            try{
                checkSPayCPGPromotion();
            }catch (Exception e){
                Answers.getInstance().logCustom(new CustomEvent(AnswersConstants.authorizePumpOnResumeEvent)
                        .putCustomAttribute(AnswersConstants.categoryKey, AnswersConstants.categoryCaughtException)
                        .putCustomAttribute(AnswersConstants.categoryKey,"checkSpayCPGPromotion"));
                Crashlytics.logException(e);
                DialogUtility.showAlertDialog(this, null);
            }


            try {
                if (stationNumberValue != null) {
                    stationNumberValue.setText(getStationNumberValue());
                 }
            } catch (Exception e) {
                Answers.getInstance().logCustom(new CustomEvent(AnswersConstants.authorizePumpOnResumeEvent)
                        .putCustomAttribute(AnswersConstants.categoryKey, AnswersConstants.categoryCaughtException)
                        .putCustomAttribute(AnswersConstants.categoryKey,"stationNumberValue"));
                // If the pump number cannot be shown, the field falls back to the text "1".
                stationNumberValue.setText("1");
                Crashlytics.logException(e);
                DialogUtility.showAlertDialog(this, null);
            }
            try {
                if (carWashValue != null) {
                    carWashValue.setText(getWashValue());
                }
            } catch (Exception e) {
                // On failure the car wash row falls back to the no-car-wash label.
                carWashValue.setText(R.string.authorize_pump_no_carwash);
                Answers.getInstance().logCustom(new CustomEvent(AnswersConstants.authorizePumpOnResumeEvent)
                        .putCustomAttribute(AnswersConstants.categoryKey, AnswersConstants.categoryCaughtException)
                        .putCustomAttribute(AnswersConstants.categoryKey,"carwashValue"));
                Crashlytics.logException(e);
                DialogUtility.showAlertDialog(this, null);
            }

            try {
                // Payment refresh runs before the loyalty step so that initFeeNotification sees
                // the payment card that getPaymentValue may have just locked in.
                initPaymentMethod();
            } catch (Exception e){
                Crashlytics.logException(e);
                Answers.getInstance().logCustom(new CustomEvent(AnswersConstants.authorizePumpOnResumeEvent)
                        .putCustomAttribute(AnswersConstants.categoryKey, AnswersConstants.categoryCaughtException)
                        .putCustomAttribute(AnswersConstants.categoryKey,"initPaymentMethod"));
                DialogUtility.showAlertDialog(this, null);
            }
            if (addressLine1 != null)
                addressLine1.setText(getAddressLine1());
            if (addressLine2 != null)
                addressLine2.setText(getAddressLine2());
            if (addressLine3 != null)
                addressLine3.setText(getAddressLine3());

            try {
                // Boolean.valueOf yields true only for the text "true" in any letter case; any
                // other resource value keeps and builds the loyalty row.
                hideLoyaltyView = Boolean.valueOf(getResources().getString(R.string.loyalty_disable));
                if (hideLoyaltyView) {
                    hideLoyalty();
                } else {
                    ILoyaltyProgram loyaltyProgram = new LoyaltyProgram(this);

                    loyaltyProgram.initialiseLoyaltyOnAuthorizetion();

                    // The fee notice uses the same loyalty program instance that was just
                    // initialised.
                    initFeeNotification(loyaltyProgram);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                Answers.getInstance().logCustom(new CustomEvent(AnswersConstants.authorizePumpOnResumeEvent)
                        .putCustomAttribute(AnswersConstants.categoryKey, AnswersConstants.categoryCaughtException)
                        .putCustomAttribute(AnswersConstants.categoryKey,"initLoyalty"));
                DialogUtility.showAlertDialog(this, null);
            }

            try {
                initDiscounts();
            } catch (Exception e){
                Crashlytics.logException(e);
                Answers.getInstance().logCustom(new CustomEvent(AnswersConstants.authorizePumpOnResumeEvent)
                        .putCustomAttribute(AnswersConstants.categoryKey, AnswersConstants.categoryCaughtException)
                        .putCustomAttribute(AnswersConstants.categoryKey,"initDiscounts"));
                DialogUtility.showAlertDialog(this, null);
            }
            try{
                final ScrollView scrollView = findViewById(R.id.authorize_pump_scroll_view);

                // The listener removes itself on its first call, so the chevron check runs once
                // after the next layout pass; each onResume registers a fresh one.
                scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                // The scroll-down chevron is shown only when the content is taller
                                // than the scroll view.
                                if (canScroll(scrollView)) {
                                    findViewById(R.id.scroll_down_chevron).setVisibility(View.VISIBLE);
                                } else {
                                    findViewById(R.id.scroll_down_chevron).setVisibility(View.INVISIBLE);
                                }
                            }
                        });
            }
            catch (Exception e){
                Crashlytics.logException(e);
                Answers.getInstance().logCustom(new CustomEvent(AnswersConstants.authorizePumpOnResumeEvent)
                        .putCustomAttribute(AnswersConstants.categoryKey,AnswersConstants.categoryCaughtException)
                        .putCustomAttribute(AnswersConstants.categoryKey, "autoScrollCrash"));
            }
        }
    }

     /**
     * Initialize the payment method row with current selection values.
     */
    private void initPaymentMethod() {
        // Initialize the current value
        setPaymentValue();

        // Show or mask the chevron
        initPaymentChevron();

        // Show the line and text or hide based on returned configuration data
        initRewardsAvailability();
    }

    /**
     * Determine if the payment row should allow selection or not
     */
    private void initPaymentChevron() {

        // Only a count of exactly 1 disables the row; with 0 or several methods the row keeps its
        // state, and getPaymentValue re-enables it whenever it locks in a default card.
        View paymentAction = findViewById(R.id.authorize_pump_payment_action);
        // If there is more than one payment method available, then selection is available
        int count = countPaymentMethods();
        if (count == 1) {
            // Disable click action
            paymentAction.setClickable(false);
            paymentAction.setEnabled(false);
            // Remove visible chevron
            findViewById(R.id.authorize_pump_payment_right_arrow).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Get number of payment cards
     */
    private int countPaymentMethods() {
        // Wallets count only when their Configuration flag is on and their status is ready; for
        // example Samsung Pay Ready, Google Pay not ready and two stored cards gives 1 + 0 + 2 =
        // 3.
        int count = 0;
        // Check whether to include Samsung Pay.
        count += Configuration.CheckSamsungPay && TransactionSession.getSamsungPayStatus() == SamsungPayStatus.Ready ? 1 : 0;
        // Check whether to include Google Pay.
        count += Configuration.CheckGooglePay && TransactionSession.getGooglePayStatus() == GooglePayStatus.READY ? 1 : 0;
        // Any payments cards
        count += TransactionSession.getPaymentCardList() == null ? 0 : TransactionSession.getPaymentCardList().size();
        return count;
    }

    /**
     * Set payment method row value
     */
    private void setPaymentValue() {
        // A selected wallet that is ready comes first. Otherwise the row falls back to a card, and
        // when no card is found it switches the selection to whichever wallet is ready, Google Pay
        // before Samsung Pay.
        if(isGooglePaySelected && (TransactionSession.getGooglePayStatus() == GooglePayStatus.READY)) {
            paymentValue.setText(getResources().getString(R.string.google_pay_pre_payment_method_name));
        }else if(isSamsungPaySelected && (TransactionSession.getSamsungPayStatus() == SamsungPayStatus.Ready)) {
            paymentValue.setText(getResources().getString(R.string.samsung_pay_pre_payment_method_name));
        }else {
            String value = getPaymentValue();

            if(value == null) {
                if(TransactionSession.getGooglePayStatus() == GooglePayStatus.READY){
                    isGooglePaySelected = true;
                    isSamsungPaySelected = false;
                    paymentValue.setText(getResources().getString(R.string.google_pay_pre_payment_method_name));
                }
                else if(TransactionSession.getSamsungPayStatus() == SamsungPayStatus.Ready) {
                    isSamsungPaySelected = true;
                    isGooglePaySelected = false;
                    paymentValue.setText(getResources().getString(R.string.samsung_pay_pre_payment_method_name));
                }else {
                    // With no card and no ready wallet, an error dialog is shown and the row text
                    // is left as it was.
                    DialogUtility.createErrorDialog(AuthorizePumpActivity.this, getResources().getString(R.string.invalid_payment_types_title),
                            getResources().getString(R.string.invalid_payment_types_message));
                }
             }else{
                paymentValue.setText(value);
                // Values containing RBC are set again as HTML so that markup in the label renders
                // instead of showing as text.
                if (value != null && value.contains("RBC")) {
                    paymentValue.setText(Html.fromHtml(value));
                }
            }
        }
    }

    /**
     * Initialize the fee notification message row (does not render if detais are not available)
     *
     * @param loyaltyProgram Loyalty program deciding whether the row applies
     */
    private void initFeeNotification(ILoyaltyProgram loyaltyProgram) {
        // The row is shown only when the loyalty program allows points history, a fee notice
        // exists, and the selected card's account type is CHECKING in any case. If either of the
        // first two conditions fails, the row's visibility is left unchanged.
        View layout = findViewById(R.id.authorize_pump_fee_notification_layout);
        feeNotificationTxt = layout.findViewById(R.id.authorize_pump_fee_notification_message);
        // Only show the notification if the config and data supports it
        if (loyaltyProgram.showPlentiPointsHistory() && TransactionSession.feeNotification != null) {
            // Show the notification only when the selected payment is a checking account
            if (TransactionSession.selectedPaymentCard != null &&
                    "CHECKING".equalsIgnoreCase(TransactionSession.selectedPaymentCard.getAccountType())) {
                layout.setVisibility(View.VISIBLE);
                feeNotificationTxt.setText(TransactionSession.feeNotification);
            } else {
                layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Initialize multiple click actions that require the same processing
     * but the target activity is different
     *
     * @param resourceId   Click action source
     * @param targetActivity Class that will launch on click
     */
    private void initClickAction(int resourceId, Class targetActivity) {
        // On click the row is marked changed and the target opens with a back extra set to true; a
        // null target makes the row do nothing at all.
        View view = findViewById(resourceId);
        view.setOnClickListener(v -> {
            if (targetActivity != null) {
                preTransactionChanges.setChanged(resourceId);
                Intent intent = new Intent(this, targetActivity);
                intent.putExtra("back", true);
                startActivity(intent);
            }
        });
    }

    /**
     * Initialize click action for payment change. It is conditional on payments availability
     *
     * @param resourceId   Click action source
     * @param targetActivity Class that will launch on click
     */
    private void initClickActionPayment(int resourceId, Class targetActivity) {
        // The method count is taken at click time, so wallets that became ready after init are
        // included.
        View view = findViewById(resourceId);
        view.setOnClickListener(v -> {
            preTransactionChanges.setChanged(resourceId);
            if (countPaymentMethods() > 1) {
                Intent intent = new Intent(this, targetActivity);
                startActivityForResult(intent, Payment_List_REQUEST_CODE);
            }
        });
    }

    /**
     * Interface method for the OS
     *
     * @param requestCode Request code the activity was started with
     * @param resultCode Result returned by the activity
     * @param data Result data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Each branch matches its own request code together with RESULT_OK; a cancelled result for
        // any request falls through every branch and is ignored.
        super.onActivityResult(requestCode, resultCode, data);

        // Value passed in AutoResolveHelper
         if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE && resultCode == RESULT_OK) {

             // A null result or a missing payment token skips authorization without any message.
             PaymentData paymentData = PaymentData.getFromIntent(data);

             try {

                 LoyaltyCard selectedCard = TransactionSession.selectedLoyaltyCard;
                 boolean sendMUID = selectedCard != null &&
                         selectedCard.getLoyaltyCardStatus() != LoyaltyCardStatus.CANCELED &&
                         selectedCard.getLoyaltyCardStatus() != LoyaltyCardStatus.BLOCKED;

                 if (paymentData != null && paymentData.getPaymentMethodToken() != null) {
                     String rawToken = paymentData.getPaymentMethodToken().getToken();
                     // Every signedMessage key in the raw token string is renamed to data and
                     // every protocolVersion to version before parsing; a token that is not valid
                     // JSON raises JSONException, which is only printed, and no authorization call
                     // is made.
                     String token = rawToken.replace("signedMessage", "data").replace("protocolVersion", "version");
                     Spinner.showSpinner(AuthorizePumpActivity.this);

                     // Google Pay authorizations pass an empty analytics object and the converted
                     // token as the last argument.
                     Utilities.callAuthorizePump(this, false, sendMUID, new JSONObject(), new JSONObject(token));
                 }

             } catch (JSONException e) {
                 e.printStackTrace();
             }
        }

        // If returning from verify of pass code:
        if (requestCode == VERIFY_PASSCODE_REQUEST_CODE && resultCode == RESULT_OK) {
            // Send the authorize pump
            boolean sendMUID = false;
            // Same loyalty rule as the authorize button, written as an if/else: sendMUID becomes
            // true only for a non-null card that is neither CANCELED nor BLOCKED.
            LoyaltyCard selectedCard = TransactionSession.selectedLoyaltyCard;
             if (selectedCard == null ||
                    selectedCard.getLoyaltyCardStatus() == LoyaltyCardStatus.CANCELED ||
                    selectedCard.getLoyaltyCardStatus() == LoyaltyCardStatus.BLOCKED) {
                // Leave default
             }
             else {
                sendMUID = true;
            }
            Spinner.showSpinner(AuthorizePumpActivity.this);
            // This overload receives the Samsung Pay selection flag instead of analytics
            // properties and a token.
            Utilities.callAuthorizePump(AuthorizePumpActivity.this, sendMUID, isSamsungPaySelected);
        }
        // If returning from selection of receipt:
        if (requestCode == SELECT_RECEIPT_REQUEST_CODE && resultCode == RESULT_OK) {
            // Set value
            int receiptOption = data.getIntExtra("RECEIPT_OPTION_KEY", 0);
            // A missing extra gives option 0 (print and email); the value is already in option
            // order, so no swap is applied as in initEmailPrint.
            initEmailPrintWithOption(receiptOption);
        }

        // If returning from selection of payment:
        if (requestCode == Payment_List_REQUEST_CODE && resultCode == RESULT_OK) {
            // Read the payment values selected and set UI accordingly.
            isSamsungPaySelected = data.getBooleanExtra("IS_SAMSUNG_PAY_SELECTED_KEY", false);
            // Missing extras read as false, so a result naming neither wallet switches the row
            // back to the selected card.
            isGooglePaySelected = data.getBooleanExtra("IS_GOOGLE_PAY_SELECTED_KEY", false);
            setPaymentValue();
        }
    }

    /**
     * Build the first line of station address
     */
    private String getAddressLine1() {
        // Returns the trimmed welcome message, or an empty string when the station or its message
        // is missing.
        StationInfo station = TransactionSession.getStationInfo();
        if (station != null) {
            if (station.getWelcomeMessage() != null) {
                return station.getWelcomeMessage().trim();
            }
        }
        return "";
    }

    /**
     * Build the second line of station address
     */
    private String getAddressLine2() {
        StationInfo station = TransactionSession.getStationInfo();
        if (station != null) {
            // The station address object must be non-null whenever station info exists; only a
            // null street line is handled.
            if (station.getStationAddress().getAddress1() != null) {
                return station.getStationAddress().getAddress1().trim();
            }
        }
        return "";
    }

    /**
     * Build the third line of station address
     */
    private String getAddressLine3() {
        // Joins the trimmed city, state and zip with ", ", so city C, state S and zip Z give "C,
        // S, Z"; the separator before the zip is added only when a state is present.
        StringBuilder addressText = new StringBuilder();
        StationInfo station = TransactionSession.getStationInfo();
        if (station != null) {
            if (station.getStationAddress().getCity() != null) {
                addressText.append(station.getStationAddress().getCity().trim());
            }
            if (station.getStationAddress().getState() != null) {
                if (addressText.length() > 0) {
                    addressText.append(", ");
                }
                addressText.append(station.getStationAddress().getState().trim());
            }
            if (station.getStationAddress().getZip() != null) {
                if (station.getStationAddress().getState() != null) {
                    addressText.append(", ");
                }
                addressText.append(station.getStationAddress().getZip().trim());
            }
        }
        return addressText.toString();
    }

    /**
     * Build the station number text
     */
    private String getStationNumberValue() {
        // Reflects the pump number stored in the session, which pump selection updates before
        // onResume calls this again.
        return String.valueOf(TransactionSession.selectedPumpNumber);
    }

    /**
     * Build the car wash text
     */
    private String getWashValue() {
        // With a price, returns the name, a space and the formatted price. Without one, a null or
        // empty name is replaced in the session by the no-car-wash string and returned. A station
        // without a car wash gets the no-car-wash label.
        if (hasCarwash()) {
            if (TransactionSession.carwashPrice != null) {
                String price = Utilities.getFormattedPriceString(TransactionSession.carwashPrice);
                return TransactionSession.carwashName + " " + price;
            } else {
                if (TransactionSession.carwashName == null || TransactionSession.carwashName.isEmpty()) {
                    TransactionSession.carwashName = getResources().getString(R.string.carwash_no_carwash);
                }
                return TransactionSession.carwashName;
            }
        } else {
            return getString(R.string.authorize_pump_no_carwash);
        }
    }

    /**
     * Build the payment method text
     */
    private String getPaymentValue() {
        // If user has made a selection in PreTransaction, it needs to be shown
        if (TransactionSession.selectedPaymentCard != null) {

            // A selected card yields its payment label, a space, an asterisk and its last four
            // digits, so 1234 gives the label followed by " *1234"; checking accounts use the
            // Checking constant's text as the label instead. The account type must be non-null
            // here.
            PaymentCard card = TransactionSession.selectedPaymentCard;

            String paymentTypeStr = com.pelsania.speedpassplus.lib.utilities.Utilities.getPaymentString(this, card.getCardSubType() != null ? card.getCardSubType() : card.getCardType()) +
                    " *" +
                    TransactionSession.selectedPaymentCard.getLast4digit();
            if (TransactionSession.selectedPaymentCard.getAccountType().equalsIgnoreCase(PaymentCardType.Checking.toString())) {
                paymentTypeStr = PaymentCardType.Checking.toString() +
                        " *" +
                        TransactionSession.selectedPaymentCard.getLast4digit();
            }
            return paymentTypeStr;

        }

        // If no selection made view then get the default and lock it in
        PaymentCard card = com.pelsania.speedpassplus.lib.utilities.Utilities.getDefaultCard(this);
        // Without a selection, the default card is tried first, then any usable card. The result
        // is stored in the session and the method calls itself once, which now takes the
        // selected-card branch. A null result returns null, yet the payment row is still enabled.
        RelativeLayout paymentAction = findViewById(R.id.authorize_pump_payment_action);
        if (card == null || !com.pelsania.speedpassplus.lib.utilities.Utilities.isUsablePaymentCard(card)) {
            card = com.pelsania.speedpassplus.lib.utilities.Utilities.getUsableCard(this);
        }

        // Just lock in the selection
        TransactionSession.selectedPaymentCard = card;
        paymentAction.setClickable(true);
        paymentAction.setEnabled(true);
        return card != null ? getPaymentValue() : null;
    }

    /**
     * Initialize generic text view
     */
    private TextView initText(int resourceId) {
        // Shortcut for the subtitle font, used by most value fields on this screen.
        return initText(resourceId, FontUtil.FontType.SUBTITLE_FONT);
    }

    /**
     * Initialize bold text view
     */
    private TextView initTextBold(int resourceId) {
        // Uses the subtitle font in its bold style, for the row labels.
        TextView textView = findViewById(resourceId);
        textView.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT), Typeface.BOLD);
        return textView;
    }

    /**
     * Initialize generic text view with custom font type
     */
    private TextView initText(int resourceId, FontUtil.FontType type) {
        TextView textView = findViewById(resourceId);
        textView.setTypeface(FontUtil.getTypeface(this, type));
        return textView;
    }

    /**
     * Initialize generic button
     */
    private Button initButton(int resourceId) {
        // Applies the button font; callers may override it afterwards, as init does for the
        // authorize button.
        Button button = findViewById(resourceId);
        button.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT));
        return button;
    }

    /**
     * Initialize generic text view with custom font type and text
     */
    private TextView initTextWithValue(int resourceId, String text, FontUtil.FontType type) {
        // Finds the view, applies the font, then sets the text, so the view id must exist in the
        // current layout.
        TextView textView = initText(resourceId, type);
        textView.setText(text);
        return textView;
    }

    /**
     * Initialize generic text view with custom text
     */
    private TextView initTextWithValue(int resourceId, String text) {
        TextView textView = initText(resourceId, FontUtil.FontType.SUBTITLE_FONT);
        textView.setText(text);
        return textView;
    }

    /**
     * Its single View parameter matches the signature that the android:onClick layout attribute
     * expects.
     */
    public void btn_home(View v) {
        goToHome();
    }

    private void goToHome() {
        // CLEAR_TOP removes the activities above an existing HomeActivity in the task, and finish
        // closes this screen even when a new home instance is created.
        Intent theIntent = new Intent(this, HomeActivity.class);
        theIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(theIntent);
        finish();
    }

    /**
     * Give information whether the scrollView can scroll or not
     */
    private boolean canScroll(ScrollView scrollView) {
        // Compares the view height with the first child's height plus the vertical padding; for
        // example a 900 child with padding 16 and 16 needs 932, so an 800 view can scroll. With no
        // child the result is false.
        View child = scrollView.getChildAt(0);
        if (child != null) {
            int childHeight = child.getHeight();
            return scrollView.getHeight() < childHeight + scrollView.getPaddingTop() + scrollView.getPaddingBottom();
        }
        return false;
    }

    /**
     * Get car wash name as part of the station response
     *
     * @return The selected car wash name
     */
    public String getCarWashName() {
        // May return the fallback name that getWashValue wrote into the session.
        return TransactionSession.carwashName;
    }

    /**
     * Get car wash price from as part of the station response
     *
     * @return The selected car wash price
     */
    public Double getCarWashPrice() {
        return TransactionSession.carwashPrice;
    }

    /**
     * Interface method for the OS; no menu is inflated
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything leaves the options menu empty.
        return true;
    }

    /**
     * Interface method for the OS; consumes the settings item
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action taken.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * This class is used to know which of the views has changed on PreTransaction page
     */
    public class TransactionChanges{

        /**
         * Flags only ever change from false to true; the whole object is replaced to reset them.
         */
        private boolean pumpChanged = false;
        private boolean carWashChanged = false;
        private boolean paymentChanged = false;
        private boolean discountsChanged = false;
        private boolean loyaltyChanged = false;
        private boolean receiptChanged = false;

        /**
         * True as soon as any one row has been opened since the last reset.
         */
        public boolean hasChanged(){
            return pumpChanged || carWashChanged || paymentChanged || discountsChanged || loyaltyChanged || receiptChanged;
        }

        /**
         * Each flag maps to "Yes" or "No" under a fixed key; any error is logged and the partly
         * filled object is returned.
         */
        public JSONObject getProps(){
            JSONObject props = new JSONObject();

            try {
                props.put("Pump Changed", pumpChanged ? "Yes" : "No");
                props.put("Car Wash Changed", carWashChanged ? "Yes" : "No");
                props.put("Payment Changed", paymentChanged ? "Yes" : "No");
                props.put("Discounts Changed", discountsChanged ? "Yes" : "No");
                props.put("Loyalty Changed", loyaltyChanged ? "Yes" : "No");
                props.put("Receipt Options Changed", receiptChanged ? "Yes" : "No");
            }catch (JSONException e) {
                LogUtility.error(e.getMessage(), e);
            } catch (Exception e) {
                LogUtility.error(e.getMessage(), e);
            }
            return props;
        }

        /**
         * Maps a clicked row's view id to its flag; any id not listed here is ignored.
         */
        public void setChanged(int id) {
            switch(id){
                case R.id.authorize_pump_select_pump:
                    pumpChanged = true;
                    break;
                case R.id.authorize_pump_car_wash_action:
                    carWashChanged = true;
                    break;
                case R.id.authorize_pump_payment_action:
                    paymentChanged = true;
                    break;
                case R.id.authorize_pump_discount_action:
                    discountsChanged = true;
                    break;
                case R.id.authorize_pump_loyalty_action:
                    loyaltyChanged = true;
                    break;
                case R.id.authorize_pump_receipt_options_action:
                    receiptChanged = true;
                    break;
            }

        }
    }

    /**
     * Anwsers to be used to log issues
     */
    public static class AnswersConstants{

        /**
         * Event name and attribute keys used when onResume reports a caught exception.
         */
        static String authorizePumpOnResumeEvent = "AuthorizePumpOnResume";
        static String categoryKey = "Category";
        static String categoryCaughtException = "CaughtException";
        static String issueKey = "Issue";

    }
}
