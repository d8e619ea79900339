/*
 * Shows the status of the first loyalty card in the session list and lets the user add, get,
 * finish setting up, verify or remove it, check its points balance, or open help content.
 * Lifecycle methods pick the card from TransactionSession, map its LoyaltyCardStatus to a screen
 * state through the nested enum, and let setMyPlentiActivityState toggle the views.
 * checkLocalLoyaltyValues then shows the balance from a cache in SharedPreferenceUtil, or calls
 * reload_balance to fetch the cards again over WLAdapterService. Results from child screens come
 * back through onActivityResult, which can switch the screen to an error state. The
 * isReturnedWithError flag keeps onResume from overwriting that error state when no card is
 * loaded.
 */
package com.pelsania.speedpassplus.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.business.Payment;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.common.AdapterInfo;
import com.pelsania.speedpassplus.lib.common.Constants;
import com.pelsania.speedpassplus.lib.common.LoyaltyCardStatus;
import com.pelsania.speedpassplus.lib.common.MixPanelAnalytics;
import com.pelsania.speedpassplus.lib.common.ProcedureInfo;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ResponseCode;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.help.HelpDetails;
import com.pelsania.speedpassplus.lib.help.HelpImplementation;
import com.pelsania.speedpassplus.lib.help.HelpResponse;
import com.pelsania.speedpassplus.lib.models.LoyaltyCard;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.payment.PaymentImplementation;
import com.pelsania.speedpassplus.lib.services.WLAdapterService;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import com.pelsania.speedpassplus.lib.utilities.Utilities;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.NetworkUtility;
import com.pelsania.speedpassplus.widgets.MenuDialog;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPlentiActivity extends SppBaseActivity {
    /**
     * View references bound by initUI. Each stays null until initUI runs after setContentView, so
     * applyFonts and setMyPlentiActivityState must be called only after initUI.
     */
    ImageView plenti_card;
    TextView plenti_card_status;
    TextView footer_message;
    TextView footer_message_extended;
    LinearLayout ll_error_message;
    TextView error_message;
    LinearLayout ll_card;
    LinearLayout ll_no_card;
    TextView lbl_plenti_card_number;
    TextView btn_available_plenti_points;
    TextView lbl_available_plenti_points_as_of_date;
    TextView btn_add_plenti_card;
    TextView btn_get_plenti_card;
    TextView btn_learn_about_plenti;
    TextView btn_questions;
    Button btn_delete_plenti_card;
    Button btnHome;
    TextView title;
    /**
     * Card on display: the first entry of TransactionSession.lstLoyaltyCards, set only when that
     * entry has a non-null status. It is null when there is no card, and delete_plenti_card sets
     * it back to null.
     */
    LoyaltyCard mCard;
    /**
     * Request codes for the add and get flows. onActivityResult does not read the request code; it
     * branches on the returned actionName extra.
     */
    static final int ADD_REQUEST = 101;
    static final int GET_REQUEST = 102;
    /**
     * Set to true once a child screen returns an error. It is never reset for the rest of this
     * instance, so later onResume calls with no card keep the error state on screen.
     */
    private boolean isReturnedWithError = false;

    /**
     * Blocking alert that can only be closed with its OK button. reload_balance shows it only when
     * the balance is unreadable, the intent has no extras and the caller asked for errors to be
     * shown.
     */
    private void balance_reload_fail_prompt() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.loyalty_error_message_balance_reload_fail))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.btnOKCap), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();

    }

    /**
     * Only runs for a loaded card with a status other than NO_CARD. With a cached timestamp it
     * either shows the cached balance or refreshes from the server. With no cached timestamp it
     * caches the card's current balance.
     */
    private void checkLocalLoyaltyValues() {
        if (mCard != null && mCard.getLoyaltyCardStatus() != LoyaltyCardStatus.NO_CARD) {
            String localLoyaltyBalanceUnitsDate = getLocalLoyaltyBalanceUnitsDate();
            if (localLoyaltyBalanceUnitsDate != null && !localLoyaltyBalanceUnitsDate.isEmpty()) {
                Date balanceLastRefreshed = Utilities.convertStringToDateTime(localLoyaltyBalanceUnitsDate);
                // The cached value is used only when Utilities.passedHours, called with -24,
                // returns false for the stored time and the session has not asked for a balance
                // refresh; any other case takes the reload branch.
                if (!Utilities.passedHours(balanceLastRefreshed, -24) && !TransactionSession.getRefreshPlentiBalance()) {
                    set_points_balance(getLocalLoyaltyBalanceUnits());
                    set_points_balance_as_of_date(balanceLastRefreshed);
                } else {
                    // No spinner is shown on this path. The listener caches the fresh balance on
                    // success and dismisses any spinner still open on either outcome, with no
                    // error shown to the user.
                    ServiceResponse responseListener = new ServiceResponse() {
                        @Override
                        public void onSuccess() {
                            if (mCard.getBalance() != null) {
                                setLocalLoyaltyCardValues(mCard.getBalance());
                            }

                            Spinner.dismissSpinner();
                        }

                        @Override
                        public void onFailure(String caller) {
                            Spinner.dismissSpinner();
                            LogUtility.debug("Failure reload_balance" + caller);

                        }
                    };
                    // The reload runs asynchronously with showError false. reload_balance itself
                    // updates mCard and the screen state when the response arrives.
                    reload_balance(RequestType.GET_LOYALTY_CARDS, getCardsDefaultRequest(), this, responseListener, false);
                    // Runs before the reload's response arrives, so it caches whatever balance the
                    // current card already holds and stamps the cache with the current time.
                    if(mCard!=null && mCard.getBalance()!=null) {
                        setLocalLoyaltyCardValues(mCard.getBalance());
                    }
                }
            } else {
                // No cached timestamp yet: store the card's balance as the first cache entry and
                // draw the card details, but only when the card has a balance.
                if (mCard != null) {
                    if (mCard.getBalance() != null) {
                        //try to set points balance
                        setLocalLoyaltyCardValues(mCard.getBalance());
                        setPlentiCardDetails();
                    }
                }
            }
        }
    }

    /**
     * Runs after onCreate and again after each return from a child screen. onActivityResult runs
     * before it, which is why it must respect isReturnedWithError.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Picks up a card list that a child screen may have changed in TransactionSession. If the
        // list is now empty, mCard keeps its previous value.
        if (TransactionSession.lstLoyaltyCards != null && TransactionSession.lstLoyaltyCards.size() > 0 && TransactionSession.lstLoyaltyCards.get(0).getLoyaltyCardStatus() != null)
            mCard = TransactionSession.lstLoyaltyCards.get(0);

        // Without an earlier error, a missing card shows the NO_CARD layout. After an error, the
        // state is redrawn only when a card exists, so an ERROR1 to ERROR3 layout stays visible
        // when mCard is null.
        if (!isReturnedWithError)
            setMyPlentiActivityState(myPlentiActivityState.fromLoyaltyCardStatus(mCard == null ? LoyaltyCardStatus.NO_CARD : mCard.getLoyaltyCardStatus()));
        else if (mCard != null)
            setMyPlentiActivityState(myPlentiActivityState.fromLoyaltyCardStatus(mCard.getLoyaltyCardStatus()));

        // Must come after the state switch, because setPlentiCardDetails stamps the as-of date
        // with the current time and this call overwrites it with the cached date when the cache is
        // fresh.
        checkLocalLoyaltyValues();

    }

    /**
     * Order matters: the layout is set before initUI binds views, and fonts and state are applied
     * only after binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myplenti);

        setBackground();

        if (TransactionSession.lstLoyaltyCards != null && TransactionSession.lstLoyaltyCards.size() > 0 && TransactionSession.lstLoyaltyCards.get(0).getLoyaltyCardStatus() != null) {
            mCard = TransactionSession.lstLoyaltyCards.get(0);
        }

        initUI();
        applyFonts();
        // Same order as in onResume: draw the state first (this stamps the date now), then let the
        // cache logic replace the balance and date.
        setMyPlentiActivityState(myPlentiActivityState.fromLoyaltyCardStatus(mCard == null ? LoyaltyCardStatus.NO_CARD : mCard.getLoyaltyCardStatus()));
        checkLocalLoyaltyValues();

        //reload balance
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt returns 0 when the key is absent, so only an explicit value of 1
            // triggers a reload. That reload passes false, so a failure shows no alert dialog.
            Integer reload_balance = extras.getInt("RELOAD_BALANCE");
            if (reload_balance == 1) {
                /*Reload Balance*/
                callReloadBalance(false);
            }
        }
        // Closes any menu dialog that is still open on top of this screen.
        MenuDialog.dismissMenuDialog();
        MixPanelAnalytics.track(this, "Loyalty Screen");

    }

    /**
     * Back always returns to HomeActivity. With FLAG_ACTIVITY_CLEAR_TOP, an existing Home instance
     * in the task is brought forward and the activities above it are cleared, then this screen
     * finishes.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        this.finish();
    }


    /**
     * Fills the card number and balance labels from mCard and stamps the as-of date with the
     * current time. Callers that have a cached date overwrite the stamp afterwards.
     */
    public void setPlentiCardDetails() {
        try {
            // Shows a fixed masked prefix followed by the alias. An alias stored as the literal
            // text "null" gives an empty number, and a null mCard is caught below and leaves the
            // label blank.
            lbl_plenti_card_number.setText(getString(R.string.loyalty_plenti_card_number) + " " + ("null".equals(mCard.getAlias()) ? "" : "****** ***** *" + mCard.getAlias()));
        } catch (NullPointerException e) {
            LogUtility.error(getClass().getSimpleName(), e);
            lbl_plenti_card_number.setText("");
        }

        try {
            // getBalance returns a boxed number, so passing it unboxes into the int overload that
            // adds thousands grouping. A null card throws NullPointerException, which shows "--"
            // instead.
            if (mCard.getBalance() != null) {
                set_points_balance(mCard.getBalance());
            } else {
                set_points_balance("--");
            }
        } catch (NullPointerException e) {
            set_points_balance("--");
        }
        // Always uses the current time, even when the balance came from an older cache entry.
        set_points_balance_as_of_date(new Date());

    }

    /**
     * Binds every view field to its layout id. Must run after setContentView, or every lookup
     * returns null.
     */
    public void initUI() {
        plenti_card = findViewById(R.id.plenti_card);
        plenti_card_status = findViewById(R.id.plenti_card_status);
        footer_message = findViewById(R.id.footer_message);
        footer_message_extended = findViewById(R.id.footer_message_extended);
        ll_error_message = findViewById(R.id.ll_error_message);
        error_message = findViewById(R.id.error_message);
        ll_card = findViewById(R.id.ll_card);
        ll_no_card = findViewById(R.id.ll_no_card);
        lbl_plenti_card_number = findViewById(R.id.loyalty_card_number);
        btn_available_plenti_points = findViewById(R.id.loyalty_available_points);
        lbl_available_plenti_points_as_of_date = findViewById(R.id.loyalty_available_points_as_of_date);
        btn_add_plenti_card = findViewById(R.id.add_plenti_card);
        btn_get_plenti_card = findViewById(R.id.get_plenti_card);
        btn_learn_about_plenti = findViewById(R.id.about_menu);
        btn_questions = findViewById(R.id.questions_menu);
        btn_delete_plenti_card = findViewById(R.id.btn_delete_plenti_card);
        btnHome = findViewById(R.id.label_home);
        title = findViewById(R.id.title_my_plenti);

    }

    /**
     * Applies the subtitle font to labels and menu items, the button font to the two buttons and
     * the title font to the header.
     */
    public void applyFonts() {
        plenti_card_status.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
        footer_message.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
        footer_message_extended.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
        error_message.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
        lbl_plenti_card_number.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
        btn_available_plenti_points.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
        btn_add_plenti_card.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
        btn_get_plenti_card.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
        btn_learn_about_plenti.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
        btn_questions.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
        btn_delete_plenti_card.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT));
        btnHome.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT));
        title.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.TITLE_FONT));
    }

    /**
     * Turns a screen state into visibility, text and image changes. Any exception, including the
     * NullPointerException that switching on a null state throws, is logged and leaves the views
     * as they were.
     */
    public void setMyPlentiActivityState(myPlentiActivityState _myPlentiActivityState) {

        try {
            // There is no NO_CARD case, so NO_CARD falls through to default, which shows the add
            // and get options and hides the card block and delete button.
            switch (_myPlentiActivityState) {
                // UNFINISHED_SETUP and PIN_REQUIRED differ only in the error text. Both show the
                // card details and the delete button and hide the status and footer.
                case UNFINISHED_SETUP:
                    plenti_card.setVisibility(View.VISIBLE);
                    plenti_card_status.setVisibility(View.GONE);
                    footer_message.setVisibility(View.GONE);
                    ll_error_message.setVisibility(View.VISIBLE);
                    error_message.setVisibility(View.VISIBLE);
                    error_message.setText(getString(R.string.loyalty_error_message_unfinished));
                    ll_card.setVisibility(View.VISIBLE);
                    setPlentiCardDetails();
                    ll_no_card.setVisibility(View.GONE);
                    btn_delete_plenti_card.setVisibility(View.VISIBLE);
                    plenti_card.setImageResource(R.drawable.icon_plenti_card);
                    break;
                case PIN_REQUIRED:
                    plenti_card.setVisibility(View.VISIBLE);
                    plenti_card_status.setVisibility(View.GONE);
                    footer_message.setVisibility(View.GONE);
                    ll_error_message.setVisibility(View.VISIBLE);
                    error_message.setVisibility(View.VISIBLE);
                    error_message.setText(getString(R.string.loyalty_error_message_enter_plenti_pin));
                    ll_card.setVisibility(View.VISIBLE);
                    setPlentiCardDetails();
                    ll_no_card.setVisibility(View.GONE);
                    btn_delete_plenti_card.setVisibility(View.VISIBLE);
                    plenti_card.setImageResource(R.drawable.icon_plenti_card);
                    break;
                case READY:
                    plenti_card.setVisibility(View.VISIBLE);
                    plenti_card_status.setVisibility(View.GONE);
                    footer_message.setText(getString(R.string.loyalty_footer_message_ready));
                    footer_message.setVisibility(View.VISIBLE);
                    ll_error_message.setVisibility(View.GONE);
                    error_message.setVisibility(View.GONE);
                    ll_card.setVisibility(View.VISIBLE);
                    setPlentiCardDetails();
                    ll_no_card.setVisibility(View.GONE);
                    btn_delete_plenti_card.setVisibility(View.VISIBLE);
                    plenti_card.setImageResource(R.drawable.icon_plenti_card);
                    break;
                // Blocked cards keep the details visible but swap in the blocked card image and
                // add a status line. btn_error_message sends this state to the customer service
                // call.
                case BLOCKED:
                    plenti_card.setVisibility(View.VISIBLE);
                    plenti_card_status.setText(getString(R.string.loyalty_blocked_card));
                    plenti_card_status.setVisibility(View.VISIBLE);
                    footer_message.setVisibility(View.GONE);
                    ll_error_message.setVisibility(View.VISIBLE);
                    error_message.setVisibility(View.VISIBLE);
                    error_message.setText(getString(R.string.loyalty_error_message_call_customer_service));
                    ll_card.setVisibility(View.VISIBLE);
                    setPlentiCardDetails();
                    ll_no_card.setVisibility(View.GONE);
                    btn_delete_plenti_card.setVisibility(View.VISIBLE);
                    plenti_card.setImageResource(R.drawable.icon_plenti_blocked);
                    break;
                case CANCELLED:
                    plenti_card.setVisibility(View.VISIBLE);
                    plenti_card_status.setText(getString(R.string.loyalty_cancelled_card));
                    plenti_card_status.setVisibility(View.VISIBLE);
                    // Adds a rule to the footer's existing RelativeLayout params so the footer
                    // sits below the status text. The rule stays on those params when the state
                    // changes later.
                    RelativeLayout.LayoutParams footerLayoutParams = (RelativeLayout.LayoutParams) footer_message.getLayoutParams();
                    footerLayoutParams.addRule(RelativeLayout.BELOW, R.id.plenti_card_status);
                    footer_message.setVisibility(View.VISIBLE);
                    footer_message.setText(getString(R.string.loyalty_footer_message_cancelled));
                    ll_error_message.setVisibility(View.GONE);
                    error_message.setVisibility(View.GONE);
                    ll_card.setVisibility(View.GONE);
                    ll_no_card.setVisibility(View.GONE);
                    btn_delete_plenti_card.setVisibility(View.VISIBLE);
                    plenti_card.setImageResource(R.drawable.icon_plenti_cancelled);
                    break;
                // ERROR1 and ERROR2 come only from onActivityResult after a failed add or get
                // flow. They reuse the no-card layout with two footer lines and no delete button.
                case ERROR1:
                    plenti_card.setVisibility(View.VISIBLE);
                    plenti_card_status.setVisibility(View.GONE);
                    footer_message.setVisibility(View.VISIBLE);
                    footer_message.setText(getString(R.string.loyalty_footer_message_something_happened));
                    footer_message_extended.setText(getString(R.string.loyalty_footer_message_call_to_action_try_again));
                    footer_message_extended.setVisibility(View.VISIBLE);
                    ll_error_message.setVisibility(View.GONE);
                    error_message.setVisibility(View.GONE);
                    ll_card.setVisibility(View.GONE);
                    ll_no_card.setVisibility(View.VISIBLE);
                    btn_delete_plenti_card.setVisibility(View.GONE);
                    plenti_card.setImageResource(R.drawable.icon_plenti_card);
                    break;
                case ERROR2:
                    plenti_card.setVisibility(View.VISIBLE);
                    plenti_card_status.setVisibility(View.GONE);
                    footer_message.setVisibility(View.VISIBLE);
                    footer_message.setText(getString(R.string.loyalty_footer_message_something_happened_not_link));
                    footer_message_extended.setText(getString(R.string.loyalty_footer_message_call_to_action_check_email));
                    footer_message_extended.setVisibility(View.VISIBLE);
                    ll_error_message.setVisibility(View.GONE);
                    error_message.setVisibility(View.GONE);
                    ll_card.setVisibility(View.GONE);
                    ll_no_card.setVisibility(View.VISIBLE);
                    btn_delete_plenti_card.setVisibility(View.GONE);
                    plenti_card.setImageResource(R.drawable.icon_plenti_card);
                    break;
                case ERROR3:
                    plenti_card.setVisibility(View.VISIBLE);
                    plenti_card_status.setVisibility(View.GONE);
                    footer_message.setVisibility(View.GONE);
                    footer_message_extended.setVisibility(View.VISIBLE);
                    footer_message_extended.setText(getString(R.string.loyalty_footer_message_call_customer_service));
                    // Moves the error block below the extended footer and clears its margins. This
                    // change also stays on the shared layout params after later state changes.
                    RelativeLayout.LayoutParams errorLayoutParams = (RelativeLayout.LayoutParams) ll_error_message.getLayoutParams();
                    errorLayoutParams.addRule(RelativeLayout.BELOW, R.id.footer_message_extended);
                    errorLayoutParams.setMargins(0, 0, 0, 0);
                    ll_error_message.setVisibility(View.VISIBLE);
                    error_message.setVisibility(View.VISIBLE);
                    error_message.setText(getString(R.string.loyalty_error_message_call_pelsania));
                    ll_card.setVisibility(View.GONE);
                    ll_no_card.setVisibility(View.VISIBLE);
                    btn_delete_plenti_card.setVisibility(View.GONE);
                    plenti_card.setImageResource(R.drawable.icon_plenti_card);
                    break;
                // Reached for NO_CARD and for any state without its own case.
                default:
                    plenti_card.setVisibility(View.VISIBLE);
                    plenti_card_status.setVisibility(View.GONE);
                    footer_message.setText(getString(R.string.loyalty_footer_message_init));
                    footer_message.setVisibility(View.VISIBLE);
                    ll_error_message.setVisibility(View.GONE);
                    error_message.setVisibility(View.GONE);
                    ll_card.setVisibility(View.GONE);
                    ll_no_card.setVisibility(View.VISIBLE);
                    btn_delete_plenti_card.setVisibility(View.GONE);
                    plenti_card.setImageResource(R.drawable.icon_plenti_card);
                    break;
            }
        } catch (Exception e) {
            // The error is only logged, so a failed redraw leaves the screen in whatever state it
            // held before.
            LogUtility.error("Error at Plenti Setup", e);
        }


    }

    /**
     * Screen states. The first seven come from card statuses and ERROR1 to ERROR3 from web-view
     * results.
     */
    public enum myPlentiActivityState {
        NO_CARD,
        UNFINISHED_SETUP,
        PIN_REQUIRED,
        READY,
        BLOCKED,
        CANCELLED,
        ERROR1,
        ERROR2,
        ERROR3;

        /**
         * Maps a card status to its screen state. ANONYMOUS and PARTIAL both become
         * UNFINISHED_SETUP, IN_ACTIVE becomes CANCELLED and unknown statuses become NO_CARD.
         * Callers check that the status is non-null, because switching on null throws.
         */
        public static myPlentiActivityState fromLoyaltyCardStatus(LoyaltyCardStatus loyaltyCardStatus) {
            switch (loyaltyCardStatus) {
                case NO_CARD:
                    return myPlentiActivityState.NO_CARD;
                case BLOCKED:
                    return myPlentiActivityState.BLOCKED;
                case ANONYMOUS:
                    return myPlentiActivityState.UNFINISHED_SETUP;
                case PENDING:
                    return myPlentiActivityState.PIN_REQUIRED;
                case PARTIAL:
                    return myPlentiActivityState.UNFINISHED_SETUP;
                case IN_ACTIVE:
                    return myPlentiActivityState.CANCELLED;
                case ACTIVE:
                    return myPlentiActivityState.READY;
                default:
                    return myPlentiActivityState.NO_CARD;
            }
        }

        /**
         * Maps the "ADD", "GET" and third error keys that onActivityResult passes to ERROR1,
         * ERROR2 and ERROR3. The comparison is exact and case-sensitive.
         */
        public static myPlentiActivityState fromWebViewError(String _webViewError) {
            switch (_webViewError) {
                case "ADD":
                    return myPlentiActivityState.ERROR1;
                case "GET":
                    return myPlentiActivityState.ERROR2;
                case "CALL_EXXON":
                    return myPlentiActivityState.ERROR3;
                default:
                    // A null result reaches setMyPlentiActivityState, where the exception is
                    // caught and logged and the screen does not change.
                    return null;
            }
        }
    }

    /**
     * Opens the given URL through the app's shared web-view helper.
     */
    public void callWebView(String urlToLoad) {
        com.pelsania.speedpassplus.utilities.Utilities.displayWebView(this, urlToLoad);
    }

    //buttons
    public void btn_home(View view) {
        onBackPressed();
    }

    /**
     * Fetches the loyalty cards and reports to responseListener. On success it reloads the session
     * card list, redraws the state, shows and caches the balance, then calls onSuccess. Any
     * response-code, data or parsing failure calls onFailure with the code or null. showError
     * controls only the non-cancelable prompt for an unreadable balance.
     */
    public void reload_balance(RequestType _requestType, JSONObject requestJSON, Activity _activity, final ServiceResponse responseListener, final boolean showError) {
        final Activity activity = _activity;
        WLResponseListener wlResponseListener = new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                ResponseCode errorCode = null;
                JSONObject responseJsonObject = wlResponse.getResponseJSON();
                LogUtility.debug("GetLoyaltyCards Response " + responseJsonObject);

                //Error Handling
                try {
                    //Response code
                    String responseCode = Utilities.getResponseCode(responseJsonObject);

                    //Response Code Enum Definition
                    errorCode = null;
                    // Converts the response code to an int and takes the first ResponseCode with
                    // the same value. When no value matches, errorCode stays null and the response
                    // is treated as a failure.
                    int responseCodeCheckEnum = Integer.parseInt(responseCode);
                    for (ResponseCode code : ResponseCode.values()) {
                        if (code.getValue() == responseCodeCheckEnum) {
                            errorCode = code;
                            break;
                        }
                    }

                    // With org.json, a missing "data" key throws JSONException, which the outer
                    // catch turns into onFailure(null).
                    JSONObject docsJSONObject = responseJsonObject.getJSONObject("data");
                    if (docsJSONObject != null) {
                        if (errorCode == ResponseCode.SUCCESS) //Success
                        {
                            LogUtility.debug("Loyalty cards Data" + docsJSONObject);
                            // The cards are expected under "loyaltyList".
                            // PaymentImplementation.readLoyaltyCards parses them into
                            // TransactionSession.lstLoyaltyCards, which the next lines read.
                            JSONArray jsonArray = docsJSONObject.getJSONArray("loyaltyList");
                            try {
                                // Response JSON Processing
                                PaymentImplementation.readLoyaltyCards(jsonArray);
                                /*Updating MLoyalty Card*/
                                if (TransactionSession.lstLoyaltyCards.size() > 0) {
                                    // When the new list is empty, mCard keeps the card it held
                                    // before the reload.
                                    mCard = TransactionSession.lstLoyaltyCards.get(0);
                                }
                                setMyPlentiActivityState(myPlentiActivityState.fromLoyaltyCardStatus(mCard == null ? LoyaltyCardStatus.NO_CARD : mCard.getLoyaltyCardStatus()));
                                try {
                                    // Unboxing a null balance, or reading from a null mCard,
                                    // throws NullPointerException here. The handler shows "--"
                                    // with the current time instead.
                                    set_points_balance(mCard.getBalance());
                                } catch (NullPointerException e) {
                                    set_points_balance("--");
                                    reset_points_balance_as_of_date();

                                    // Launched with extras: no prompt is shown, and a
                                    // RELOAD_BALANCE of 1 is removed from the intent, so a later
                                    // read of the same intent sees no request.
                                    Bundle extras = getIntent().getExtras();
                                    if (extras != null) {

                                        Integer reload_balance = extras.getInt("RELOAD_BALANCE");
                                        if (reload_balance == 1) {
                                            //lose intent privileges once used
                                            getIntent().removeExtra("RELOAD_BALANCE");
                                        }

                                    } else {
                                        // Only launches without extras, with showError set, reach
                                        // the blocking failure prompt.
                                        if (showError)
                                            balance_reload_fail_prompt();
                                    }
                                }
                                // Caches the balance with the current time so that
                                // checkLocalLoyaltyValues can reuse it. Any exception here or
                                // earlier in this block calls onFailure(null) instead of
                                // onSuccess.
                                if (mCard.getBalance() != null) {
                                    setLocalLoyaltyCardValues(mCard.getBalance());
                                }
                                responseListener.onSuccess();
                            } catch (Exception e) {
                                LogUtility.error(getClass().getSimpleName(), e);
                                responseListener.onFailure(null);
                            }
                        } else {
                            //Failure Handling
                            responseListener.onFailure(responseCode);
                        }
                    } else { //Failure Handling
                        // Also reached when the server code is not SUCCESS, passing the raw code
                        // text to the caller.
                        responseListener.onFailure(responseCode);
                    }
                } catch (JSONException e) {
                    LogUtility.error("Fetch Loyalty Card Failed ", e);
                    responseListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(final WLFailResponse wlFailResponse) {
                LogUtility.debug("Fetch Loyalty Card Failed" + wlFailResponse.getResponseText());
                // Transport failures are passed to the listener on the main thread, so the
                // listener can touch views and dialogs.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //UI elements processed on main thread
                        responseListener.onFailure(wlFailResponse.getResponseText());
                    }
                });
            }
        };
        // Hands the request to a new WLAdapterService. The adapter and procedure names are looked
        // up from the request type, and the listener above receives the result.
        new WLAdapterService(AdapterInfo.getAdapterName(_requestType), ProcedureInfo.getProcedureName(_requestType), requestJSON, wlResponseListener, activity);
    }

    /**
     * Formats with grouping separators, then appends the points label. For example, 1234567
     * becomes "1,234,567" in an English locale, and 950 stays "950".
     */
    public void set_points_balance(int balanceUnits) {
        DecimalFormat df = new DecimalFormat("#,###,###");
        String formattedPrice = df.format(balanceUnits);
        btn_available_plenti_points.setText(getString(R.string.loyalty_available_points) + " " + formattedPrice + getString(R.string.loyalty_points));
    }

    /**
     * Used for placeholder text such as "--". The text is shown as given, with no points label
     * appended.
     */
    public void set_points_balance(String balanceUnits) {
        btn_available_plenti_points.setText(getString(R.string.loyalty_available_points) + " " + balanceUnits);
    }

    /**
     * Formats the date with the "created_date_format" and "locale" keys and wraps it as "(as of
     * ...)".
     */
    public void set_points_balance_as_of_date(Date Date) {
        String strDate = Utilities.convertDateToString(Date, this, "created_date_format", "locale");
        lbl_available_plenti_points_as_of_date.setText("(as of " + strDate + ")");
    }

    /**
     * Stamps the as-of label with the current time. It is used when the balance is unavailable.
     */
    public void reset_points_balance_as_of_date() {
        Date currentDate = new Date();
        set_points_balance_as_of_date(currentDate);
    }

    /**
     * User-triggered reload: failures show the server message and, when allowed, the balance
     * prompt.
     */
    public void btn_reload_balance(View view) {
        /*Reload Balance*/
        callReloadBalance(true);
    }

    /**
     * Shows the spinner before the request. Both listener outcomes dismiss it, and show_prompt
     * controls both the failure alert and reload_balance's showError.
     */
    private void callReloadBalance(final boolean show_prompt) {
        Spinner.showSpinner(this);
        ServiceResponse responseListener = new ServiceResponse() {
            @Override
            public void onSuccess() {
                Spinner.dismissSpinner();
            }

            @Override
            public void onFailure(String caller) {
                Spinner.dismissSpinner();
                LogUtility.debug("Failure reload_balance" + caller);
                if (show_prompt)
                    DialogUtility.showAlertDialog(MyPlentiActivity.this, caller);
            }
        };
        // The request is built from the session token and data center held in TransactionSession.
        reload_balance(RequestType.GET_LOYALTY_CARDS, getCardsDefaultRequest(), this, responseListener, show_prompt);
    }

    /**
     * Sends the tap on the error banner to the action for the card's status. A blocked card or no
     * card calls customer service, ANONYMOUS and PARTIAL finish sign-up and PENDING opens PIN
     * verification. Any other status does nothing.
     */
    public void btn_error_message(View view) {
        if (mCard != null && mCard.getLoyaltyCardStatus() == LoyaltyCardStatus.BLOCKED) {
            btn_customer_service(view);
            return;
        }
        if (mCard != null && mCard.getLoyaltyCardStatus() == LoyaltyCardStatus.ANONYMOUS) {
            call_signup_anonymous_plenti_card(view);
            return;
        }
        if (mCard != null && mCard.getLoyaltyCardStatus() == LoyaltyCardStatus.PARTIAL) {
            call_signup_partial_plenti_card(view);
            return;
        }
        if (mCard != null && mCard.getLoyaltyCardStatus() == LoyaltyCardStatus.PENDING) {
            // Only the class of the activity returned by Payment.verifyLoyalty is used, as the
            // target of the intent. The screen is started with request code 122, which
            // onActivityResult does not check.
            Activity intentApplicationContext = new Payment(getApplicationContext()).verifyLoyalty(mCard.getMuid());
            Intent intent = new Intent(getApplication(), intentApplicationContext.getClass());
            intent.putExtra("CARD_TYPE_INTENT_KEY", "plenti");
            startActivityForResult(intent, 122);
            return;
        }
        if (mCard == null) {
            btn_customer_service(view);
            return;
        }
    }

    /**
     * Calls the customer service number from resources, passing true and a confirmation message to
     * Utilities.makeCall.
     */
    public void btn_customer_service(View view) {
        com.pelsania.speedpassplus.utilities.Utilities.makeCall(this, getResources().getString(R.string.loyalty_customer_service_number), true, getResources().getString(R.string.loyalty_prompt_message_confirm_call_customer_service));
    }

    /**
     * Handles only request code 1002. It first records that the phone permission was asked for,
     * then, if the permission was granted, confirms before placing the call. Denial and other
     * request codes do nothing further, and super is not called.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        switch (requestCode) {
            case 1002:
                //Permission granted or denied
                SharedPreferenceUtil.save(getApplicationContext(), "spPermissionStatus", Constants.phonePermission, true);

                // An empty grantResults array, which can occur when the request is interrupted,
                // counts as denied.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    //Phone permission granted; confirm before calling
                    DialogUtility.createConfirmationDialog(this, getResources().getString(R.string.loyalty_customer_service_number), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The confirmed call uses the number from the Call string resource.
                            com.pelsania.speedpassplus.utilities.Utilities.makeCall(MyPlentiActivity.this, getResources().getString(R.string.Call));
                        }
                    }, "<b>" + getString(R.string.btnCancel) + "</b>", null, getResources().getString(R.string.loyalty_prompt_message_confirm_call_customer_service));

                }
                return;
        }
    }

    /**
     * Partial cards get a single OK dialog that leads into callFinishSignUp.
     */
    public void call_signup_partial_plenti_card(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.loyalty_prompt_message_signup_for_partial_card);
        builder.setPositiveButton(R.string.btnOK, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                callFinishSignUp(view);
            }
        });
        builder.create().show();
    }

    /**
     * Both buttons lead into the same finish-sign-up flow, so either choice continues setup.
     */
    public void call_signup_anonymous_plenti_card(final View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.loyalty_prompt_message_save_some_typing);
        builder.setNegativeButton(R.string.btnDontAllow, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                callFinishSignUp(view);
            }
        });

        builder.setPositiveButton(R.string.btnOK, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                callFinishSignUp(view);
            }
        });
        builder.create().show();
    }

    /**
     * Requires a non-null mCard for its muid. It starts the screen class returned by
     * Payment.finishSignUpForAnonymousCard with actionName HANDOFF and request code 103.
     */
    private void callFinishSignUp(View v) {
        Activity intentApplicationContext = new Payment(getApplicationContext()).finishSignUpForAnonymousCard(mCard.getMuid(), true);
        Intent intent = new Intent(getApplicationContext(), intentApplicationContext.getClass());
        intent.putExtra("CARD_TYPE_INTENT_KEY", "plenti");
        intent.putExtra("actionName", "HANDOFF");
        startActivityForResult(intent, 103);
    }

    /**
     * Starts the add-card flow. A failure reported back with actionName ADD shows ERROR1.
     */
    public void btn_add_a_plenti_card(View view) {

        addLoyalty(view);


    }

    /**
     * Asks before starting the get-card flow. The two buttons differ only in the flag passed to
     * signUpPlenti, and a failure reported back with actionName GET shows ERROR2.
     */
    public void btn_get_a_plenti_card(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.loyalty_prompt_message_save_some_typing);
        builder.setNegativeButton(R.string.btnDontAllow, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                Activity intentApplicationContext = new Payment(getApplicationContext()).signUpPlenti(false);
                Intent intent = new Intent(getApplicationContext(), intentApplicationContext.getClass());
                intent.putExtra("CARD_TYPE_INTENT_KEY", "plenti");
                intent.putExtra("actionName", "GET");
                startActivityForResult(intent, GET_REQUEST);
            }
        });

        builder.setPositiveButton(R.string.btnOK, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                Activity intentApplicationContext = new Payment(getApplicationContext()).signUpPlenti(true);
                Intent intent = new Intent(getApplicationContext(), intentApplicationContext.getClass());
                intent.putExtra("CARD_TYPE_INTENT_KEY", "plenti");
                intent.putExtra("actionName", "GET");
                startActivityForResult(intent, GET_REQUEST);
            }
        });
        builder.create().show();

    }

    /**
     * Records an analytics event, then opens the information URL from resources in the web view.
     */
    public void btn_learn_about_plenti(View view) {
        MixPanelAnalytics.track(this, "Learn About Plenti");
        callWebView(getString(R.string.loyalty_learn_about_plenti_URL));
    }

    /**
     * Loads the FAQ only when NetworkUtility reports the device online.
     */
    public void btn_questions(View view) {
        if (NetworkUtility.isOnline(this, true)) {
            goToPlentiFAQs();
        }
    }

    /**
     * Builds the card-list request from the token and data center in TransactionSession, plus the
     * language and residency strings from resources.
     */
    private JSONObject getCardsDefaultRequest() {
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put("sessionToken", TransactionSession.sessionToken);
            requestJsonObject.put("dataCenter", TransactionSession.dataCenter);
            requestJsonObject.put("language_locale", getResources().getString(R.string.language));
            requestJsonObject.put("residency", getResources().getString(R.string.residency));
        } catch (JSONException e) {
            LogUtility.error(getClass().getSimpleName(), e);

        }
        return requestJsonObject;
    }

    /**
     * Same fields as getCardsDefaultRequest. The card's muid and cuid are added only when a card
     * is loaded.
     */
    private JSONObject deleteCardDefaultRequest() {
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put("sessionToken", TransactionSession.sessionToken);
            requestJsonObject.put("dataCenter", TransactionSession.dataCenter);
            requestJsonObject.put("language_locale", getResources().getString(R.string.language));
            requestJsonObject.put("residency", getResources().getString(R.string.residency));
            if (mCard != null) {
                requestJsonObject.put("muid", mCard.getMuid());
                requestJsonObject.put("cuid", mCard.getCuid());
            }
        } catch (JSONException e) {
            LogUtility.error(getClass().getSimpleName(), e);
        }
        return requestJsonObject;
    }

    /**
     * Removes the card on the server. On success it clears the cached balance, the session card
     * list and mCard, then shows NO_CARD. On failure it dismisses the spinner and shows the server
     * message.
     */
    public void delete_plenti_card() {
        final Activity _activity = this;
        Spinner.showSpinner(this);
        ServiceResponse responseListener = new ServiceResponse() {
            @Override
            public void onSuccess() {
                Spinner.dismissSpinner();
                // Passing null for both the balance and the date clears the cache, so
                // checkLocalLoyaltyValues will not reuse the deleted card's points.
                SharedPreferenceUtil.setLastRefreshedLoyaltyBalance(_activity, null, null);
                TransactionSession.lstLoyaltyCards = null;
                mCard = null;
                setMyPlentiActivityState(myPlentiActivityState.NO_CARD);
            }

            @Override
            public void onFailure(String caller) {
                Spinner.dismissSpinner();
                LogUtility.debug("Failure deleteCardImpl" + caller);
                DialogUtility.showAlertDialog(MyPlentiActivity.this, caller);
            }
        };
        // The spinner is shown before the online check, so when offline isOnline dismisses it,
        // because no callback runs to dismiss it.
        if (NetworkUtility.isOnline(this, true)) {
            PaymentImplementation paymentImplementation = new PaymentImplementation();
            paymentImplementation.deleteLoyaltyCard(RequestType.DELETE_LOYALTY_CARD, deleteCardDefaultRequest(), this, responseListener);
        }
    }

    /**
     * Removal happens only after the user confirms in the dialog.
     */
    public void btn_delete_plenti_card(View view) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                delete_plenti_card();
            }
        };

        // The bold Cancel label and the confirmation text come from resources. Only the Remove
        // button calls delete_plenti_card.
        DialogUtility.createConfirmationDialog(MyPlentiActivity.this, getResources().getString(R.string.btnRemove), listener, "<b>" + getResources().getString(R.string.btnCancel) + "</b>", null, null, getResources().getString(R.string.loyalty_prompt_message_confirm_delete));

    }

    /**
     * Starts the class returned by Payment.addLoyalty with actionName ADD and request code
     * ADD_REQUEST.
     */
    public void addLoyalty(View v) {
        Activity intentApplicationContext = new Payment(getApplicationContext()).addLoyalty();
        Intent intent = new Intent(getApplicationContext(), intentApplicationContext.getClass());
        intent.putExtra("actionName", "ADD");
        intent.putExtra("CARD_TYPE_INTENT_KEY", "plenti");
        startActivityForResult(intent, ADD_REQUEST);
    }

    /**
     * Stores the balance as text together with the current time. Both values are written together,
     * so a stored date implies a stored balance.
     */
    private void setLocalLoyaltyCardValues(int balanceUnits) {
        SharedPreferenceUtil.setLastRefreshedLoyaltyBalance(this, String.valueOf(balanceUnits), Utilities.getCurrentDateTime());
    }

    /**
     * Parses the stored text with Integer.valueOf. It is called only after a non-empty cached date
     * was found.
     */
    private int getLocalLoyaltyBalanceUnits() {
        return Integer.valueOf(SharedPreferenceUtil.getLocalLoyaltyBalanceUnits(this));
    }

    /**
     * A null or empty result means no cached balance, which checkLocalLoyaltyValues treats as the
     * first load.
     */
    private String getLocalLoyaltyBalanceUnitsDate() {
        return SharedPreferenceUtil.getLocalLoyaltyBalanceUnitsDate(this);
    }

    /**
     * Shows a spinner and requests all help entries, keeping those whose type contains the FAQ
     * type string. If any match, it opens HelpQuestionActivity with them; otherwise it shows a
     * generic alert. A response that is not a success only closes the spinner.
     */
    public void goToPlentiFAQs() {
        Spinner.showSpinner(this);

        JSONObject requestJSON;
        try {
            requestJSON = createJSONRequest();
            new HelpImplementation(RequestType.HELP_GET_FAQ, requestJSON, this, new HelpResponse() {

                @Override
                public void onSuccess(String responseCode, boolean isSuccess,
                                      String responseText, ArrayList<HelpDetails> helpDetails) {
                    Spinner.dismissSpinner();
                    if (isSuccess) {
                        try {
                            String plentiType = getResources().getString(R.string.faq_plenti_type);
                            String FAQHeader = null;
                            ArrayList<HelpDetails> FAQListObjects = new ArrayList<HelpDetails>();

                            // Example: with a FAQ type "loyalty" and entry types "loyalty basics",
                            // "payments" and "loyalty points", two entries are kept and the header
                            // becomes "loyalty points", the type of the last match.
                            for (int helpDetailsCount = 0; helpDetailsCount < helpDetails.size(); helpDetailsCount++) {
                                HelpDetails helpdetailsinfo = helpDetails.get(helpDetailsCount);
                                String type = helpdetailsinfo.getType();
                                if (type.contains(plentiType)) {
                                    FAQListObjects.add(helpdetailsinfo);
                                    FAQHeader = helpdetailsinfo.getType();
                                }
                            }

                            if (FAQListObjects.size() > 0) {
                                Intent helpIntent = new Intent(MyPlentiActivity.this, HelpQuestionActivity.class);
                                helpIntent.putParcelableArrayListExtra("FAQListObjects", FAQListObjects);
                                helpIntent.putExtra("FAQHeader", FAQHeader);
                                startActivity(helpIntent);
                            } else {
                                DialogUtility.showAlertDialog(MyPlentiActivity.this, null);
                            }

                        } catch (Exception ex) {
                            // Any error while filtering or starting the screen gives the same
                            // generic alert as an empty result.
                            DialogUtility.showAlertDialog(MyPlentiActivity.this, null);
                        }
                    }
                }

                @Override
                public void onFailure(String errorText) {
                    Spinner.dismissSpinner();
                    DialogUtility.showAlertDialog(MyPlentiActivity.this, errorText);
                }
            });
        } catch (JSONException e) {
            LogUtility.error(getClass().getSimpleName(), e);
        }
    }

    /**
     * Unlike getCardsDefaultRequest, it reads the token and data center from shared preferences
     * and adds copy_version.
     */
    public JSONObject createJSONRequest() throws JSONException {
        String sessionToken;
        JSONObject requestJsonObject;
        sessionToken = SharedPreferenceUtil.getSessionToken(this);

        // Returns null when no session token is stored, and that null is what gets passed to
        // HelpImplementation.
        if (sessionToken != null) {
            String dataCenter = SharedPreferenceUtil.getDataCenter(this);
            requestJsonObject = new JSONObject();
            try {
                requestJsonObject.put("copy_version", getResources().getString(R.string.copy_version));
                requestJsonObject.put("sessionToken", sessionToken);
                requestJsonObject.put("dataCenter", dataCenter);
                requestJsonObject.put("residency", getResources().getString(R.string.residency));
                requestJsonObject.put("language_locale", getResources().getString(R.string.language));
            } catch (JSONException e) {
                LogUtility.error(getClass().getSimpleName(), e);
            }

            return requestJsonObject;
        }
        return null;
    }

    /**
     * Shows an error state only when a child screen finished with RESULT_OK and returned both
     * actionName and errorCode. Every other result leaves the screen for onResume to redraw.
     */
    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String actionName = data.getStringExtra("actionName");
                String errorCode = data.getStringExtra("errorCode");

                if (actionName != null && errorCode != null) {
                    // Set before the redraw so that the onResume call that follows keeps this
                    // error layout when no card is loaded.
                    isReturnedWithError = true;
                    // ADD and GET match without regard to case, whatever the errorCode. Any other
                    // action shows ERROR3 only when errorCode is "error", ignoring case, and
                    // otherwise the state does not change.
                    if (actionName.equalsIgnoreCase("ADD"))
                        setMyPlentiActivityState(myPlentiActivityState.fromWebViewError("ADD"));
                    else if (actionName.equalsIgnoreCase("GET"))
                        setMyPlentiActivityState(myPlentiActivityState.fromWebViewError("GET"));
                    else if (errorCode.equalsIgnoreCase("error"))
                        setMyPlentiActivityState(myPlentiActivityState.fromWebViewError("CALL_EXXON"));
                }
            }
        }
    }
}
