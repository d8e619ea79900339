/*
 * Builds a screen that lists the promotions held in TransactionSession. Each row is a view
 * inflated into mPromosLayout. onCreate reads each kind of promotion from the session and adds a
 * row for every active one. It then runs an asynchronous chain: the loyalty promotion state is
 * fetched first when the session flags a promotion as active, and the smart card status is always
 * fetched last. That final step either appends a smart card row or falls back to the empty-state
 * layout, and it dismisses the spinner on every path. Tapping a row routes by PromotionType to a
 * web page, a detail activity or a confirmation dialog.
 */
package com.pelsania.speedpassplus.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.adapters.PromotionsListAdapter;
import com.pelsania.speedpassplus.business.Configuration;
import com.pelsania.speedpassplus.business.LoyaltyProgram;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.ILoyaltyProgram;
import com.pelsania.speedpassplus.common.LoyaltyPanel;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.applyAndBuy.ApplyCardResponse;
import com.pelsania.speedpassplus.lib.applyAndBuy.SmartCard;
import com.pelsania.speedpassplus.lib.applyAndBuy.SmartCardImplementation;
import com.pelsania.speedpassplus.lib.applyAndBuy.SmartCardStatus;
import com.pelsania.speedpassplus.lib.common.PromotionType;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.models.AudiblePromotion;
import com.pelsania.speedpassplus.lib.models.CPGDiscount;
import com.pelsania.speedpassplus.lib.models.GooglePayPromotion;
import com.pelsania.speedpassplus.lib.models.NBAPromotion;
import com.pelsania.speedpassplus.lib.models.ReadySetSavePromotion;
import com.pelsania.speedpassplus.lib.models.RewardPromotion;
import com.pelsania.speedpassplus.lib.models.SamsungPayDiscount;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.payment.PaymentImplementation;
import com.pelsania.speedpassplus.lib.samsungpay.SamsungPayImplementation;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.NBAPromotionDisplayRules;
import com.pelsania.speedpassplus.utilities.NetworkUtility;
import com.pelsania.speedpassplus.utilities.Utilities;
import com.pelsania.speedpassplus.widgets.MenuDialog;

import org.json.JSONObject;

/**
 * Screen activity whose rows are built once in onCreate from data already cached in
 * TransactionSession, plus whatever the two network calls return.
 */
public class PromotionsListActivity extends SppBaseActivity {

