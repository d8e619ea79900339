/*
 * Runs the home screen. Creation sets up crash reporting, deep-link routing, the one-time location
 * prompt, the promotion slider, view binding, push registration, a pending announcement and an
 * asynchronous Google Pay readiness check. Each resume re-reads the static TransactionSession
 * state to choose the left and right panels and the promotion strip. Pay for fuel runs as a chain:
 * getCardListAndStartTransactionFlow, then processPayForFuel, then checkLocationServices, then
 * site check-in or the scanner. Network work ends in callbacks that start the next step; a push
 * broadcast received while the screen is in front reloads the last receipt, then promotions and
 * discounts, and the discount step dismisses the spinner.
 */
package com.pelsania.speedpassplus.activities;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.business.Configuration;
import com.pelsania.speedpassplus.business.DiscountProgram;
import com.pelsania.speedpassplus.business.LoyaltyProgram;
import com.pelsania.speedpassplus.business.LoyaltyProgramsFactory;
import com.pelsania.speedpassplus.business.Payment;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.IHomeActivityRules;
import com.pelsania.speedpassplus.common.ILoyaltyProgram;
import com.pelsania.speedpassplus.common.LoyaltyPanel;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.features.HomeSlider;
import com.pelsania.speedpassplus.features.HomeSliderImpl;
import com.pelsania.speedpassplus.fragments.GooglePayAnnouncementBottomSheet;
import com.pelsania.speedpassplus.lib.SpeedPassPlusApplication;
import com.pelsania.speedpassplus.lib.account.AccountImplementation;
import com.pelsania.speedpassplus.lib.analytics.SpeedpassPlusTuneEvent;
import com.pelsania.speedpassplus.lib.analytics.TuneEventProperties;
import com.pelsania.speedpassplus.lib.analytics.TuneEventsGenerator;
import com.pelsania.speedpassplus.lib.common.Constants;
import com.pelsania.speedpassplus.lib.common.MixPanelAnalytics;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.history.LastReceiptHistoryImplementation;
import com.pelsania.speedpassplus.lib.history.TransactionData;
import com.pelsania.speedpassplus.lib.models.PaymentCard;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.payment.GetCardListResponse;
import com.pelsania.speedpassplus.lib.payment.PaymentCardType;
import com.pelsania.speedpassplus.lib.payment.PaymentImplementation;
import com.pelsania.speedpassplus.lib.samsungpay.SamsungPayImplementation;
import com.pelsania.speedpassplus.lib.samsungpay.SamsungPayStatus;
import com.pelsania.speedpassplus.lib.samsungpay.SamsungPayStatusResponse;
import com.pelsania.speedpassplus.lib.services.GeoLocationServices;
import com.pelsania.speedpassplus.lib.services.LocationResponse;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus.RewardCardMigration;
import com.pelsania.speedpassplus.push.MceNotifier;
import com.pelsania.speedpassplus.push.UpdateUserProfile;
import com.pelsania.speedpassplus.utilities.AppReviewsUtils;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.NetworkUtility;
import com.pelsania.speedpassplus.utilities.Utilities;
import com.pelsania.speedpassplus.widgets.MenuDialog;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;

import com.aldedex.speedpassplus.payment_config.googlepay.GooglePayClient;
import com.aldedex.speedpassplus.payment_config.googlepay.GooglePayStatus;

import io.fabric.sdk.android.Fabric;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * LocationResponse makes this activity the GeoLocationServices listener, so getLocation and
 * onFailure set the session coordinates and the two accuracy flags. IHomeActivityRules supplies
 * the RightPanel value that showHideRightLayout draws.
 */
public class HomeActivity extends SppBaseActivity implements LocationResponse, IHomeActivityRules {
    private LinearLayout promotionBtn;
    private TextView mNameTitle, mPayment, mTransactionCost, mTransactionDate, mAboutSPP, mCarWashCode, mCarWashTime, mAboutExxon,
            mStationSurvey, mAddLoyaltyMessage, mAddLoyaltyDate,
            sPayDiscountMessageLbl, mPromotionMessage;
    private ImageView mBarcodeBtn, mLoyaltyIcon, bottomCoreSeparator;
    private Button mPayFuel, mFindStation;
    /**
     * Panel containers are shown in groups. hideLeftPanel and hideRightPanel set every member of
     * one side to GONE before one member is made visible, so a showHide call leaves at most one
     * panel visible on that side.
     */
    public RelativeLayout mSurvey, mExxon, mCarWash, mSPP, mTransaction, mAddPayment, mAddLoyalty;
    /**
     * Created once by initialiseLoyaltyObject. populateData and onResume's homeSlider.resume read
     * it without creating it, so they depend on an earlier initialiseLoyaltyObject call, such as
     * the one showPromotionInfo makes during onCreate.
     */
    private ILoyaltyProgram mLoyaltyProgram;

    /**
     * Left-panel choices. setLeftLayout picks one in priority order and showHideLeftLayout draws
     * it.
     */
    enum LeftPanel {Transaction, PaymentCard, SPP}

