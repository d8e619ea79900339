/*
 * Shows the rewards loyalty card screen. It finds the EMR card in TransactionSession's shared card
 * list and keeps that card and its status in fields. manageUI then shows or hides the balance,
 * barcode, alerts and buttons to match that state. onCreate sends deep-link launches without
 * session data to login or the splash screen; otherwise it runs processScreen, which draws from
 * the cached list. onResume always asks the server for the card list again, and a successful reply
 * goes through fetchEMRCard into manageUI. Removing a card calls the delete service, then clears
 * the shared list and redraws the no-card state, with a spinner covering each network call.
 */
package com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.activities.HelpTypeActivity;
import com.pelsania.speedpassplus.activities.HomeActivity;
import com.pelsania.speedpassplus.activities.LoginActivity;
import com.pelsania.speedpassplus.activities.SplashScreen;
import com.pelsania.speedpassplus.activities.SppBaseActivity;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.common.LoyaltyCardStatus;
import com.pelsania.speedpassplus.lib.common.MixPanelAnalytics;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.models.LoyaltyCard;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.payment.PaymentImplementation;
import com.pelsania.speedpassplus.lib.utilities.BarcodeUtility;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus.addCard.AddCardFormActivity;
import com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus.getCard.enrollmentForm.RewardsPlusEnrollmentFormActivity;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.NetworkUtility;
import com.pelsania.speedpassplus.utilities.Utilities;
import com.google.zxing.BarcodeFormat;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class RewardsPlusLoyaltyDetails extends SppBaseActivity {
    /**
     * Request code passed to startActivityForResult whenever this screen sends the user to login
     * with a deep link attached.
     */
    private final int KEY_REQUEST_LOYALTY = 37;
    /**
     * Extra key for a deep-link Uri passed between this screen, login and splash; when onCreate
     * finds it, the link was forwarded back here and the deep-link check is skipped.
     */
    public static final String KEY_DEEPLINK = "DEEP_LINK";
    TextView txtTitle, txtPointsBalance, txtAsOf, txtAddCard,
            txtGetCard, txtLearn, txtFAQ, txtRemoveCard, txtAlert1, txtAlert2,
            cardNumber,txtPts;
    LinearLayout removeCardLayout, layoutAlert1, layoutAlert2, layoutAddGetCard, addCardLayout, getCardLayout,
            learnAboutLayout, faqLayout;
    ImageView imgAlert1, barCodeContainer;
    Button refreshButton, homeButton, alertButton;
    ConstraintLayout cardLayout;
    /**
     * cardNotAvailable starts true so the no-card layout shows until fetchEMRCard finds an EMR
     * card; isRefreshHit marks a user-tapped refresh so the next fetchEMRCard can report a missing
     * balance.
     */
    Boolean cardNotAvailable = true, isRefreshHit = false;
    /**
     * Status that picks manageUI's branch; NO_CARD is never tested there, because cardNotAvailable
     * is checked before any status.
     */
    LoyaltyCardStatus cardStatus = LoyaltyCardStatus.NO_CARD;
    /**
     * The EMR card from the session list, or null after removal or an empty list; showBarCode and
     * managerBalanceView read it without a null check, and manageUI only calls them once
     * cardNotAvailable is false.
     */
    LoyaltyCard mCard = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_plus_loyalty_details);

        // A non-null Uri here means login or splash forwarded a link back, so the screen goes
        // straight to processScreen instead of inspecting the intent action.
        Uri data = getIntent().getParcelableExtra(KEY_DEEPLINK);
        // Views must be bound before any branch below, because processScreen reaches manageUI,
        // which writes to all of them.
        initUIAndApplyFonts();

        // A fresh ACTION_VIEW launch whose session data is gone cannot show cards, so it is handed
        // off and this screen finishes.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction()) && sessionDataCleared()) {
            handleDeeplinksIfSessionIsNull();
        } else {
            if(data != null) {
                processScreen();
            } else {
                checkDeepLink(getIntent());
            }
        }

        // The analytics event is recorded on every creation, including launches that immediately
        // redirect to login or splash.
        MixPanelAnalytics.track(this, "Loyalty Screen");
    }

    /**
     * Both paths finish this screen. An unregistered user goes to login with the link Uri in the
     * extra. A registered user restarts through the splash screen with the same extra.
     */
    private void handleDeeplinksIfSessionIsNull() {
        Intent intent = getIntent();
        if (!SharedPreferenceUtil.getUserRegistered(this)) {
            Intent loginIntent = new Intent(this, LoginActivity.class);
            loginIntent.putExtra(KEY_DEEPLINK, intent.getData());
            startActivityForResult(loginIntent, KEY_REQUEST_LOYALTY);
            finish();
        } else {
            Intent splashIntent = new Intent(this, SplashScreen.class);
            // Clearing the action means this intent no longer matches ACTION_VIEW checks if it is
            // read again.
            intent.setAction(null);
            splashIntent.putExtra(KEY_DEEPLINK, intent.getData());
            // NEW_TASK with CLEAR_TOP starts splash in a task and removes activities stacked above
            // an existing splash instance.
            splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(splashIntent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        isResumeCalled = true;
        super.onResume();
        // Every resume, including the first one after onCreate, requests the card list again. The
        // screen first draws from cached session data, then redraws when this reply arrives.
        refreshData();
    }

    /**
     * Draws from the cached session list first. It then also requests a fresh list when
     * TransactionSession flags that the balance should be refreshed.
     */
    private void processScreen() {
        fetchEMRCard();
        if (TransactionSession.getRefreshPlentiBalance()) {
            refreshData();
        }
    }

    /**
     * For a view-action intent, it clears the action so the link is handled once. It shows the
     * screen when user settings are loaded, or sends the user to login with the link Uri. Any
     * other intent shows the screen directly.
     */
    private void checkDeepLink(Intent intent) {
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            intent.setAction(null);
            Uri data = intent.getData();
            if(TransactionSession.getUserSettings() != null) {
                processScreen();
            } else {
                Intent loginIntent = new Intent(this, LoginActivity.class);
                loginIntent.putExtra(KEY_DEEPLINK, data);
                startActivityForResult(loginIntent, KEY_REQUEST_LOYALTY);
            }
        } else {
            processScreen();
        }
    }
    /**
     * Binds every view field and applies the content font; the alert button and card number are
     * additionally set to bold.
     */
    private void initUIAndApplyFonts() {
        alertButton = findViewById(R.id.loyalty_details_alert_button);
        alertButton.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
        homeButton = findViewById(R.id.btnBackCardDetails);
        homeButton.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        refreshButton = findViewById(R.id.btnRefreshCardDetails);
        refreshButton.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        addCardLayout = findViewById(R.id.loyalty_details_add_a_card_layout);
        getCardLayout = findViewById(R.id.loyalty_details_get_a_card_layout);
        learnAboutLayout = findViewById(R.id.loyalty_details_learn_about_layout);
        faqLayout = findViewById(R.id.loyalty_details_faq_layout);
        removeCardLayout = findViewById(R.id.loyalty_details_remove_card_layout);
        cardLayout = findViewById(R.id.loyalty_details_card_layout);
        layoutAddGetCard = findViewById(R.id.loyalty_details_add_get_card_layout);
        layoutAlert1 = findViewById(R.id.loyalty_details_alert_layout_1);
        layoutAlert2 = findViewById(R.id.loyalty_details_alert_layout_2);
        imgAlert1 = findViewById(R.id.loyalty_details_alert_icon_1);
        txtTitle = findViewById(R.id.cardDetailsTitle);
        txtTitle.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        txtPointsBalance = findViewById(R.id.loyalty_details_points_txt);
        txtPointsBalance.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        txtPts = findViewById(R.id.loyalty_details_static_points_txt);
        txtPts.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        txtAsOf = findViewById(R.id.loyalty_details_as_of_txt);
        txtAsOf.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        txtAlert1 = findViewById(R.id.loyalty_details_alert_message_1);
        txtAlert1.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        txtAlert2 = findViewById(R.id.loyalty_details_alert_message_2);
        txtAlert2.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        txtAddCard = findViewById(R.id.loyalty_details_add_a_card_txt);
        txtAddCard.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        txtGetCard = findViewById(R.id.loyalty_details_get_a_card_txt);
        txtGetCard.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        txtLearn = findViewById(R.id.loyalty_details_learn_about_txt);
        txtLearn.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        txtFAQ = findViewById(R.id.loyalty_details_faq_txt);
        txtFAQ.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        txtRemoveCard = findViewById(R.id.loyalty_details_remove_card_txt);
        txtRemoveCard.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        cardNumber = findViewById(R.id.loyalty_details_card_number);
        cardNumber.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BOLD_FONT), Typeface.BOLD);
        barCodeContainer = findViewById(R.id.barCodeContainer);

    }

    /**
     * Walks the list in order and keeps the first EMR card. If the list is non-empty but holds no
     * EMR card, mCard, cardNotAvailable and cardStatus keep their earlier values.
     */
    private void fetchEMRCard() {
        // Check for EMR Card. If available then set status and values.
        // Else set Card to null and manage screen for no EMR card.
        if (TransactionSession.lstLoyaltyCards != null && TransactionSession.lstLoyaltyCards.size() != 0) {
            for (LoyaltyCard card : TransactionSession.lstLoyaltyCards) {
                if (card.getLoyaltyCardType().equals(LoyaltyCard.CardType.EMR)) {
                    mCard = card;
                    cardNotAvailable = false;
                    cardStatus = mCard.getLoyaltyCardStatus();
                    break;
                }
            }
            // After a refresh tap, a card with no balance triggers the refresh-failure dialog. The
            // flag is cleared first, so one tap yields at most one dialog from here.
            if (isRefreshHit) {
                isRefreshHit = false;
                if (mCard.getBalance() == null) {
                    processLoyaltyRefreshFailure("");
                }
            }
        } else {
            mCard = null;
            cardNotAvailable = true;
        }
        // Runs on both paths so the layout always follows the fields just set.
        manageUI();
    }

    /**
     * A null balance shows "--" with an empty points suffix. Any other balance is formatted with
     * US grouping, so 12345 becomes "12,345".
     */
    private void managerBalanceView() {
        String balance;
        if( mCard.getBalance() == null) {
            txtPts.setVisibility(View.VISIBLE);
            balance = "--";
            txtPts.setText("");
        } else {
            txtPts.setVisibility(View.VISIBLE);
            balance = NumberFormat.getNumberInstance(Locale.US).format(mCard.getBalance());
        }
        txtPointsBalance.setText(balance);
    }

    /**
     * Card number and barcode start hidden on every call and only showBarCode makes them visible
     * again, so the error, no-card and cancelled states show neither.
     */
    private void manageUI() {
        // To manage UI against card types and states
        cardNumber.setVisibility(View.GONE);
        barCodeContainer.setVisibility(View.GONE);
        // The "as of" label uses the device's current time in the default time zone at draw time,
        // formatted month/day/four-digit year, not the time the balance was fetched.
        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
        String dateString = dateFormat.format(currentTime);
        // The session error flag or an unknown status overrides every card state, even a valid
        // cached card, leaving only the technical-difficulty message.
        if (TransactionSession.isComarchError || cardStatus.equals(LoyaltyCardStatus.UNKNWON)) {
            cardLayout.setBackgroundResource(R.drawable.white_rewards_plus_card);
            txtPointsBalance.setVisibility(View.GONE);
            txtAsOf.setVisibility(View.GONE);
            layoutAddGetCard.setVisibility(View.GONE);
            txtAlert1.setText(R.string.card_details_were_experiencing_a_technical_difficulty);
            layoutAlert2.setVisibility(View.GONE);
            alertButton.setVisibility(View.GONE);
            removeCardLayout.setVisibility(View.GONE);
            refreshButton.setVisibility(View.GONE);
        } else {
            // Each branch below sets only some views; any view a branch leaves out keeps the
            // visibility or text from the previous manageUI call.
            if (cardNotAvailable) {
                // No EMR card
                cardLayout.setBackgroundResource(R.drawable.white_rewards_plus_card);
                txtPointsBalance.setVisibility(View.GONE);
                txtAsOf.setVisibility(View.GONE);
                layoutAddGetCard.setVisibility(View.VISIBLE);
                txtAlert1.setText(R.string.card_details_add_or_get_a_card);
                layoutAlert2.setVisibility(View.GONE);
                alertButton.setVisibility(View.GONE);
                removeCardLayout.setVisibility(View.GONE);
                refreshButton.setVisibility(View.GONE);
            } else if (cardStatus.equals(LoyaltyCardStatus.BLOCKED)) {
                showBarCode();
                txtPointsBalance.setVisibility(View.VISIBLE);
                txtAsOf.setVisibility(View.VISIBLE);
                managerBalanceView();
                txtAsOf.setText(getResources().getString(R.string.card_details_as_of) + " " + dateString);
                layoutAddGetCard.setVisibility(View.GONE);
                txtAlert1.setText(R.string.card_details_were_sorry);
                if (LoyaltyCard.isPointsProcessing) {
                    layoutAlert2.setVisibility(View.VISIBLE);
                    txtAlert2.setText(getResources().getString(R.string.card_details_eligible_matched_points));
                } else {
                    layoutAlert2.setVisibility(View.GONE);
                }
                alertButton.setText(R.string.card_details_call_customer_service);
            } else if (cardStatus.equals(LoyaltyCardStatus.CANCELED)) {
                // Cancelled EMR Card
                cardLayout.setBackgroundResource(R.drawable.rewards_plus_cancelled_card);
                // Cancelled card: balance, date, alert and refresh hide under the cancelled
                // artwork, while removeCardLayout keeps its previous visibility.
                txtPointsBalance.setVisibility(View.GONE);
                txtAsOf.setVisibility(View.GONE);
                layoutAddGetCard.setVisibility(View.GONE);
                txtAlert1.setText(R.string.card_details_we_see_that_this_card_has_been_cancelled);
                layoutAlert2.setVisibility(View.GONE);
                alertButton.setVisibility(View.GONE);
                refreshButton.setVisibility(View.GONE);

            } else if (cardStatus.equals(LoyaltyCardStatus.ACTIVE)) {
                //Active Card
                showBarCode();
                // Active card: the only branch that shows the remove option and a success icon.
                // The card number is set again after showBarCode.
                layoutAddGetCard.setVisibility(View.GONE);
                removeCardLayout.setVisibility(View.VISIBLE);
                txtPointsBalance.setVisibility(View.VISIBLE);
                txtAsOf.setVisibility(View.VISIBLE);
                managerBalanceView();
                txtAsOf.setText(getResources().getString(R.string.card_details_as_of) + " " + dateString);
                cardNumber.setText(Utilities.addSpacingInCardNumber(4, 4, 4, mCard.getNumber()));
                // Balances under 100 show the earn-points prompt; for example, 40 prompts, while
                // 100 or a null balance shows all-set. intValue truncates, so 99.9 counts as 99.
                if (mCard.getBalance() != null && mCard.getBalance().intValue() < 100) {
                    txtAlert1.setText(getResources().getString(R.string.card_details_you_will_earn_points));
                } else {
                    txtAlert1.setText(R.string.card_details_youre_all_set);
                }
                // The success icon is set only here; other branches keep whatever icon the alert
                // view last held.
                imgAlert1.setImageResource(R.drawable.small_success);
                if (LoyaltyCard.isPointsProcessing) {
                    layoutAlert2.setVisibility(View.VISIBLE);
                    txtAlert2.setText(getResources().getString(R.string.card_details_eligible_matched_points));
                } else {
                    layoutAlert2.setVisibility(View.GONE);
                }
                alertButton.setVisibility(View.GONE);
                refreshButton.setVisibility(View.VISIBLE);

            } else if (cardStatus.equals(LoyaltyCardStatus.PARTIAL)) {
                // PARTIAL and PENDING differ only in the first alert message. Both label the
                // button "take action", and alertButtonTapped then reads the card's own status to
                // pick the next screen. Neither branch changes the balance or date visibility.
                showBarCode();
                layoutAddGetCard.setVisibility(View.GONE);
                managerBalanceView();
                txtAsOf.setText(getResources().getString(R.string.card_details_as_of) + " " + dateString);
                txtAlert1.setText(getResources().getString(R.string.card_details_finish_enrollment));
                alertButton.setText(getResources().getString(R.string.card_details_take_action));
                alertButton.setVisibility(View.VISIBLE);
                if (LoyaltyCard.isPointsProcessing) {
                    layoutAlert2.setVisibility(View.VISIBLE);
                    txtAlert2.setText(getResources().getString(R.string.card_details_eligible_matched_points));
                } else {
                    layoutAlert2.setVisibility(View.GONE);
                }
                refreshButton.setVisibility(View.VISIBLE);

            } else if (cardStatus.equals(LoyaltyCardStatus.PENDING)) {
                showBarCode();
                layoutAddGetCard.setVisibility(View.GONE);
                managerBalanceView();
                txtAsOf.setText(getResources().getString(R.string.card_details_as_of) + " " + dateString);
                txtAlert1.setText(getResources().getString(R.string.card_details_verify_your_pin));
                alertButton.setText(getResources().getString(R.string.card_details_take_action));
                alertButton.setVisibility(View.VISIBLE);
                if (LoyaltyCard.isPointsProcessing) {
                    layoutAlert2.setVisibility(View.VISIBLE);
                    txtAlert2.setText(getResources().getString(R.string.card_details_eligible_matched_points));
                } else {
                    layoutAlert2.setVisibility(View.GONE);
                }
                refreshButton.setVisibility(View.VISIBLE);

            }
        }

    }

    // To display the barcode if the card token is available.
    public void showBarCode() {
        // A token that is null, empty or the literal text "null" gives a blue card with a white
        // number and no barcode. Any other token gives a white card with a CODE_128 barcode of
        // that token.
        if (mCard.getToken() == null || mCard.getToken().isEmpty() || mCard.getToken().equalsIgnoreCase("null")) {
            cardLayout.setBackgroundResource(R.drawable.bg_bleu_emr_card);
            cardNumber.setTextColor(Color.WHITE);
            barCodeContainer.setVisibility(View.GONE);
        } else {
            barCodeContainer.setScaleType(ImageView.ScaleType.FIT_XY);
            // The barcode sizes are 50 and 257 dp converted to pixels and truncated; at density
            // 2.0 they become 100 and 514 px.
            Bitmap bitmap = BarcodeUtility.createBarCode(
                    mCard.getToken(),
                    BarcodeFormat.CODE_128,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                            getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 257,
                            getResources().getDisplayMetrics()),
                    false);
            cardLayout.setBackgroundResource(R.drawable.bg_white_emr_card);
            cardNumber.setTextColor(Color.BLACK);
            cardNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            // The margins are edited in place on the existing layout params, and requestLayout is
            // what makes the new values take effect.
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) cardNumber.getLayoutParams();
            marginLayoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32,
                    getResources().getDisplayMetrics());
            marginLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    getResources().getDisplayMetrics());
            cardNumber.requestLayout();

            barCodeContainer.setImageBitmap(bitmap);
            barCodeContainer.setVisibility(View.VISIBLE);
        }
        // The number is set on both paths, so it shows with or without a barcode.
        cardNumber.setText(Utilities.addSpacingInCardNumber(4, 4, 4, mCard.getNumber()));
        cardNumber.setVisibility(View.VISIBLE);
    }

    /*---------------------------- Click Actions ----------------------------*/

    @Override
    public void onBackPressed() {
        // Back always goes to HomeActivity, clearing activities above an existing instance,
        // instead of returning to the previous screen.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * The home button reuses the back behaviour.
     */
    public void homeButtonTapped(View view) {
        onBackPressed();
    }

    /**
     * The flag lets fetchEMRCard show the failure dialog if the refreshed card has no balance.
     */
    public void refreshButtonTapped(View view) {
        isRefreshHit = true;
        refreshData();
    }

    /**
     * The action follows the button's current text, which manageUI set. The customer-service label
     * starts a call. "Take action" opens PIN verification for a PENDING card and partial
     * enrollment for any other status.
     */
    public void alertButtonTapped(View view) {
        if( alertButton.getText().toString().equals(getResources().getString(R.string.card_details_call_customer_service))) {
            callExxonCostumerService();
        } else if( alertButton.getText().toString().equals(getResources().getString(R.string.card_details_take_action))) {
            if( mCard.getLoyaltyCardStatus().equals(LoyaltyCardStatus.PENDING)) {
                startActivity(new Intent(this, RewardsPlusPinNotVerifiedActivity.class));
            } else {
                startActivity(new Intent(this, RewardsPlusPartialEnrollmentFormActivity.class));
            }
        }
    }

    /**
     * Opens the learn-more address stored in string resources in the app's web view.
     */
    public void learnAboutTapped(View view) {
        Utilities.displayWebView(this,getResources().getString(R.string.emr_learn_about_url));
    }

    /**
     * Passes fromLoyalty=true to the help screen.
     */
    public void faqTapped(View view) {
        Intent intent = new Intent(this, HelpTypeActivity.class);
        intent.putExtra("fromLoyalty", true);
        startActivity(intent);
    }

    /**
     * Confirmation dialog whose Remove button runs the delete request and whose Cancel label is
     * wrapped in bold tags; the final argument is the confirmation message.
     */
    public void removeCardTapped(View view) {
        DialogUtility.createConfirmationDialog(
                this,
                getResources().getString(R.string.btnRemove),
                (dialogInterface, i) -> {
                    delete_plenti_card();
                },
                "<b>" + getResources().getString(R.string.btnCancel) + "</b>",
                null,
                null,
                getResources().getString(R.string.card_details_prompt_message_confirm_delete)
        );
    }

    public void layoutAddCardOnClick(View view) {
        // In case of Add or Get card go to respective pages
        startActivity(new Intent(this, AddCardFormActivity.class));
    }


    public void layoutGetCardOnClick(View view) {
        // In case of Add or Get card go to respective pages
        startActivity(new Intent(this, RewardsPlusEnrollmentFormActivity.class));
    }

    /*---------------------------- Delete Card action after rest call is made to server ------------------------------*/

    public void delete_plenti_card() {
        // The spinner is shown before the network check.
        Spinner.showSpinner(this);
        ServiceResponse serviceResponse = new ServiceResponse() {

            @Override
            public void onSuccess() {
                // On success, clears the saved last balance and refreshes promotions. The spinner
                // stays up until that second call succeeds or fails.
                SharedPreferenceUtil.setLastRefreshedLoyaltyBalance(RewardsPlusLoyaltyDetails.this, null, null);

                // refresh the promotions
                new PaymentImplementation().getPromotions(RequestType.GET_PROMOTIONS, RewardsPlusLoyaltyDetails.this, new ServiceResponse() {
                    @Override
                    public void onSuccess() {
                        Spinner.dismissSpinner();
                    }

                    @Override
                    public void onFailure(String error) {
                        Spinner.dismissSpinner();
                        LogUtility.debug("RewardsPlusLoyaltyDetails: Error in getPromotions");
                    }
                });

                // Local and shared card state is cleared at once, without waiting for promotions.
                // Other readers of TransactionSession.lstLoyaltyCards see no cards, and manageUI
                // draws the no-card layout.
                TransactionSession.lstLoyaltyCards = null;
                mCard = null;
                cardNotAvailable = true;
                cardStatus = LoyaltyCardStatus.NO_CARD;
                manageUI();
            }

            @Override
            public void onFailure(String error) {
                // On failure the card state is left unchanged and a generic removal-error dialog
                // shows.
                Spinner.dismissSpinner();
                LogUtility.debug("Failure deleteCardImpl" + error);
                DialogUtility.showAlertDialog(RewardsPlusLoyaltyDetails.this,
                        getResources().getString(R.string.card_details_sorry_were_having_trouble_removing_your_card));
            }

        };
        // The spinner was shown above; when offline, isOnline dismisses it.
        if (NetworkUtility.isOnline(this, true))
            new PaymentImplementation().deleteLoyaltyCard(RequestType.DELETE_LOYALTY_CARD,
                    createLoyaltyJSONObject(true), this, serviceResponse);
    }

    /**
     * Request body always carries the session token, data center, language and residency. With
     * includeCard and a non-null mCard, it adds schema, muid and cuid taken from
     * TransactionSession.getEMRCardOrPlenti rather than from mCard. The schema is "EMR" when the
     * type name matches it, ignoring case, and a fixed alternative name otherwise.
     */
    private JSONObject createLoyaltyJSONObject(Boolean includeCard) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sessionToken", TransactionSession.sessionToken);
            jsonObject.put("dataCenter", TransactionSession.dataCenter);
            jsonObject.put("language_locale", getResources().getString(R.string.language));
            jsonObject.put("residency", getResources().getString(R.string.residency));
            if( mCard != null && includeCard) {
                jsonObject.put("cardSchema",
                        TransactionSession.getEMRCardOrPlenti().getLoyaltyCardType().toString()
                                .equalsIgnoreCase(LoyaltyCard.CardType.EMR.toString()) ?
                                LoyaltyCard.CardType.EMR.toString() : "Plenti");
                jsonObject.put("muid", TransactionSession.getEMRCardOrPlenti().getMuid());
                jsonObject.put("cuid", TransactionSession.getEMRCardOrPlenti().getCuid());
            }
        } catch(Exception e) {
            // Any exception while filling the object is logged, and whatever fields were already
            // added are still returned.
            LogUtility.debug( "Loyalty JSON error " + e);
        }
        return jsonObject;
    }

    /**
     * Refresh sends no card fields. On failure it sets the shared error flag and redraws into the
     * technical-difficulty state before the dialog shows; nothing in this screen clears that flag.
     */
    private void refreshData() {
        Spinner.showSpinner(this);
        JSONObject jsonObject = createLoyaltyJSONObject(false);
        new PaymentImplementation().getLoyaltyCards(RequestType.GET_LOYALTY_CARDS, jsonObject, this,
                new ServiceResponse() {

                    @Override
                    public void onSuccess() {
                        processLoyaltyRefresh();
                    }

                    @Override
                    public void onFailure(String error) {
                        TransactionSession.isComarchError = true;
                        manageUI();
                        processLoyaltyRefreshFailure(error);
                    }

                });
    }

    private void processLoyaltyRefresh() {
        // fetchEMRCard rereads TransactionSession.lstLoyaltyCards, so the updated list must be in
        // place by the time onSuccess runs.
        Spinner.dismissSpinner();
        fetchEMRCard();
    }

    private void processLoyaltyRefreshFailure(String error) {
        // The error text is ignored and one generic dialog shows. Dismissing the spinner here also
        // covers calls from fetchEMRCard, where it is already down.
        Spinner.dismissSpinner();
        DialogUtility.createAlertDialog(this, getResources().getString(R.string.card_details_we_are_having_trouble_refreshing));
    }
}