    /**
     * Bound to an adapter over TransactionSession's promotions list. Its item count alone decides
     * whether the empty-state layout may be shown.
     */
    private RecyclerView mRecyclerView;
    private PromotionsListAdapter mAdapter;
    private TextView mTitle;
    private Button mHome;
    private TextView mNoPromotionTitle;
    private TextView mNoPromotionMessage;
    /**
     * Container that receives every row inflated by addPromotion, in the order the readers run.
     */
    LinearLayout mPromosLayout;
    /**
     * Empty-state layout. addPromotion hides it and setNoPromoLayoutVisible reveals it.
     */
    LinearLayout mNoPromosLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_promotions_list);
            setBackground();
            MenuDialog.dismissMenuDialog();

            initControls();
            applyFonts();

            // Both layouts start hidden; the first added row or the empty-state check decides
            // which one becomes visible.
            mPromosLayout.setVisibility(View.GONE);
            mNoPromosLayout.setVisibility(View.GONE);

            if(mPromosLayout != null) {
                // Clears the container so the readers below append to an empty list.
                mPromosLayout.removeAllViews();
            }

            // Tells the RecyclerView that its own size does not depend on adapter content, which
            // lets it skip re-measuring when items change.
            mRecyclerView.setHasFixedSize(true);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(mLayoutManager);

            // The adapter is given the session's promotions list as it stands at creation time.
            mAdapter = new PromotionsListAdapter(this, TransactionSession.getPromotionsList());
            mRecyclerView.setAdapter(mAdapter);

            // Each reader adds a row only when its session object exists and is active. Because
            // addView appends, this call order is the order of the rows on screen.
            readAndDisplayGooglePayPromotion();
            readAndDisplayReadySetSavePromotion();
            readAndPopulateSamsungPayPromotion();
            readAndDisplayRewardPromotion();
            readAndPopulateCPGPromotion();
            readAndPopulateAmazonAudiblePromotion();
            readAndPopulateNBAPromotion();

            // The flag is a Boolean that may be null; null is treated as false. The loyalty branch
            // always continues into fetchSmartCard, so the smart card row is the last one added.
            if(TransactionSession.getPromotionActive() != null && TransactionSession.getPromotionActive()) {
               fetchPlentiPromotion();
            } else {
                fetchSmartCard();
            }
        } catch (Exception ex) {
            LogUtility.error("PromotionsListActivity onCreate", ex);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Requests fresh promotions from the server, then runs the same readers and the same
     * loyalty/smart card chain as onCreate. The spinner shown here is dismissed by the end of that
     * chain. Offline, no spinner is shown and only the empty-state check runs.
     */
    private void fetchPromotions() {
        try {
            if(NetworkUtility.isOnline(this, true)) {
                Spinner.showSpinner(this);

                // Samsung Pay data is requested only when both the configuration switch is on and
                // the device reports compatibility. The result is passed as the last argument of
                // getPromotions.
                boolean showSpay = Configuration.CheckSamsungPay && SamsungPayImplementation.isDeviceCompatible();
                ILoyaltyProgram loyalty = new LoyaltyProgram(this);
                PaymentImplementation paymentProvider = new PaymentImplementation();
                paymentProvider.getPromotions(loyalty.getPromotionsRequestType(), this, new ServiceResponse() {

                    @Override
                    public void onSuccess() {
                        // Once the request succeeds, the session objects are read again and the
                        // rows are built from them.
                        readAndDisplayGooglePayPromotion();
                        readAndDisplayReadySetSavePromotion();
                        readAndPopulateSamsungPayPromotion();
                        readAndDisplayRewardPromotion();
                        readAndPopulateCPGPromotion();
                        readAndPopulateAmazonAudiblePromotion();
                        readAndPopulateNBAPromotion();
                        if(TransactionSession.getPromotionActive() != null && TransactionSession.getPromotionActive()) {
                           fetchPlentiPromotion();
                        } else {
                            fetchSmartCard();
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        // The chain does not run on failure, so the spinner must be closed here or
                        // it would stay on screen.
                        Spinner.dismissSpinner();
                        setNoPromoLayoutVisible();
                    }
                }, showSpay);
            }
            else {
                setNoPromoLayoutVisible();
            }
        } catch(Exception e) {
            // Covers failures thrown before or during the request setup; the result is the same as
            // onFailure.
            Spinner.dismissSpinner();
            setNoPromoLayoutVisible();
        }
    }

    /**
     * Fetches the loyalty promotion state, then hands off to fetchSmartCard on every path:
     * success, failure, offline and exception. This is why the spinner is never left open by this
     * step.
     */
    private void fetchPlentiPromotion() {
        try {
            if(NetworkUtility.isOnline(this, false)) {
                PaymentImplementation paymentProvider = new PaymentImplementation();
                paymentProvider.getPromotionState(
                    new LoyaltyProgram(this).getPromotionStateRequestType(), this, new ServiceResponse() {

                    @Override
                    public void onSuccess() {
                        // The row is built from state held by LoyaltyProgram after the request,
                        // before moving on to the smart card step.
                        loadPlentiPromotion();
                        fetchSmartCard();
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        // Clears the promotion state on failure so the stored value is null before
                        // the smart card step runs.
                        TransactionSession.setPromotionState(null);
                        fetchSmartCard();
                    }
                });
            } else {
                // Offline, no request is made; the row is built from whatever promotion status
                // LoyaltyProgram already holds.
                loadPlentiPromotion();
                fetchSmartCard();
            }
        } catch(Exception ex) {
            fetchSmartCard();
        }
    }

    /**
     * Last step of the loading chain. Every exit dismisses the spinner, either here or inside
     * addSmartCardPromotion.
     */
    private void fetchSmartCard() {
        // When the session says no promo row belongs on the home screen, the request is skipped
        // and only the empty-state check runs.
        if (!TransactionSession.showPromoRowAtHomeScreen) {
            Spinner.dismissSpinner();
            setNoPromoLayoutVisible();
            return;
        }

        try {
            if(NetworkUtility.isOnline(this, false)) {
                // The request body is built from the session token and data center plus language
                // and residency strings from resources. A JSONException from put lands in the
                // catch below.
                JSONObject req = new JSONObject();
                req.put("sessionToken", TransactionSession.sessionToken);
                req.put("dataCenter", TransactionSession.dataCenter);
                req.put("language_locale", getResources().getString(R.string.language));
                req.put("residency", getResources().getString(R.string.residency));

                SmartCardImplementation fetchSmartCard = new SmartCardImplementation();
                fetchSmartCard.fetchSmartCardStatus(RequestType.GET_SMART_CARD_STATUS, req, this, new ApplyCardResponse() {
                    @Override
                    public void onSuccess(SmartCard smartCard) {
                        // The SmartCard argument is not read; addSmartCardPromotion works from
                        // TransactionSession.smartCardStatus instead.
                        addSmartCardPromotion();
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        Spinner.dismissSpinner();
                        setNoPromoLayoutVisible();
                    }
                });
            } else {
                Spinner.dismissSpinner();
                setNoPromoLayoutVisible();
            }
        } catch(Exception ex) {
            LogUtility.error("FetchSmartCard Error", ex);
            Spinner.dismissSpinner();
            setNoPromoLayoutVisible();
        }
    }

    private void setNoPromoLayoutVisible() {
        // Decides solely from the adapter's item count and only ever makes the layout visible;
        // hiding it is left to addPromotion.
        if(mAdapter.getItemCount() == 0) {
            mNoPromosLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the cached smart card status to a row message. For None, CREATED and EXPIRED it uses
     * the apply-and-buy text; for C_APPROVED, PENDING and REFERRED it uses the take-action text.
     * Example: PENDING with an empty take-action text falls back to the
     * citi_offer_message_take_action resource. A null status, or any status not listed, leaves the
     * message null, so no row is added and the empty-state check runs.
     */
    private void addSmartCardPromotion() {
        try {
            String smartCardTitle = getResources().getString(R.string.wallet_smart_card_title);
            String smartCardMessage = null;

            if (TransactionSession.smartCardStatus != null) {
                switch (TransactionSession.smartCardStatus) {
                    case None:
                    case CREATED:
                    case EXPIRED:
                        // Server-supplied text wins when it is non-null and non-empty; otherwise
                        // the bundled string resource is used.
                        if (TransactionSession.getApplyAndBuyText() != null && !TransactionSession.getApplyAndBuyText().isEmpty()) {
                            smartCardMessage = TransactionSession.getApplyAndBuyText();
                        } else {
                            smartCardMessage = getResources().getString(R.string.citi_offer_message_apply);
                        }
                        break;
                    case C_APPROVED:
                    case PENDING:
                    case REFERRED:
                        if (TransactionSession.getTakeActionText() != null && !TransactionSession.getTakeActionText().isEmpty()) {
                            smartCardMessage = TransactionSession.getTakeActionText();
                        } else {
                            smartCardMessage = getResources().getString(R.string.citi_offer_message_take_action);
                        }
                        break;
                }
            }

            if(smartCardMessage != null && !smartCardMessage.isEmpty())
                addPromotion(smartCardTitle, smartCardMessage, true, PromotionType.SmartCard);
            else
                setNoPromoLayoutVisible();

            // Reached whether or not a row was added; the catch closes the spinner as well, so it
            // cannot stay open after this step.
            Spinner.dismissSpinner();
        } catch(Exception ex) {
            LogUtility.error("AddSmartCardPromotion error", ex);
            Spinner.dismissSpinner();
        }
    }

    /**
     * Adds a row when the Samsung Pay discount is present and active. The offer value fills the
     * home_spay_discount format; for example, an offer of 10 is substituted into its integer
     * placeholder. isUnlimitedDiscount is passed as isFree, which makes a tap open a web page
     * instead of SamsungPromotionDetailActivity.
     */
    private void readAndPopulateSamsungPayPromotion() {
        SamsungPayDiscount samsungPayDiscount = TransactionSession.getSamsungPayDiscount();
        if(samsungPayDiscount != null && samsungPayDiscount.getPromotionActive()) {
            String title = getString(R.string.save_with_samsung_pay);
            int offer = samsungPayDiscount.getOfferValue();
            String message = String.format(getString(R.string.home_spay_discount), offer);
            addPromotion(title, message, true, PromotionType.SamsungPayDiscount, samsungPayDiscount.isUnlimitedDiscount());
        }
    }

    /**
     * Builds one of two messages by promotion type. AddGooglePay formats the offer value and end
     * date; UseGooglePay also appends the fuel threshold. Any other type adds no row even when the
     * promotion is active.
     */
    private void readAndDisplayGooglePayPromotion() {
        GooglePayPromotion googlePayPromotionDetails = TransactionSession.getGooglePayPromotion();
        if(googlePayPromotionDetails != null && googlePayPromotionDetails.getActive()) {
            if (googlePayPromotionDetails.getPromotionType() == GooglePayPromotion.GooglePayPromotionType.AddGooglePay) {
                String title = getString(R.string.google_pay_promotion_title);
                String message = getString(R.string.google_pay_promotion_message_add, googlePayPromotionDetails.getOfferValue(), googlePayPromotionDetails.getEndDate());
                addPromotion(title, message, true, PromotionType.GooglePayPromotion);
            } else if (googlePayPromotionDetails.getPromotionType() == GooglePayPromotion.GooglePayPromotionType.UseGooglePay) {
                String title = getString(R.string.google_pay_promotion_title);
                String message = getString(R.string.google_pay_promotion_message_use, googlePayPromotionDetails.getOfferValue(), googlePayPromotionDetails.getEndDate(), googlePayPromotionDetails.getFuelThresholdValue());
                addPromotion(title, message, true, PromotionType.GooglePayPromotion);
            }
        }
    }

    /**
     * Title and text come from the promotion object itself rather than from string resources.
     */
    private void readAndDisplayReadySetSavePromotion() {
        ReadySetSavePromotion readySetSavePromotion = TransactionSession.getReadySetSavePromotion();
        if(readySetSavePromotion != null && readySetSavePromotion.getActive()) {
            addPromotion(readySetSavePromotion.getPromoTitle(), readySetSavePromotion.getPromoText(), true, PromotionType.ReadySetSavePromotion);
        }
    }

    /**
     * Only the active flag is read from the session object; the title and message are fixed
     * resource strings.
     */
    private void readAndDisplayRewardPromotion() {
        RewardPromotion rewardPromotion = TransactionSession.getRewardPromotion();
        if(rewardPromotion != null && rewardPromotion.getActive()) {
            String title = getString(R.string.reward_promotion_title);
            String message = getString(R.string.reward_promotion);
            addPromotion(title, message, true, PromotionType.RewardPromotion);
        }
    }

    /**
     * Adds a loyalty row using LoyaltyProgram's promotion status description. A null status adds
     * nothing. Exceptions are logged and swallowed, so the caller still proceeds to
     * fetchSmartCard.
     */
    private void loadPlentiPromotion() {
        try {
            LoyaltyProgram loyaltyProgram = new LoyaltyProgram(this);
            LoyaltyPanel promotion = loyaltyProgram.getPromotionStatus();
            if(promotion != null) {
                String plentiPromotionTitle = getString(R.string.loyalty_promotion_name);
                String plentiPromotionMessage = promotion.getDescription();
                addPromotion(plentiPromotionTitle, plentiPromotionMessage, true, PromotionType.Plenti);
            }
        } catch(Exception ex) {
            LogUtility.error("LoadPlentiPromotion error", ex);
        }
    }

    /**
     * Every Boolean and Integer from the discount is null-checked, and null is treated as false or
     * missing. The promotion is skipped unless it is active and flagged for the home screen. An
     * unlimited offer takes priority and is marked free. Otherwise the offer value, redemption
     * count and maximum must all be present. Example with max 5: count 0 gives the start message
     * with 5; count 3 leaves 2 and gives the progress message; count 4 leaves 1 and gives the last
     * message; count 5 or more gives the ended message.
     */
    private void readAndPopulateCPGPromotion() {
        try {
            CPGDiscount cpgDiscount = TransactionSession.getCPGDiscount();

            if(cpgDiscount != null && cpgDiscount.getPromotionActive() != null &&
                cpgDiscount.getPromotionActive()) {
                // A null home-screen flag hides the promotion, the same as false.
                if (cpgDiscount.getShowPromoAtHomeScreen() == null || !cpgDiscount.getShowPromoAtHomeScreen()) {
                    return;
                }

                if(cpgDiscount.getUnlimitedDiscount() != null && cpgDiscount.getUnlimitedDiscount()) {
                    String title = getString(R.string.cpg_promotion_title);
                    String message = getString(R.string.cpg_promotion_unlimited, cpgDiscount.getOfferValue());
                    // Passing true as isFree makes a tap open the CPG program web page rather than
                    // the details screen.
                    addPromotion(title, message, true, PromotionType.CPGPromotion, true);

                    return;
                }

                if(cpgDiscount.getOfferValue() != null && cpgDiscount.getRedemptionCount() != null && cpgDiscount.getMaxRedemptionCount() != null) {
                    String promotionName = getString(R.string.cpg_promotion_title);
                    String promotionMessage;

                    if (cpgDiscount.getRedemptionCount() >= cpgDiscount.getMaxRedemptionCount()) {
                        promotionMessage = getString(R.string.cpg_promotion_home_ended_message, cpgDiscount.getOfferValue(), cpgDiscount.getMaxRedemptionCount());
                    } else {
                        // Computed only when count is below max, so the remaining count is at
                        // least 1.
                        Integer remainingCount = cpgDiscount.getMaxRedemptionCount() - cpgDiscount.getRedemptionCount();

                        // Integer.equals compares against a boxed 0, so this matches by value
                        // rather than by reference.
                        if (cpgDiscount.getRedemptionCount().equals(0)) {
                            promotionMessage = getString(R.string.cpg_promotion_home_start_message, cpgDiscount.getOfferValue(), cpgDiscount.getMaxRedemptionCount());
                        } else {
                            promotionMessage = remainingCount.equals(1) ? getString(R.string.cpg_promotion_home_last_message, cpgDiscount.getOfferValue())
                                    : getString(R.string.cpg_promotion_home_progress_message, cpgDiscount.getOfferValue(), remainingCount);
                        }
                    }

                    // Counted offers pass isFree false, which routes a tap to
                    // CPGPromotionDetailsActivity.
                    addPromotion(promotionName, promotionMessage, true, PromotionType.CPGPromotion, false);
                }
            }
        } catch (Exception ex) {
            LogUtility.error("readAndPopulateCPGPromotion", ex);
        }
    }

    /**
     * The two checks are independent, so one promotion can add zero, one or two rows with the same
     * title. Both rows open the same terms page when tapped.
     */
    private void readAndPopulateNBAPromotion() {
        NBAPromotion nbaPromo = TransactionSession.getNbaPromo();
        if(nbaPromo != null && nbaPromo.shouldDisplayPromo()) {
            if (nbaPromo.shouldDisplayEntryAvailable()) {
                String promotionTitle = getString(R.string.nba_promotion_title);
                String promotionMessage = NBAPromotionDisplayRules.getEntryAvailableMessage(nbaPromo, this);

                addPromotion(promotionTitle, promotionMessage, true, PromotionType.NbaPromo);
            }

            if (nbaPromo.shouldDisplayEntryEarned()) {
                String promotionTitle = getString(R.string.nba_promotion_title);
                String promotionMessage = NBAPromotionDisplayRules.getEntryEarnedMessage(this);

                addPromotion(promotionTitle, promotionMessage, true, PromotionType.NbaPromo);
            }
        }
    }

    /**
     * Adds a fixed-text row whenever the Audible promotion exists and is active.
     */
    private void readAndPopulateAmazonAudiblePromotion() {
        AudiblePromotion audiblePromotion = TransactionSession.getAudiblePromotion();
        if(audiblePromotion != null && audiblePromotion.getActive()) {
            String title = getString(R.string.amazon_audible_title);
            String message = getString(R.string.amazon_audible);
            addPromotion(title, message, true, PromotionType.AudiblePromotion);
        }
    }


    /**
     * Binds every view field used elsewhere. An exception is logged and leaves the remaining
     * fields null, so later calls that touch them fall into their own catch blocks.
     */
    private void initControls() {
        try {
            mHome = findViewById(R.id.backButton);
            mTitle = findViewById(R.id.headerTitleTv);
            mNoPromotionTitle = findViewById(R.id.unavailable_title);
            mNoPromotionMessage = findViewById(R.id.unavailable_message);
            mPromosLayout = findViewById(R.id.promotions_layout);
            mNoPromosLayout = findViewById(R.id.promotions_unavailable_layout);
            mRecyclerView = findViewById(R.id.recyclerview_promotions_list);
        } catch(Exception ex) {
            LogUtility.error("Init Controls", ex);
        }
    }

    /**
     * Only the empty-state title is set in bold; the row text fonts are applied per row in
     * addPromotion.
     */
    private void applyFonts() {
        try {
            mHome.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT));
            mTitle.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
            mNoPromotionTitle.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT), Typeface.BOLD);
            mNoPromotionMessage.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
        } catch(Exception ex) {
            LogUtility.error("Apply Fonts to Controls", ex);
        }
    }

    /**
     * A function which adds a promotion row to the promotions layout
     * @param title String
     * @param subTitle String
     * @param clickable Boolean
     * @param promotionType PromotionType
     */
    private void addPromotion(final String title, String subTitle, final boolean clickable, final PromotionType promotionType) {
        // Shorthand for a row that is not free; isFree only affects Samsung Pay and CPG taps.
        addPromotion(title, subTitle, clickable, promotionType, false);
    }

    /**
     * Inflates item_promotion with no parent and appends it to mPromosLayout. Each call also hides
     * the empty state and shows the list, so one successful row is enough to switch layouts. Every
     * caller here passes clickable as true, so each row gets a tap handler that captures its type
     * and isFree flag.
     */
    private void addPromotion(final String title, String subTitle, final boolean clickable, final PromotionType promotionType, final boolean isFree) {
        try {
            View promoView = View.inflate(this, R.layout.item_promotion, null);

            TextView titleTV = promoView.findViewById(R.id.promotion_title);
            TextView subTitleTV = promoView.findViewById(R.id.promotion_subtitle);

            titleTV.setText(title);
            subTitleTV.setText(subTitle);

            titleTV.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
            subTitleTV.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.TITLE_FONT));

            if (clickable) {
                // The lambda captures promotionType and isFree at creation, so each row keeps its
                // own routing even though this method is reused for every row.
                promoView.setOnClickListener(v -> navigateToNextScreen(promotionType, isFree));
            }

            mPromosLayout.addView(promoView);
            mNoPromosLayout.setVisibility(View.GONE);
            mPromosLayout.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            LogUtility.error("addPromotion error", ex);
        }
    }

    /**
     * A function which navigates the user to next screen on the basis of promotionType
     * @param promotionType PromotionType
     * @param isFree Boolean
     */
    private void navigateToNextScreen(PromotionType promotionType, boolean isFree) {
        if(promotionType != null) {
            try {
                Intent intent;

                switch (promotionType) {
                    case SamsungPayDiscount:
                        if (isFree) {
                            Utilities.displayWebView(this, getResources().getString(R.string.samsung_pay_promotion_url));
                        } else {
                            intent = new Intent(this, SamsungPromotionDetailActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case Plenti:
                        intent = new Intent(this, MyOfferActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MyOfferActivity in the task
                        // and removes activities above it, and finish closes this screen as well.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        break;
                    case SmartCard:
                        // Reads the cached status at tap time, not the status used when the row
                        // was built.
                        if (TransactionSession.smartCardStatus != null) {
                            switch (TransactionSession.smartCardStatus) {
                                case C_APPROVED:
                                case PENDING:
                                case REFERRED:
                                    intent = new Intent(this, CompleteSmartCardAppActivity.class);
                                    // Both smart card routes use request code 11 for their result.
                                    startActivityForResult(intent, 11);
                                    break;
                                case None:
                                case CREATED:
                                case EXPIRED:
                                    // Confirming opens CitiWebView for a result; declining just
                                    // closes the dialog without leaving this screen.
                                    DialogInterface.OnClickListener yesAction = (dialog, which) -> {
                                        Intent webViewIntent = new Intent(this, CitiWebView.class);
                                        startActivityForResult(webViewIntent, 11);
                                    };

                                    DialogInterface.OnClickListener noAction = (dialog, which) -> dialog.dismiss();

                                    DialogUtility.createConfirmationDialog(
                                                    this,
                                                    getString(R.string.home_smart_card_leave_popup_yes),
                                                    yesAction,
                                                    getString(R.string.home_smart_card_leave_popup_no),
                                                    noAction,
                                                    getString(R.string.home_smart_card_leave_popup));
                            break;
                        }
                    }
                    break;
                    case GooglePayPromotion:
                        // Each of these routes opens a URL taken from string resources in the
                        // shared web view helper.
                        Utilities.displayWebView(this, getString(R.string.google_pay_promotion_url));
                        break;
                    case NbaPromo:
                        Utilities.displayWebView(this, getString(R.string.nba_promotion_terms_conditions_url));
                        break;
                    case RewardPromotion:
                        Utilities.displayWebView(this, getString(R.string.reward_promotion_url));
                        break;
                    case AudiblePromotion:
                        Utilities.displayWebView(this, getString(R.string.amazon_audible_url));
                        break;
                    case ReadySetSavePromotion:
                        // This route opens the same URL resource as RewardPromotion.
                        Utilities.displayWebView(this, getString(R.string.reward_promotion_url));
                        break;
                    case CPGPromotion:
                        // The isFree flag comes from the row: an unlimited CPG offer opens the
                        // program page, and a counted offer opens the details screen.
                        if (isFree) {
                            Utilities.displayWebView(this, getResources().getString(R.string.CPGProgURL));
                        } else {
                            Intent cpgIntent = new Intent(this, CPGPromotionDetailsActivity.class);
                            cpgIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(cpgIntent);
                            finish();
                        }
                        break;
                }
            } catch (Exception ex) {
                LogUtility.error("NavigateToNextScreen error", ex);
            }
        }
    }

    /**
     * A function which closes this screen
     * @param view View
     */
    public void onClickBack(View view)
    {
        // Public with a single View parameter, the form Android requires for a handler named in a
        // layout's android:onClick attribute.
        finish();
    }
}