    /**
     * Refreshed from mLoyaltyProgram.showLoyaltyTab() on every populateData call.
     */
    public boolean mShowLoyaltyTab;
    /**
     * Cached result of showPromotions(), set by showPromotionInfo and processPromotionAndUpdateUI.
     * onResume and setHorizontalLayout read it to decide whether the slider and the separator stay
     * visible.
     */
    private boolean mShowPromotions;
    /**
     * True from the moment onCreate sends the location permission request until
     * onRequestPermissionsResult handles the answer. onResume passes it to AppReviewsUtils.show.
     */
    private boolean askPerms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isInitialized guard here and in onResume keeps crash reporting from being set up a
        // second time when the activity is created again or resumed.
        if (!Fabric.isInitialized()) {
            Fabric.with(this, new Crashlytics());
        }
        setContentView(R.layout.activity_home);
        // The splash screen can forward a deep link as a parcelable Uri under "DEEP_LINK". It is
        // routed before the try block, so an exception here escapes onCreate instead of only being
        // logged.
        if (getIntent().hasExtra("DEEP_LINK")) {
            Uri uriTabUrl = getIntent().getParcelableExtra("DEEP_LINK");
            handleDeeplinkAfterSplashScreen(uriTabUrl);
        }
        // Handles a raw ACTION_VIEW intent as well, which goes to login when the session has no
        // user settings.
        checkDeepLink(getIntent());
        // Set before the try block, so the static flag is raised even if a later setup step
        // throws.
        TransactionSession.isHomeLoaded = true;
        // Every setup step below sits in one try block, so the first exception skips all remaining
        // steps and is only logged. The order matters: showPromotionInfo, called from
        // initialiseUI, reads homeSlider, and applyFonts reads views that initialiseUI binds.
        try {
            setBackground();
            MixPanelAnalytics.track(this, "Home screen", null);
            // The splash-to-home timing is sent only for installs that are not fresh, tagged "N".
            if (!Utilities.isFreshInstall(this)) {
                MixPanelAnalytics.trackTimeBetweenSplashAndFirstScreen(this, "Home screen", "N");
            }
            homeSlider = new HomeSliderImpl(this);
            homeSlider.create(promotionBtn);
            // If fine location is already granted, the location service is created now. Otherwise
            // the stored "spPermissionStatus" flag decides: onRequestPermissionsResult saves it as
            // true after the first answer, so the system prompt is requested only while the flag
            // is false.
            boolean hasPermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
            // This local is separate from the askPerms field, which is set to true only on the
            // branch that actually sends the request.
            boolean askPerms = SharedPreferenceUtil.getBooleanValue(getApplicationContext(), "spPermissionStatus",
                    Constants.locationPermission, false);
            if (hasPermission) {
                mLocationServices = getLocationServiceInstance();
            } else if (!askPerms) {
                homeSlider.askPerms();
                this.askPerms = true;
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        FineLocPermission);
            }
            // Resets the fuel finder filters to an empty set each time home is created.
            SharedPreferenceUtil.saveFuelFinderFilters(this, new HashSet<>());
            initialiseUI();
            applyFonts();
            // The same RewardCardMigration object is used twice: its prompt announcement runs
            // before push registration and the announcement dialog, and its email validation runs
            // after them.
            RewardCardMigration rewardsPlusPromptAnnouncement = new RewardCardMigration(this);
            rewardsPlusPromptAnnouncement.processRewardPlusPromptAnnouncement();
            registerUserForPushNotification();// MCE Push Notification SDK setup.
            displayAnnouncements();
            rewardsPlusPromptAnnouncement.processEmailValidation();
            // The check is asynchronous; the result is handled in the callback inside
            // checkGooglePaySetupOnDevice.
            checkGooglePaySetupOnDevice();

        } catch (Exception e) {
            LogUtility.error("Home onCreate event", e);
        }


    }
    /**
     * Routes by URI host. "wallet" opens AccountActivity. "rewards" opens one of two activities,
     * chosen by whether the scheme contains "ca"; both are loaded by class name, so a missing
     * class is caught and only printed. Any other host is ignored. The Uri is passed on under the
     * same "DEEP_LINK" key.
     */
    protected void handleDeeplinkAfterSplashScreen(Uri uri) {

        if (uri.getHost().equals("wallet")) {
            Intent intent = new Intent(this, AccountActivity.class);
            intent.putExtra("DEEP_LINK", uri);
            startActivity(intent);
        } else if (uri.getHost().equals("rewards")) {
            try {
                if (uri.getScheme().contains("ca")) {
                    Intent intent = new Intent(this, Class.forName("com.pelsania.speedpassplus.activities.WalletSectionActivity"));
                    intent.putExtra("DEEP_LINK", uri);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(this, Class.forName("com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus.RewardsPlusLoyaltyDetails"));
                    intent.putExtra("DEEP_LINK", uri);
                    startActivity(intent);
                }

            } catch (ActivityNotFoundException | ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * GooglePayClient answers asynchronously. The callback stores READY or NOT_READY in the
     * session, which setLeftLayout and processPayForFuel later read.
     */
    private void checkGooglePaySetupOnDevice() {
        GooglePayClient googlePayClient = new GooglePayClient();
        googlePayClient.isGooglePayReadyToPayWith(HomeActivity.this,isGooglePayReady -> {
            boolean status = isGooglePayReady;
            TransactionSession.setGooglePayStatus(status ? GooglePayStatus.READY : GooglePayStatus.NOT_READY);
            // show the Google Pay announcement only when no EMR announcement is shown
            if (TransactionSession.getGooglePayStatus() == GooglePayStatus.READY) {
                boolean isAnnouncementShowing=TransactionSession.showEMRAnnouncement();
                boolean isGPayAnnouncementEnabled=TransactionSession.showGPayAnnouncement();
                // The sheet is offered only when Google Pay is ready, no EMR announcement is
                // showing and the session enables the Google Pay announcement.
                if(!isAnnouncementShowing && isGPayAnnouncementEnabled)
                    processGooglePayLoginMessage();
            }

        });
    }

    /**
     * Opens the Google Pay bottom sheet through the platform fragment manager. The sheet receives
     * this activity and hasNoPayments.
     */
    private void processGooglePayLoginMessage() {
        boolean hasNoPayments = false;
        // hasNoPayments is true only when Samsung Pay is not Ready and the session card list is
        // null or empty. For example, an empty card list with Samsung Pay Ready gives false.
        if ((TransactionSession.getSamsungPayStatus() != SamsungPayStatus.Ready) &&
                (TransactionSession.getPaymentCardList() == null || TransactionSession.getPaymentCardList().size() == 0))
            hasNoPayments = true;

        GooglePayAnnouncementBottomSheet gPayBottomSheet=GooglePayAnnouncementBottomSheet.getInstance();
        gPayBottomSheet.setContext(this,hasNoPayments);
        gPayBottomSheet.show(getFragmentManager(), "GPay");

    }

    /**
     * Consumes an ACTION_VIEW intent by clearing its action, so a second call with the same intent
     * does nothing. With no user settings in the session, the URI goes to LoginActivity under
     * "DEEP_LINK"; with a logged-in session nothing more happens here.
     */
    private void checkDeepLink(Intent intent){
        String action = intent.getAction();
        Uri data = intent.getData();
        if (Intent.ACTION_VIEW.equals(action)) {
            intent.setAction(null);
            if (TransactionSession.getUserSettings() == null) {
                Intent loginIntent = new Intent(this, LoginActivity.class);
                loginIntent.putExtra("DEEP_LINK", data);
                startActivity(loginIntent);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The service exists only after fine location was granted, either in onCreate or in
        // onRequestPermissionsResult; without it, this step is skipped.
        if (mLocationServices != null)
            mLocationServices.onStart();
    }

    /**
     * Coordinates are stored as strings in the session. Two flags classify the fix for
     * checkLocationServices: accurate when the reported accuracy radius is below 100 meters, and
     * recent when the fix's age in whole seconds is below 10.
     */
    @Override
    public void getLocation(Location currentLocation) {
        TransactionSession.longitude = String.valueOf(currentLocation.getLongitude());
        TransactionSession.latitude = String.valueOf(currentLocation.getLatitude());
        // Float.compare below zero means strictly less: an accuracy of 99.9 m counts as accurate,
        // and 100.0 m does not.
        mIsAccurate = Float.compare(currentLocation.getAccuracy(), 100) < 0;
        // Age is the current nanoseconds since boot minus the fix's timestamp, integer-divided by
        // 10^9. A fix 9.8 s old gives 9 and counts as recent; one 10.2 s old gives 10 and does
        // not.
        mIsRecent = ((SystemClock.elapsedRealtimeNanos() - currentLocation.getElapsedRealtimeNanos()) / 1000000000) < 10;
        LogUtility.debug("Location longitude " + currentLocation.getLongitude() + " latitude " + currentLocation.getLatitude() + " Accuracy " + currentLocation.getAccuracy() + " Recent " + ((SystemClock.elapsedRealtimeNanos() - currentLocation.getElapsedRealtimeNanos()) / 1000000000));

        SpeedPassPlusApplication.setLastKnownLocation(currentLocation);
    }

    @Override
    public void onFailure() {
        TransactionSession.longitude = "0";
        TransactionSession.latitude = "0";
        mIsAccurate = false;
        mIsRecent = false;
    }

    /**
     * If MceNotifier reports a successful transaction, the last receipt is reloaded, which also
     * refreshes promotions and discounts. Otherwise a leftover notification-clicked flag is
     * cleared, so a later receipt load does not open the receipt screen on its own.
     */
    private void refreshOnPushReceived() {
        if (MceNotifier.isSuccessfulTransaction(this))
            refreshReceipts();
        else if (SharedPreferenceUtil.isPushNotificationClicked(this))
            SharedPreferenceUtil.setPushNotificationClicked(this,false);

    }

    /**
     * The profile update and the attribute queue run only when MceSdk reports a channel id, a user
     * id and isPushRegistered. Otherwise the registration details are only logged. A JSONException
     * while queuing attributes is logged after the profile update has already been sent.
     */
    private void registerUserForPushNotification() {
        RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(this);
        LogUtility.debug("Channel ID is: " + details.getChannelId());
        LogUtility.debug("User ID is: " + details.getUserId());
        LogUtility.debug("TOKEN: " + details.getPushToken());
        if (details.getChannelId() != null && details.getUserId() != null && details.isPushRegistered()) {
            // Registration ok!

            LogUtility.debug("UpdateUserProfil with: " + details.getPushToken());
            UpdateUserProfile.execute(this, details.getUserId(), details.getChannelId(), TransactionSession.email);
            try {
                //add custom user attributes for this app
                List<Attribute> inputAttrs = new ArrayList<>(2);
                inputAttrs.add(new StringAttribute("Email", TransactionSession.email));
                inputAttrs.add(new StringAttribute("deviceLanguage", getResources().getString(R.string.language)));
                MceSdk.getQueuedAttributesClient().updateUserAttributes(this, inputAttrs);
            } catch (JSONException e) {
                LogUtility.debug("MceSDK updateUserAttributes: " + e.toString());
            }
        }
    }

    /**
     * Opens FuelFinderActivity only when NetworkUtility reports the device online; offline,
     * nothing is tracked or opened.
     */
    public void findStationAction(View view) {
        if (NetworkUtility.isOnline(this, true)) {
            MixPanelAnalytics.track(this, "Find Station", null);
            Intent siteScannerIntent;
            siteScannerIntent = new Intent(HomeActivity.this, FuelFinderActivity.class);
            startActivity(siteScannerIntent);
        }
    }

    /**
     * Binds the views and the pay-for-fuel listener. bottomCoreSeparator is bound before
     * showPromotionInfo, which sets its visibility. sPayDiscountMessageLbl is bound last, after
     * that call.
     */
    private void initialiseUI() {
        mNameTitle = findViewById(R.id.text_title_name);
        mPayment = findViewById(R.id.label_payment);
        mTransactionCost = findViewById(R.id.label_transaction_cost);
        mTransactionDate = findViewById(R.id.label_transaction_date);
        mAboutSPP = findViewById(R.id.label_about_spp);
        mCarWashCode = findViewById(R.id.label_carwash_code);
        mCarWashTime = findViewById(R.id.label_carwash_time);
        mAboutExxon = findViewById(R.id.label_about_exxon);
        mStationSurvey = findViewById(R.id.label_survey);
        mPayFuel = findViewById(R.id.btn_pay_fuel);
        mFindStation = findViewById(R.id.btn_fuel_finder);
        mSurvey = findViewById(R.id.layout_survey);
        mExxon = findViewById(R.id.layout_exxon);
        mCarWash = findViewById(R.id.layout_carwash);
        mSPP = findViewById(R.id.layout_spp);
        mTransaction = findViewById(R.id.layout_transaction);
        mAddPayment = findViewById(R.id.layout_add_payment);
        mAddLoyalty = findViewById(R.id.layout_add_loyalty);
        mLoyaltyIcon = findViewById(R.id.icon_loyalty);
        mAddLoyaltyMessage = findViewById(R.id.label_loyalty);
        mAddLoyaltyDate = findViewById(R.id.promotionDate);
        mBarcodeBtn = findViewById(R.id.btn_barcode);
        // The tap is tracked and the timed "Site Checkin Duration" event is started before the
        // online check, so the timer starts even offline. When online, the payload token is
        // generated and the card-list-first pay-for-fuel chain begins.
        mPayFuel.setOnClickListener(view -> {
            MixPanelAnalytics.track(HomeActivity.this, "Pay for Fuel", null);
            MixPanelAnalytics.time(HomeActivity.this, "Site Checkin Duration");
            if (NetworkUtility.isOnline(HomeActivity.this, true)) {
                com.pelsania.speedpassplus.lib.utilities.Utilities.generateInAuthPayloadToken(HomeActivity.this, false);
                getCardListAndStartTransactionFlow();
            }
        });
        bottomCoreSeparator = findViewById(R.id.imageView6);
        showPromotionInfo();
        sPayDiscountMessageLbl = findViewById(R.id.sPayDiscountMessageLbl);

    }

    /**
     * If the mShowPromotions variable is true the promotion area is visible, if not it is invisible.
     */
    private void showPromotionInfo() {
        // The loyalty program must exist before showPromotions is called.
        initialiseLoyaltyObject();
        mShowPromotions = mLoyaltyProgram.showPromotions();
        LogUtility.debug(HomeActivity.class.getSimpleName() + " --> Show Promotions : " + mShowPromotions);
        // INVISIBLE rather than GONE keeps the slider's space in the layout while promotions are
        // off.
        homeSlider.getPromosExxonCardsVPager().setVisibility(mShowPromotions ? View.VISIBLE : View.INVISIBLE);
        bottomCoreSeparator.setVisibility(mShowPromotions ? View.VISIBLE : View.INVISIBLE);
        promotionBtn = findViewById(R.id.loyaltyPromotion);
        mPromotionMessage = findViewById(R.id.promotionMessage);
        mPromotionMessage.setTypeface(FontUtil.getTypeface(getApplicationContext(), FontUtil.FontType.CONTENT_FONT));
        TextView google_txt = findViewById(R.id.icon_google);
        google_txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        Locale current = getResources().getConfiguration().locale;

        //Font size for french language
        if (current.getLanguage().equalsIgnoreCase("fr")) {
            google_txt.setTextSize(12);
        }

    }

    /**
     * processPayForFuel sets it for each attempt. onResume sets it to true when a usable card
     * exists and never sets it to false. The only reader shown is processPayForFuel's final check.
     */
    boolean hasPayment = false;

    /**
     * Decides whether pay for fuel can continue. The checks run in order, and the first match
     * wins: Google Pay ready (when CheckGooglePay is on), Samsung Pay ready (when CheckSamsungPay
     * is on), no stored cards (opens add payment for result 101), only ACH accounts that are
     * pending (alert), and finally a usable card. With Google Pay ready, an empty card list never
     * reaches the add-payment branch. Each failing branch dismisses the spinner started by
     * getCardListAndStartTransactionFlow; the passing branches do not.
     */
    private void processPayForFuel() {

        if (Configuration.CheckGooglePay && TransactionSession.getGooglePayStatus() == GooglePayStatus.READY)
            hasPayment = true;
       else if (Configuration.CheckSamsungPay && TransactionSession.getSamsungPayStatus() == SamsungPayStatus.Ready)
            hasPayment = true;

        else if (TransactionSession.cardList == null || TransactionSession.cardList.size() == 0) {
            Spinner.dismissSpinner();
            hasPayment = false;
            addPaymentFlowWithSPay(AddPaymentActivity.WhereAddPayementFrom.PAY_FOR_FUEL_ADD_PAYMENT.toString(), true);

        } else if (Utilities.hasOnlyACHAccountAndPending()) {
            Spinner.dismissSpinner();
            hasPayment = false;
            DialogUtility.createAlertDialog(HomeActivity.this, getResources().getString(R.string.ach_alert_title), getResources().getString(R.string.ach_alert_message));
        } else if (com.pelsania.speedpassplus.lib.utilities.Utilities.getUsablePaymentCard() != null)
            hasPayment = true;
        else {
            Spinner.dismissSpinner();
            hasPayment = false;
            DialogUtility.createAlertDialog(HomeActivity.this, getResources().getString(R.string.invalid_payment_types_title),
                    getResources().getString(R.string.invalid_payment_types_message));
        }
        // Only a passing outcome moves on to the location step.
        if (hasPayment)
            checkLocationServices();

    }

    /**
     * getLocation and onFailure write these flags from their callbacks. checkLocationServices
     * reads them, once immediately and once from its background thread after the sleep.
     */
    private boolean mIsAccurate, mIsRecent;

    /**
     * Either fine or coarse permission is enough. Without both, or with neither the GPS nor the
     * network provider enabled, the user goes to LocationServicesActivity. With a fix that is both
     * accurate and recent, site check-in starts at once.
     */
    private void checkLocationServices() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mLocationServices = getLocationServiceInstance();
            // True when at least one of the two providers is enabled.
            boolean mRequestingLocationUpdates = mLocationServices.isGPSEnabled() || mLocationServices.isNetworkEnabled();
            if (!mRequestingLocationUpdates) {
                Intent locationServicesIntent = new Intent(HomeActivity.this, LocationServicesActivity.class);
                startActivity(locationServicesIntent);
            } else {
                if (mIsAccurate && mIsRecent) {
                    Utilities.getLocationForSiteCheckIn(HomeActivity.this, false);
                } else {
                    LogUtility.debug("Location not Accurate");
                    // give the location provider a few seconds to deliver an accurate, recent fix
                    Thread thread = new Thread() {
                        public void run() {
                            try {
                                sleep(3000);
                            } catch (InterruptedException e) {
                                LogUtility.error("Check Location Services ", e);
                            } finally {
                                LogUtility.debug("Location Accurate");
                                if (mIsAccurate && mIsRecent) {
                                    Utilities.getLocationForSiteCheckIn(HomeActivity.this, false);
                                } else {
                                    Intent scannerIntent = new Intent(HomeActivity.this, ScannerActivity.class);
                                    startActivity(scannerIntent);
                                }
                            }
                        }
                    };
                    thread.start();
                }
            }
        } else {
            Intent permissionIntent = new Intent(HomeActivity.this, LocationServicesActivity.class);
            startActivity(permissionIntent);
        }

    }

    /**
     * Always ends at SamsungPromotionDetailActivity. When online, it first shows the spinner,
     * refreshes promotions and opens the screen on success or failure alike. Offline, it opens the
     * screen at once.
     */
    public void sPayDiscountAction(View view) {
        Intent screenDiscountDetail = new Intent(HomeActivity.this, SamsungPromotionDetailActivity.class);
        if (NetworkUtility.isOnline(this, false)) {
            Spinner.showSpinner(HomeActivity.this);
            ILoyaltyProgram mLoyaltyProgram = new LoyaltyProgram(this);
            new PaymentImplementation().getPromotions(mLoyaltyProgram.getPromotionsRequestType(), HomeActivity.this, new ServiceResponse() {
                @Override
                public void onSuccess() {
                    startActivity(screenDiscountDetail);
                }

                @Override
                public void onFailure(String error) {
                    startActivity(screenDiscountDetail);
                }
            }, true);
        } else {
            startActivity(screenDiscountDetail);
        }
    }

    private boolean isGiftCardsdBalancesFetched = false;
    private boolean isBarCodeIconClicked = false;

    /**
     * Returns true when the session card list holds at least one card whose account type maps to
     * PaymentCardType.Gift, or when lstDiscountCards is non-empty. No balance is read here.
     * Example: no gift card and two discount cards gives true; no gift card and a null discount
     * list gives false.
     */
    private boolean isAnyGiftOrDiscountCardOnboardedWithNoBalance() {
        List<PaymentCard> paymentCardList = TransactionSession.getPaymentCardList();
        boolean isAnyGiftCardOnboarded = false;
        // Starts true and is cleared only when there is no gift card and no discount card, so the
        // final test reduces to the rule above.
        boolean isAnyDiscountCardOnboarded = true;
        if (paymentCardList != null) {
            for (PaymentCard paymentCard : TransactionSession.getPaymentCardList()) {
                if (PaymentCardType.Gift.equals(PaymentCardType.getPaymentCardType(paymentCard.getAccountType()))) {
                    isAnyGiftCardOnboarded = true;
                }
            }
        }

        if (!isAnyGiftCardOnboarded
                && (TransactionSession.lstDiscountCards == null || TransactionSession.lstDiscountCards.size() <= 0)) {
            isAnyDiscountCardOnboarded = false;
        }


        if (isAnyGiftCardOnboarded == false && isAnyDiscountCardOnboarded == false) {
            return false;
        }
        return true;
    }

    /**
     * Two flags connect btnShowBarcode and the balance fetch. The loyalty flow opens only when the
     * icon was tapped and balances are marked fetched; it then clears the tap flag so that a later
     * completion does not reopen it. If the icon was tapped but balances are not yet fetched, the
     * spinner is shown while waiting. With no tap pending, nothing happens.
     */
    private void onGiftCardsFetchComplete() {
        if (this.isBarCodeIconClicked && this.isGiftCardsdBalancesFetched == false) {
            Spinner.showSpinner(this);
        } else if (this.isBarCodeIconClicked && this.isGiftCardsdBalancesFetched) {
            this.isBarCodeIconClicked = false;
            this.initialiseLoyaltyObject();
            this.mLoyaltyProgram.callLoyaltyFlow("closeOnXClick");
        }
    }

    /**
     * Refreshes the card list, and discount cards when needed, then marks balances fetched and
     * calls onGiftCardsFetchComplete. Success, failure, offline and exception paths all end in
     * that notification, either directly or through the Runnable handed to DiscountProgram.
     */
    public void fetchGiftCardsBalancesCards() {
        Spinner.showSpinner(HomeActivity.this);
        try {

            JSONObject inputPayload = new JSONObject();
            inputPayload.put("sessionToken", TransactionSession.sessionToken);
            inputPayload.put("dataCenter", TransactionSession.dataCenter);
            inputPayload.put("language_locale", getResources().getString(R.string.language));
            inputPayload.put("residency", getResources().getString(R.string.residency));
            if (NetworkUtility.isOnline(this, true)) {
                PaymentImplementation paymentImpl = new PaymentImplementation();
                paymentImpl.getPaymentCardList(RequestType.GET_CARD_LIST,
                        inputPayload, HomeActivity.this, new GetCardListResponse() {
                            // Shared completion for every outcome of the request: it dismisses the
                            // spinner, sets the fetched flag and hands control to
                            // onGiftCardsFetchComplete.
                            private void onFetchCompleted() {
                                Spinner.dismissSpinner();
                                isGiftCardsdBalancesFetched = true;
                                onGiftCardsFetchComplete();
                            }
                            @Override
                            public void onSuccess(List<PaymentCard> list) {
                                // After a successful card fetch, discount cards are fetched again
                                // only if the session already holds some. After a failed card
                                // fetch they are always fetched again.
                                if (TransactionSession.lstDiscountCards != null && TransactionSession.lstDiscountCards.size() > 0)
                                    DiscountProgram.getDiscountCards(HomeActivity.this, new Runnable() {
                                        @Override
                                        public void run() {
                                            onFetchCompleted();
                                        }
                                    });
                                else
                                    onFetchCompleted();
                            }

                            @Override
                            public void onFailure(String message) {
                                LogUtility.debug("card list Failure " + message);
                                DiscountProgram.getDiscountCards(HomeActivity.this, new Runnable() {
                                    @Override
                                    public void run() {
                                        onFetchCompleted();
                                    }
                                });
                            }

                        });
            } else {
                Spinner.dismissSpinner();
                this.isGiftCardsdBalancesFetched = true;
                this.onGiftCardsFetchComplete();
            }

        } catch (Exception ex) {
            Spinner.dismissSpinner();
            this.isGiftCardsdBalancesFetched = true;
            this.onGiftCardsFetchComplete();
            LogUtility.error(this.getClass().getSimpleName(), ex);
        }
    }

    /**
     * Starts pay for fuel by requesting the card list with the session token, data center,
     * language and residency. Success and failure both continue into processPayForFuel, which
     * decides from the session's card state, so a failed refresh does not stop the flow. An
     * exception while building or sending the request dismisses the spinner and ends the flow.
     */
    void getCardListAndStartTransactionFlow() {
        Spinner.showSpinner(HomeActivity.this);
        try {

            JSONObject inputPayload = new JSONObject();
            inputPayload.put("sessionToken", TransactionSession.sessionToken);
            inputPayload.put("dataCenter", TransactionSession.dataCenter);
            inputPayload.put("language_locale", getResources().getString(R.string.language));
            inputPayload.put("residency", getResources().getString(R.string.residency));

            PaymentImplementation paymentImpl = new PaymentImplementation();
            paymentImpl.getPaymentCardList(RequestType.GET_CARD_LIST,
                    inputPayload, HomeActivity.this, new GetCardListResponse() {
                        @Override
                        public void onSuccess(List<PaymentCard> list) {
                            LogUtility.debug("Card list Success ");
                            processPayForFuel();
                        }

                        @Override
                        public void onFailure(String message) {
                            LogUtility.debug("card list Failure " + message);
                            processPayForFuel();
                        }

                    });

        } catch (Exception ex) {
            Spinner.dismissSpinner();
            LogUtility.error("Get Card List Transaction ", ex);
        }
    }

    // Fetch ESIData
    private void fetchESIData() {
        // Requests the opt-in only when Configuration.ESIOptIn is on and Utilities.fetchESIData()
        // returns true.
        if (Configuration.ESIOptIn) {
            if (Utilities.fetchESIData()) {
                getEmailOptIn();
            }
        }
    }

    /**
     * Requests the communication opt-in. Success marks the account as fetched in the session;
     * failure is ignored. If building the payload throws, the request is still sent with the keys
     * added so far.
     */
    private void getEmailOptIn() {
        JSONObject inputPayload = new JSONObject();
        try {
            inputPayload.put("sessionToken", TransactionSession.sessionToken);
            inputPayload.put("dataCenter", TransactionSession.dataCenter);
            inputPayload.put("residency", getResources().getString(R.string.residency));
            inputPayload.put("language_locale", getResources().getString(R.string.language));

        } catch (JSONException ex) {
            LogUtility.error(this.getClass().getSimpleName(), ex);
        }
        AccountImplementation accountImpl = new AccountImplementation();
        accountImpl.getComOptIn(RequestType.GET_COM_OPT_IN,
                inputPayload, HomeActivity.this, new ServiceResponse() {
                    @Override
                    public void onSuccess() {
                        TransactionSession.setAccountLastFetch(true);
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                });
    }

    /**
     * Registers the push receiver, which onPause unregisters, and resumes location updates. Only
     * while the session is not expired does it refresh the screen. Order matters:
     * processPromotionAndUpdateUI sets mShowPromotions, which homeSlider.resume reads, and
     * populateData redraws the panels before hasPayment and the slider are updated. Any exception
     * dismisses the spinner and skips the remaining steps.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!Fabric.isInitialized()) {
            Fabric.with(this, new Crashlytics());
        }
        try {
            // True while home is in front; onPause sets it back to false.
            MceNotifier.ACTIVE_APP = true;
            IntentFilter iff = new IntentFilter("com.pelsania.speedpassplus.action.pushReceived");
            // A new receiver is made on each resume; the previous one was unregistered in the last
            // onPause.
            mReceiver = new Receiver();
            registerReceiver(mReceiver, iff);
            if (mLocationServices != null)
                mLocationServices.onResume();
            if (!Utilities.isSessionExpired(HomeActivity.this)) {
                AppReviewsUtils.show(HomeActivity.this, askPerms);
                refreshOnPushReceived();
                refreshSPayStatus();
                if (TransactionSession.getGooglePayPromotion() != null) {
                    TransactionSession.getGooglePayPromotion().updateGooglePayPromotionStatus();
                }
                processPromotionAndUpdateUI();
                populateData();
                if (TransactionSession.getPaymentCardList() != null && TransactionSession.getPaymentCardList().size() > 0) {
                    if (com.pelsania.speedpassplus.lib.utilities.Utilities.getUsablePaymentCard() != null)
                        hasPayment = true;
                }
                //Checking whether to display the sliding cards or not
                if (getResources().getBoolean(R.bool.showAds)) {
                    // When showAds is false this call is skipped, but mLoyaltyProgram already
                    // exists from earlier calls.
                    initialiseLoyaltyObject();
                }
                homeSlider.resume(mShowPromotions, mLoyaltyProgram.getPromotionStatus());
                LogUtility.debug(HomeActivity.class.getSimpleName() + " --> After RESUMING : " + homeSlider.getPromosExxonCardsVPager().getAdapter().getCount());
                if (mShowPromotions) {
                    // With promotions on, the separator shows only when the slider adapter has at
                    // least one page; a count of 0 hides it.
                    bottomCoreSeparator.setVisibility(homeSlider.getPromosExxonCardsVPager().getAdapter().getCount() <= 0 ? View.INVISIBLE : View.VISIBLE);
                }
                // Pay-for-fuel values are cleared only on the path where the session is not
                // expired.
                TransactionSession.clearPayForFuelValues();
            }
        } catch (Exception e) {
            Spinner.dismissSpinner();
            LogUtility.error(this.getClass().getSimpleName(), e);
            LogUtility.debug("Home OnResume " + e);
        }
    }

    /**
     * Reverses onResume. It pauses the slider and hides the review prompt. It clears the intent's
     * extras, action, data and flags, so later getIntent() reads in this instance find no deep
     * link. It marks the app inactive for push and unregisters the receiver inside its own try, so
     * a failure there still lets location pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            homeSlider.pause();
            AppReviewsUtils.hide(this);
            this.getIntent().replaceExtras(new Bundle());
            this.getIntent().setAction("");
            this.getIntent().setData(null);
            this.getIntent().setFlags(0);
            MceNotifier.ACTIVE_APP = false;
            try {
                if (mReceiver != null)
                    unregisterReceiver(mReceiver);
            } catch (Exception ex) {
                LogUtility.debug("UnRegister Notification failed");
            }
            if (mLocationServices != null)
                mLocationServices.onPause();
        } catch (Exception e) {
            LogUtility.error("Error on Pause", e);
        }
    }

    /**
     * Runs only when Configuration.CheckSamsungPay is on. On success, the status becomes Ready and
     * the left panel is redrawn, but only if it was not Ready before. On failure, the panel is
     * redrawn only if the old status was Ready, and the reported status is stored after that.
     */
    private void refreshSPayStatus() {
        if (Configuration.CheckSamsungPay) {
            new SamsungPayImplementation().getSamsungPayStatus(HomeActivity.this, new SamsungPayStatusResponse() {
                @Override
                public void onSuccess() {
                    if (TransactionSession.getSamsungPayStatus() != SamsungPayStatus.Ready) {
                        TransactionSession.setSamsungPayStatus(SamsungPayStatus.Ready);
                        setLeftLayout();
                    }
                }

                @Override
                public void onFailure(SamsungPayStatus status) {
                    if (TransactionSession.getSamsungPayStatus() == SamsungPayStatus.Ready)
                        setLeftLayout();
                    TransactionSession.setSamsungPayStatus(status);
                    LogUtility.debug("SPay Status " + status);
                }
            });
        }
    }

    @Override
    protected void onStop() {
        // Disconnects location before super.onStop. onStart restarts it through
        // mLocationServices.onStart().
        if (mLocationServices != null)
            mLocationServices.disconnect();
        super.onStop();
    }

    /**
     * Shows at most one announcement per call: the head of the session list, if
     * SharedPreferenceUtil reports its message id as new. The dialog's button marks the id as
     * seen. The item is removed from the list as soon as the dialog opens. Example: with list [A,
     * B] and A new, A is shown and the list becomes [B]. If A is not new, nothing is removed, so B
     * is never reached while A heads the list.
     */
    private void displayAnnouncements() {
        try {
            if (TransactionSession.announcementsList != null && TransactionSession.announcementsList.size() != 0) {
                String key = TransactionSession.announcementsList.get(0).getMessageId();
                if (SharedPreferenceUtil.isNewAnnouncement(getApplicationContext(), key)) {
                    DialogUtility.createAlertDialog(HomeActivity.this,
                            (dialog, which) ->
                            {
                                SharedPreferenceUtil.markAnnouncementAsSeen(getApplicationContext(), key);
                            },
                            TransactionSession.announcementsList.get(0).getMessageTitle(), TransactionSession.announcementsList.get(0).getMessage());
                    TransactionSession.announcementsList.remove(0);
                }
            }
        } catch (Exception e) {
            LogUtility.debug("displayAnnouncements in homeActivity >>ERROR>>" + e);
        }
    }

    /**
     * Recomputes whether promotions show and updates the slider and separator. The promotion strip
     * is filled only when promotions are on.
     */
    private void processPromotionAndUpdateUI() {
        initialiseLoyaltyObject();
        mShowPromotions = mLoyaltyProgram.showPromotions();
        bottomCoreSeparator.setVisibility(mShowPromotions ? View.VISIBLE : View.INVISIBLE);
        homeSlider.getPromosExxonCardsVPager().setVisibility(mShowPromotions ? View.VISIBLE : View.INVISIBLE);
        if (mShowPromotions)
            setHorizontalLayout();
    }

    /**
     * Redraws the welcome text, the barcode icon and both panels from the session. It reads
     * mLoyaltyProgram before its own initialiseLoyaltyObject call, so the program must already
     * exist. Called from onResume, after a receipt loads and after refreshPaymentMethods succeeds.
     */
    private void populateData() {

        mNameTitle.setText(getString(R.string.home_welcome) + TransactionSession.firstName + "!");
        setFontSize(this, mNameTitle);
        boolean showLoyaltyIcon = mLoyaltyProgram.showLoyaltyIconOnHomeScreen();
        mBarcodeBtn.setVisibility(showLoyaltyIcon ? View.VISIBLE : View.INVISIBLE);
        if(TransactionSession.isExxonRewardsEnabled()){
            // The rewards icon is looked up by resource name at runtime. If no drawable has that
            // name, getIdentifier returns 0, and setBackgroundResource(0) removes the background.
            int resId = getResources().getIdentifier("ic_rewards_plus", "drawable", HomeActivity.this.getPackageName());
            mBarcodeBtn.setBackgroundResource(resId);

        }
        initialiseLoyaltyObject();
        mShowLoyaltyTab = mLoyaltyProgram.showLoyaltyTab();
        setLeftLayout();
        // The loyalty program chooses the right panel. showHideRightLayout, the IHomeActivityRules
        // method below, draws a RightPanel value.
        mLoyaltyProgram.setHomeRightPanel();
    }

    /**
     * Uses the smaller of two sp sizes: home_welcome_size converted from pixels by dividing by
     * scaledDensity, and a size based on screen width. Example: 1080 px wide, scaledDensity 3.0
     * and a 13-character text give 13/2 = 6, then 1080/6 = 180 px, then 180/3 = 60, minus 1 = 59
     * sp. With home_welcome_size at 72 px the cap is 24 sp, so 24 is used.
     */
    public void setFontSize(Activity activity, TextView textView) {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            float scaleFactor = metrics.scaledDensity;
            int max_height = (int) (getResources().getDimension(R.dimen.home_welcome_size) / scaleFactor);
            // For text shorter than two characters, length/2 is 0. The float division then gives
            // infinity, the int cast saturates at Integer.MAX_VALUE, and the height cap is used.
            int max_font_size = (int) ((float) activity.getResources().getDisplayMetrics().widthPixels / (textView.getText().length() / 2) / metrics.scaledDensity) - 1;
            LogUtility.debug("Font Size " + max_font_size + " " + max_height + " " + metrics.scaledDensity);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (max_font_size > max_height) ? max_height : max_font_size);
        } catch (Exception e) {
            // On any exception, the pixel value of home_welcome_size is applied directly as sp,
            // without dividing by density.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) getResources().getDimension(R.dimen.home_welcome_size));
        }
    }

    /**
     * Priority order. A non-empty transaction list plus a recent transaction gives the Transaction
     * panel. Otherwise any stored card, or Samsung Pay or Google Pay enabled and ready, gives SPP.
     * Anything else gives the add-payment panel. Example: no transactions, an empty card list, and
     * Google Pay READY with CheckGooglePay on gives SPP.
     */
    private void setLeftLayout() {
        // Checking whether to show top up amount or Add payment
        if ((TransactionSession.getTransactionData() != null && TransactionSession.getTransactionData().size() > 0) && TransactionSession.getRecentTransactionData() != null) {
            showHideLeftLayout(LeftPanel.Transaction);
        } else if ((TransactionSession.getPaymentCardList() != null && (TransactionSession.getPaymentCardList().size() > 0))
                || (Configuration.CheckSamsungPay && TransactionSession.getSamsungPayStatus() == SamsungPayStatus.Ready)
                || (Configuration.CheckGooglePay && TransactionSession.getGooglePayStatus() == GooglePayStatus.READY)) {
            showHideLeftLayout(LeftPanel.SPP);
        } else {
            showHideLeftLayout(LeftPanel.PaymentCard);
        }
    }




    /**
     * With a panel from getPromotionStatus, it shows the slider, sets the separator from the page
     * count, renders the description as HTML, sets the button's clickability and the "icon_google"
     * visibility, and sizes the text. Without a panel, the separator depends on mShowPromotions
     * and the page count, and the promotion button is hidden.
     */
    private void setHorizontalLayout() {
        initialiseLoyaltyObject();
        LoyaltyPanel loyaltyPanel = mLoyaltyProgram.getPromotionStatus();
        if (loyaltyPanel != null) {
            homeSlider.getPromosExxonCardsVPager().setVisibility(View.VISIBLE);
            bottomCoreSeparator.setVisibility(homeSlider.getPromosExxonCardsVPager().getAdapter().getCount() > 0 ? View.VISIBLE : View.INVISIBLE);
            mPromotionMessage.setText(Html.fromHtml(loyaltyPanel.getDescription()));
            promotionBtn.setClickable(loyaltyPanel.getClickable());
            findViewById(R.id.icon_google).setVisibility(loyaltyPanel.isFreeIconVisible() ? View.VISIBLE : View.GONE);

            // Sizes follow the raw description length, HTML tags included, counted before
            // fromHtml: up to 55 gives 18 sp, 56 to 95 gives 16, 96 to 114 gives 15, and 115 or
            // more keeps 13. Example: 100 characters gives 15.
            int textSize = 13; // default size
            if (loyaltyPanel.getDescription().length() <= 55) {
                textSize = 18;
            } else if (loyaltyPanel.getDescription().length() > 55 && loyaltyPanel.getDescription().length() < 96) {
                textSize = 16;
            } else if (loyaltyPanel.getDescription().length() < 115) {
                textSize = 15;
            }
            mPromotionMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

            //Smart Card Message TV
            TextView smartCardMsgTV = homeSlider.smartCardMessageTV(true);
            // smartCardMessageTV(true) may return null; then only the promotion message is
            // resized.
            if (smartCardMsgTV != null){
                smartCardMsgTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }

        } else {
            if (mShowPromotions && homeSlider.getPromosExxonCardsVPager().getAdapter().getCount() > 0) {
                bottomCoreSeparator.setVisibility(View.VISIBLE);
            } else {
                bottomCoreSeparator.setVisibility(View.INVISIBLE);
            }
            promotionBtn.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Each case hides all three left panels first, so exactly one is visible afterwards. Only
     * Transaction also fills in the text, from the recent transaction.
     */
    private void showHideLeftLayout(LeftPanel enum_) {
        switch (enum_) {
            case Transaction:
                hideLeftPanel();
                mTransaction.setVisibility(View.VISIBLE);
                setTransactionData();
                break;
            case PaymentCard:
                hideLeftPanel();
                mAddPayment.setVisibility(View.VISIBLE);
                break;
            case SPP:
                hideLeftPanel();
                mSPP.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showHideRightLayout(RightPanel enum_) {
        // Survey also fills the transaction fields. CarWash and CarWashExpiringSoon share the
        // mCarWash container but read different session records.
        switch (enum_) {
            case Survey:
                hideRightPanel();
                mSurvey.setVisibility(View.VISIBLE);
                setTransactionData();
                break;
            case CarWash:
                hideRightPanel();
                mCarWash.setVisibility(View.VISIBLE);
                setCarWashData();
                break;
            case CarWashExpiringSoon:
                hideRightPanel();
                mCarWash.setVisibility(View.VISIBLE);
                setExpiringSoonCarWashData();
                break;
            case LearnEsso:
                hideRightPanel();
                mExxon.setVisibility(View.VISIBLE);
                break;
            // When getLoyaltyPanelData returns null, the container is shown with whatever it held
            // before. Otherwise a tap on the message opens the recent receipt when goToReceipt is
            // true, or starts adding a loyalty card. The text is 20 sp, or 18 sp when the extra
            // date line is shown.
            case LoyaltyCard:
                hideRightPanel();
                mAddLoyalty.setVisibility(View.VISIBLE);
                initialiseLoyaltyObject();
                LoyaltyPanel loyalty = mLoyaltyProgram.getLoyaltyPanelData();
                if (loyalty != null) {
                    mLoyaltyIcon.setImageResource(loyalty.getIcon());
                    mAddLoyaltyMessage.setText(loyalty.getDescription());
                    if (loyalty.goToReceipt()) {
                        mAddLoyaltyMessage.setOnClickListener(this::show_recent_transaction);
                    } else {
                        mAddLoyaltyMessage.setOnClickListener(view -> mLoyaltyProgram.addLoyaltyCard());
                    }
                    mAddLoyaltyMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    if (loyalty.getExtra() != null) {
                        mAddLoyaltyDate.setText(loyalty.getExtra());
                        mAddLoyaltyDate.setVisibility(View.VISIBLE);
                        mAddLoyaltyMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    } else {
                        mAddLoyaltyDate.setVisibility(View.GONE);
                    }

                }
                break;
        }
    }

    /**
     * Once set, the program is never replaced in this class, so every caller shares the instance
     * made by LoyaltyProgramsFactory.
     */
    private void initialiseLoyaltyObject() {
        if (mLoyaltyProgram == null)
            mLoyaltyProgram = LoyaltyProgramsFactory.getLoyaltyProgramInstance(this);
    }

    private void hideLeftPanel() {
        mTransaction.setVisibility(View.GONE);
        mSPP.setVisibility(View.GONE);
        mAddPayment.setVisibility(View.GONE);
    }

    private void hideRightPanel() {
        mSurvey.setVisibility(View.GONE);
        mExxon.setVisibility(View.GONE);
        mCarWash.setVisibility(View.GONE);
        mAddLoyalty.setVisibility(View.GONE);

    }

    /**
     * No-op without a recent transaction, which leaves the previous text in place. The amount goes
     * through Utilities.getFormattedPriceString, and the date is inserted into a resource string
     * that is rendered as HTML.
     */
    private void setTransactionData() {
        if (TransactionSession.getRecentTransactionData() != null) {
            String price = Utilities.getFormattedPriceString(TransactionSession.getRecentTransactionData().getFuelAmount());
            mTransactionCost.setText(price);
            mTransactionDate.setText(Html.fromHtml(getResources().getString(R.string.home_transaction_date, TransactionSession.getRecentTransactionData().getFormattedDate(this))));

        }
    }

    /**
     * Makes the recent car wash the selected one, shows its code, and shrinks the font for codes
     * longer than 6 characters: 38 − 2 × (length − 4) sp, with any result below 10 replaced by 15.
     * Examples: 8 characters give 30, 12 give 22, 18 give 10, and 20 give 6, which becomes 15.
     * Shorter codes keep their current size. The expiry line is hidden when there is no
     * expiration.
     */
    private void setCarWashData() {
        if (TransactionSession.getRecentCarWashData() != null) {
            TransactionSession.setSelectedCarWashData(TransactionSession.getRecentCarWashData());
            mCarWashCode.setText(getResources().getString(R.string.carwash_code_prefix) + TransactionSession.getRecentCarWashData().getWashCode());
            if (TransactionSession.getRecentCarWashData().getWashCode().length() > 6) {
                int textSize = 38 - (TransactionSession.getRecentCarWashData().getWashCode().length() - 4) * 2;
                textSize = (textSize < 10) ? 15 : textSize;
                mCarWashCode.setTextSize(textSize);
            }
            if (TransactionSession.getRecentCarWashData().getWashCodeExipration() != null) {
                mCarWashTime.setVisibility(View.VISIBLE);
                if (TransactionSession.getRecentCarWashData().getIsExpired())
                    mCarWashTime.setText(getResources().getString(R.string.home_expired));
                else
                    mCarWashTime.setText(getResources().getString(R.string.carwash_expires) + " " + Utilities.expirationDateFormatWithoutYear(TransactionSession.getRecentCarWashData().getWashCodeExipration(), TransactionSession.getRecentCarWashData().getTimeLeftInExpiry(), this));
            } else {
                mCarWashTime.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Same sizing rule as setCarWashData, applied to the expiring record. Unlike setCarWashData,
     * it always writes the expiry text and leaves the visibility of mCarWashTime unchanged.
     */
    private void setExpiringSoonCarWashData() {
        if (TransactionSession.getExpiringCarWashData() != null) {
            TransactionSession.setSelectedCarWashData(TransactionSession.getExpiringCarWashData());
            mCarWashCode.setText(getResources().getString(R.string.carwash_code_prefix) + TransactionSession.getExpiringCarWashData().getWashCode());
            if (TransactionSession.getExpiringCarWashData().getWashCode().length() > 6) {
                int textSize = 38 - (TransactionSession.getExpiringCarWashData().getWashCode().length() - 4) * 2;
                textSize = (textSize < 10) ? 15 : textSize;
                mCarWashCode.setTextSize(textSize);
            }
            if (TransactionSession.getExpiringCarWashData().getIsExpired())
                mCarWashTime.setText(getResources().getString(R.string.home_expired));
            else
                mCarWashTime.setText(getResources().getString(R.string.home_expired_in) + " " + Utilities.expirationDateFormatWithoutYear(TransactionSession.getExpiringCarWashData().getWashCodeExipration(), TransactionSession.getExpiringCarWashData().getTimeLeftInExpiry(), this));
        }
    }

    public void btnShowMenu(View v) {
        MixPanelAnalytics.track(this, "Hamburger Menu", null);
        MenuDialog.showMenu(this);
    }

    /**
     * Requires initialiseUI first, since every field used here is bound there.
     */
    private void applyFonts() {
        mNameTitle.setTypeface(FontUtil.getTypeface(getApplicationContext(), FontUtil.FontType.TITLE_FONT));
        mPayment.setTypeface(FontUtil.getTypeface(getApplicationContext(), FontUtil.FontType.CONTENT_FONT));
        mTransactionCost.setTypeface(FontUtil.getTypeface(getApplicationContext(), FontUtil.FontType.TITLE_FONT));
        mTransactionDate.setTypeface(FontUtil.getTypeface(getApplicationContext(), FontUtil.FontType.CONTENT_FONT));
        mAboutSPP.setTypeface(FontUtil.getTypeface(getApplicationContext(), FontUtil.FontType.CONTENT_FONT));
        mCarWashCode.setTypeface(FontUtil.getTypeface(getApplicationContext(), FontUtil.FontType.TITLE_FONT));
        mCarWashTime.setTypeface(FontUtil.getTypeface(getApplicationContext(), FontUtil.FontType.CONTENT_FONT));
        mAboutExxon.setTypeface(FontUtil.getTypeface(getApplicationContext(), FontUtil.FontType.CONTENT_FONT));
        mStationSurvey.setTypeface(FontUtil.getTypeface(getApplicationContext(), FontUtil.FontType.CONTENT_FONT));
        mAddLoyaltyMessage.setTypeface(FontUtil.getTypeface(getApplicationContext(), FontUtil.FontType.CONTENT_FONT));
        mAddLoyaltyDate.setTypeface(FontUtil.getTypeface(getApplicationContext(), FontUtil.FontType.CONTENT_FONT));

        sPayDiscountMessageLbl.setTypeface(FontUtil.getTypeface(getApplicationContext(), FontUtil.FontType.CONTENT_FONT));
        mPayFuel.setTypeface(FontUtil.getTypeface(getApplicationContext(), FontUtil.FontType.SEMI_BOLD), Typeface.BOLD);
        mFindStation.setTypeface(FontUtil.getTypeface(getApplicationContext(), FontUtil.FontType.SEMI_BOLD), Typeface.BOLD);
    }

    /**
     * Closes the menu if it is open. Otherwise it returns to SplashScreen with CLEAR_TOP and
     * "exit" set to true, and finishes home.
     */
    @Override
    public void onBackPressed() {
        if (MenuDialog.isMenuVisible()) {
            MenuDialog.dismissMenuDialog();
        } else {
            Intent i = new Intent(this, SplashScreen.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("exit", true);
            startActivity(i);
            finish();
        }
    }

    /**
     * Shows the spinner; addPaymentFlowWithSPay dismisses it on the paths that open a screen.
     */
    public void add_payment(View view) {
        Spinner.showSpinner(this);
        // Checking samsung pay
        addPaymentFlowWithSPay(AddPaymentActivity.WhereAddPayementFrom.HOME_ADD_PAYMENT.toString(), false);
    }

    /**
     * With CheckSamsungPay on, a Ready status opens the screen from Payment.addPayment, as do
     * NotSupported and Unknown; any other status opens SamsungPayPrePaymentActivity. forResult
     * chooses startActivityForResult with code 101. With CheckSamsungPay off, the screen always
     * opens for result, and nothing starts if addPayment returns null. The target class is taken
     * from the Activity instance returned.
     */
    private void addPaymentFlowWithSPay(String addPaymentFromText, boolean forResult) {
        Intent addPaymentActivity;
        if (Configuration.CheckSamsungPay) {
            if (TransactionSession.getSamsungPayStatus() == SamsungPayStatus.Ready) {
                Payment mPayment = new Payment(this);
                Activity mScreenClass = mPayment.addPayment();
                addPaymentActivity = new Intent(getApplicationContext(), mScreenClass.getClass());
                addPaymentActivity.putExtra(AddPaymentActivity.addPaymentFrom, addPaymentFromText);
                Spinner.dismissSpinner();
                if (!forResult)
                    startActivity(addPaymentActivity);
                else
                    startActivityForResult(addPaymentActivity, 101);
            } else {
                if (TransactionSession.getSamsungPayStatus() == SamsungPayStatus.NotSupported ||
                        TransactionSession.getSamsungPayStatus() == SamsungPayStatus.Unknown) {
                    Payment mPayment = new Payment(this);
                    Activity mScreenClass = mPayment.addPayment();
                    addPaymentActivity = new Intent(getApplicationContext(), mScreenClass.getClass());
                } else {
                    addPaymentActivity = new Intent(this, SamsungPayPrePaymentActivity.class);
                }
                addPaymentActivity.putExtra(AddPaymentActivity.addPaymentFrom, addPaymentFromText);
                Spinner.dismissSpinner();
                if (!forResult)
                    startActivity(addPaymentActivity);
                else
                    startActivityForResult(addPaymentActivity, 101);
            }
        } else {
            Payment mPayment = new Payment(this);
            Activity mScreenClass = mPayment.addPayment();
            if (mScreenClass != null) {
                addPaymentActivity = new Intent(getApplicationContext(), mScreenClass.getClass());
                addPaymentActivity.putExtra(AddPaymentActivity.addPaymentFrom, addPaymentFromText);

                startActivityForResult(addPaymentActivity, 101);
                Spinner.dismissSpinner();
            }

        }
    }

    /**
     * Selects the recent transaction before opening the receipt; does nothing when there is none.
     */
    public void show_recent_transaction(View view) {
        if (TransactionSession.getRecentTransactionData() != null) {
            Intent newActivity = new Intent(this, TransactionReceiptActivity.class);
            TransactionSession.setSelectedTransactionData(TransactionSession.getRecentTransactionData());
            startActivity(newActivity);
        }
    }

    public void show_learn_spp(View view) {
        Utilities.displayWebView(HomeActivity.this, getResources().getString(R.string.SPPURL));
    }

    public void show_recent_car_wash(View view) {
        Intent newActivity = new Intent(this, CarWashDetailedActivity.class);
        startActivity(newActivity);
    }

    public void show_learn_esso(View view) {
        Utilities.displayWebView(HomeActivity.this, getResources().getString(R.string.EssoURL));
    }

    /**
     * The survey URL is opened with ACTION_VIEW. Any exception, such as no app able to handle it,
     * is only logged.
     */
    public void show_station_survey(View view) {
        try {
            String url = Utilities.getSurveyURL(this);
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        } catch (Exception e) {
            LogUtility.debug("Show Station survey link " + e.getMessage());
        }
    }

    /**
     * Used only on push paths: refreshOnPushReceived and the receiver's buttons.
     */
    private void refreshReceipts() {
        getLastReceipt();
    }

    /**
     * Shows the spinner and requests the last receipt, car wash included, only when online.
     * Success and non-expiry failures continue into fetchPromotions. That chain ends in
     * refreshDiscounts, whose completion dismisses the spinner. A session-expired failure
     * dismisses the spinner and shows the expired dialog.
     */
    void getLastReceipt() {
        LogUtility.debug("getLastReceipt -> Started");
        Spinner.showSpinner(HomeActivity.this);
        JSONObject inputPayload = new JSONObject();
        try {
            inputPayload.put("sessionToken", TransactionSession.sessionToken);
            inputPayload.put("dataCenter", TransactionSession.dataCenter);
            inputPayload.put("residency", getResources().getString(R.string.residency));
            inputPayload.put("language_locale", getResources().getString(R.string.language));
            inputPayload.put("includeCarWash", true);

        } catch (JSONException ex) {
            LogUtility.error(this.getClass().getSimpleName(), ex);
        }

        if (NetworkUtility.isOnline(this, false)) {
            LogUtility.debug("JSON Last Receipt");

            LastReceiptHistoryImplementation lastReceiptImpl = new LastReceiptHistoryImplementation();
            lastReceiptImpl.getLastReceipt(RequestType.GET_RECEIPT_LAST,
                    inputPayload, HomeActivity.this, new ServiceResponse() {
                        @Override
                        public void onSuccess() {
                            SharedPreferenceUtil.clearPushNotificationStatus(HomeActivity.this);
                            if (TransactionSession.getTransactionData() != null && TransactionSession.getTransactionData().size() > 0) {
                                // The newest transaction becomes the selected one before the
                                // panels are redrawn.
                                TransactionSession.setSelectedTransactionData(TransactionSession.getTransactionData().get(0));
                                populateData();

                                //Tune event analytics
                                if (TransactionSession.getSelectedTransactionData() != null) {
                                    double fuelCost = TransactionSession.getSelectedTransactionData().getFuelAmount();
                                    String advertiserRefID = TransactionSession.getSelectedTransactionData().getTransactionID();
                                    String currencyCode = null;
                                    // The currency code comes from the CANADA or US currency
                                    // instance when the default locale is that constant; for any
                                    // other default it stays null.
                                    if (Locale.getDefault() == Locale.CANADA)
                                        currencyCode = DecimalFormat.getCurrencyInstance(Locale.CANADA).getCurrency().getCurrencyCode();
                                    else if (Locale.getDefault() == Locale.US)
                                        currencyCode = DecimalFormat.getCurrencyInstance(Locale.US).getCurrency().getCurrencyCode();

                                    String cuid = TransactionSession.cuid;
                                    TuneEventProperties tuneEventProperties = new TuneEventProperties();
                                    tuneEventProperties.setAmount(fuelCost);
                                    tuneEventProperties.setAdvertiserRefId(advertiserRefID);
                                    tuneEventProperties.setCurrencyCode(currencyCode);
                                    TuneEventsGenerator.measureEvent(SpeedpassPlusTuneEvent.TUNE_EVENT_PURCHASE, cuid, tuneEventProperties);
                                }
                                //Tune Event Analytics Ends Here


                                if (SharedPreferenceUtil.isPushNotificationClicked(HomeActivity.this)) {
                                    SharedPreferenceUtil.setPushNotificationClicked(HomeActivity.this,false);
                                    Intent newActivity = new Intent(HomeActivity.this, TransactionReceiptActivity.class);
                                    startActivity(newActivity);
                                }

                            }
                            fetchPromotions();
                        }

                        @Override
                        public void onFailure(String error) {
                            SharedPreferenceUtil.clearPushNotificationStatus(HomeActivity.this);
                            if (Utilities.isSessionExpired(HomeActivity.this, error)) {
                                Spinner.dismissSpinner();
                                Utilities.showSessionExpired(HomeActivity.this, null, null);
                            } else
                                fetchPromotions();
                        }
                    });
        }
    }

    /**
     * Last step of the refresh chain; its completion Runnable dismisses the spinner.
     */
    private void refreshDiscounts() {
        DiscountProgram.getDiscountCards(this, () -> Spinner.dismissSpinner());
    }

    /**
     * With Configuration.ShowPromotions on and the device online, promotions are refreshed. If the
     * session then marks a promotion active, the promotion state is fetched too; otherwise the
     * strip is redrawn directly. A failure goes to updatePromotionState. With promotions off, it
     * goes straight to updatePromotionState. When online is false, nothing more happens.
     */
    private void fetchPromotions() {
        try {
            //Checking promotions
            if (Configuration.ShowPromotions) {
                if (NetworkUtility.isOnline(this, false)) {

                    ILoyaltyProgram mLoyaltyProgram = new LoyaltyProgram(this);
                    PaymentImplementation paymentImp = new PaymentImplementation();
                    paymentImp.getPromotions(mLoyaltyProgram.getPromotionsRequestType(), HomeActivity.this, new ServiceResponse() {
                        @Override
                        public void onSuccess() {
                            if (TransactionSession.getPromotionActive() != null && TransactionSession.getPromotionActive()) {
                                updatePromotionState();
                            } else {
                                setHorizontalLayout();
                                refreshDiscounts();
                            }
                        }

                        @Override
                        public void onFailure(String error) {
                            updatePromotionState();
                        }
                    }, true);
                }
            } else {
                updatePromotionState();
            }
        } catch (Exception e) {
            LogUtility.error("FetchPromotions error", e);
        }
    }

    /**
     * Both outcomes redraw the promotion strip and refresh discounts; a failure first clears the
     * stored promotion state. Offline, it only logs.
     */
    private void updatePromotionState() {
        LogUtility.debug("UpdatePromotionState -> Started");
        if (NetworkUtility.isOnline(this, false)) {
            ILoyaltyProgram mLoyaltyProgram = new LoyaltyProgram(this);
            PaymentImplementation paymentImp = new PaymentImplementation();
            paymentImp.getPromotionState(mLoyaltyProgram.getPromotionStateRequestType(), HomeActivity.this, new ServiceResponse() {
                @Override
                public void onSuccess() {
                    setHorizontalLayout();
                    refreshDiscounts();
                }

                @Override
                public void onFailure(String error) {
                    TransactionSession.setPromotionState(null);
                    setHorizontalLayout();
                    refreshDiscounts();
                }
            });

        } else {
            LogUtility.debug("Error Spinner");
        }
    }

    /**
     * Always ends at MyOfferActivity with the spinner dismissed; a failure clears the promotion
     * state first.
     */
    private void callPromotionState() {
        ILoyaltyProgram mLoyaltyProgram = new LoyaltyProgram(this);
        PaymentImplementation paymentImp = new PaymentImplementation();
        paymentImp.getPromotionState(mLoyaltyProgram.getPromotionStateRequestType(), HomeActivity.this, new ServiceResponse() {
            @Override
            public void onSuccess() {
                Spinner.dismissSpinner();
                Intent offerIntent = new Intent(HomeActivity.this, MyOfferActivity.class);
                startActivity(offerIntent);
            }

            @Override
            public void onFailure(String error) {
                Spinner.dismissSpinner();
                TransactionSession.setPromotionState(null);

                Intent offerIntent = new Intent(HomeActivity.this, MyOfferActivity.class);

                startActivity(offerIntent);
            }
        });
    }

    public void openGooglePayPromotion(View view) {
        Utilities.displayWebView(HomeActivity.this, getResources().getString(R.string.google_pay_promotion_url));
    }

    /**
     * Every path ends in callPromotionState, which dismisses the spinner shown here. When online
     * and checkPromotions passes, promotions are refreshed first. When online and it does not
     * pass, the promotion is marked active without a request.
     */
    public void goToPromotion(View view) {

        Spinner.showSpinner(this);

        if (NetworkUtility.isOnline(this, false)) {
            LoyaltyProgram mLoyaltyProgram = new LoyaltyProgram(this);
            if (mLoyaltyProgram.checkPromotions()) {
                PaymentImplementation paymentImp = new PaymentImplementation();
                paymentImp.getPromotions(mLoyaltyProgram.getPromotionsRequestType(), HomeActivity.this, new ServiceResponse() {
                    @Override
                    public void onSuccess() {
                        callPromotionState();
                    }

                    @Override
                    public void onFailure(String error) {
                        callPromotionState();
                    }
                }, (Configuration.CheckSamsungPay && SamsungPayImplementation.isDeviceCompatible()) ? true : false);
            } else {
                TransactionSession.setPromotionActive(true);
                callPromotionState();
            }
        } else {
            callPromotionState();
        }
    }

    /**
     * Records the pending tap. Balances are fetched only when a gift card or discount card exists;
     * otherwise they are marked fetched and the loyalty flow opens at once through
     * onGiftCardsFetchComplete.
     */
    public void btnShowBarcode(View view) {
        MixPanelAnalytics.track(this, "Loyalty From Home");
        this.isBarCodeIconClicked = true;
        if (this.isAnyGiftOrDiscountCardOnboardedWithNoBalance()) {
            this.fetchGiftCardsBalancesCards();
        } else {
            this.isGiftCardsdBalancesFetched = true;
            this.onGiftCardsFetchComplete();
        }


    }

    public void add_loyalty(View view) {
        initialiseLoyaltyObject();
        mLoyaltyProgram.addLoyaltyCard();
    }

    /**
     * Created lazily. This activity is passed both as the Context and as the LocationResponse
     * listener.
     */
    public GeoLocationServices getLocationServiceInstance() {
        if (mLocationServices == null) {
            mLocationServices = new GeoLocationServices(HomeActivity.this, this);
        }
        return mLocationServices;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result 101 comes from the add-payment screens. With no passcode set, an alert is shown.
        // It uses the Samsung Pay message when checking is on and the status is neither Unknown
        // nor NotSupported, and the plain home message otherwise.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                SamsungPayStatus samsungPayStatus = TransactionSession.getSamsungPayStatus();
                if (TransactionSession.getPasscode() == null) {
                    if (Configuration.CheckSamsungPay &&
                            (samsungPayStatus != SamsungPayStatus.Unknown && samsungPayStatus != SamsungPayStatus.NotSupported))
                        DialogUtility.createAlertDialog(HomeActivity.this, getResources().getString(R.string.navigation_passcode_spay__message));
                    else
                        DialogUtility.createAlertDialog(HomeActivity.this, getResources().getString(R.string.passcode_message_on_home_screen));
                }
            }
        }

        //Smart card onboarding result
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Only a result carrying SMART_CARD_RESULT_KEY is acted on. true reloads
                    // payment methods, and false shows the onboarding error. Missing data or a
                    // missing key is ignored.
                    if (data.hasExtra("SMART_CARD_RESULT_KEY")) {
                        boolean success = data.getBooleanExtra("SMART_CARD_RESULT_KEY", false);
                        LogUtility.debug("SMART_CARD_STATUS_ACTIVITY_RESULT SUCCESS" + success);
                        if (success) {
                            refreshPaymentMethods();
                        } else {
                            DialogUtility.createAlertDialog(HomeActivity.this, getString(R.string.smart_card_onboarding_error_title), getString(R.string.smart_card_onboarding_error_message));
                        }
                    }
                }
            }
        }
    }

    /**
     * Reloads the card list and redraws the panels on success. The spinner is dismissed on every
     * path, offline and exceptions included.
     */
    private void refreshPaymentMethods() {
        Spinner.showSpinner(HomeActivity.this);
        try {

            JSONObject inputPayload = new JSONObject();
            inputPayload.put("sessionToken", TransactionSession.sessionToken);
            inputPayload.put("dataCenter", TransactionSession.dataCenter);
            inputPayload.put("language_locale", getResources().getString(R.string.language));
            inputPayload.put("residency", getResources().getString(R.string.residency));

            if (NetworkUtility.isOnline(HomeActivity.this, true)) {
                PaymentImplementation paymentImpl = new PaymentImplementation();
                paymentImpl.getPaymentCardList(RequestType.GET_CARD_LIST,
                        inputPayload, HomeActivity.this, new GetCardListResponse() {
                            @Override
                            public void onSuccess(List<PaymentCard> list) {
                                LogUtility.debug("Card list Success ");
                                Spinner.dismissSpinner();
                                populateData();
                            }

                            @Override
                            public void onFailure(String message) {
                                LogUtility.debug("card list Failure " + message);
                                Spinner.dismissSpinner();
                            }

                        });
            } else {
                Spinner.dismissSpinner();
            }
        } catch (Exception ex) {
            Spinner.dismissSpinner();
            LogUtility.error(this.getClass().getSimpleName(), ex);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        switch (requestCode) {
            case FineLocPermission:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LogUtility.debug("Location Permission Granted");
                    mLocationServices = getLocationServiceInstance();
                    mLocationServices.onStart();
                }
                // Saved whether or not permission was granted, so onCreate does not send the
                // prompt again.
                SharedPreferenceUtil.save(getApplicationContext(), "spPermissionStatus",
                        Constants.locationPermission, true);
                break;
            // Request 1002 is handled by the base activity.
            case 1002:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // Reached for every request code: the pending-request flag is cleared and the slider is
        // told the prompt is over.
        this.askPerms = false;
        homeSlider.responsePerms();
    }

    private Receiver mReceiver;
    private GeoLocationServices mLocationServices;
    /**
     * Request code for the location prompt sent in onCreate and matched in
     * onRequestPermissionsResult.
     */
    private static final int FineLocPermission = 44;
    private HomeSlider homeSlider;

    /**
     * Registered in onResume for the push-received action and unregistered in onPause, so alerts
     * appear only while home is in front. It shows the "notification.extras" bundle through
     * MceNotifier. All three buttons reload the last receipt: the first sets the clicked flag so
     * the receipt screen opens afterwards, the second clears it, and the third leaves it as it is.
     */
    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getBundleExtra("notification.extras");
                MceNotifier.showAlert(HomeActivity.this, extras, (dialog, which) ->
                        {
                            SharedPreferenceUtil.setPushNotificationClicked(HomeActivity.this,true);
                            refreshReceipts();
                        },
                        (dialog, which) -> {
                            SharedPreferenceUtil.setPushNotificationClicked(HomeActivity.this,false);
                            refreshReceipts();
                        }, (dialog, which) -> {
                            refreshReceipts();
                        });

        }
    }

}
