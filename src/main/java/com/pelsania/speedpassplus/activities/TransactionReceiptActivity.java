/*
 * Shows the receipt for one fuel transaction. onCreate takes the transaction from a notification
 * bundle or from the selection shared through TransactionSession, then clears that selection. It
 * then fills the summary fields, shows promotion dialogs or banners, and applies fonts. The full
 * receipt text is fetched from HistoryImplementation only when the user expands the receipt
 * section or asks for an email. mReceiptLoaded and mRequestSent keep repeated expands from sending
 * duplicate requests. Back navigation either finishes or returns to HomeActivity, depending on the
 * "back" extra.
 */
package com.pelsania.speedpassplus.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.business.Configuration;
import com.pelsania.speedpassplus.business.LoyaltyProgram;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.fragments.GooglePayPromoDialogFragment;
import com.pelsania.speedpassplus.lib.common.LoyaltyCardStatus;
import com.pelsania.speedpassplus.lib.common.PromotionType;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.StationPlentiStatus;
import com.pelsania.speedpassplus.lib.history.HistoryImplementation;
import com.pelsania.speedpassplus.lib.history.TransactionData;
import com.pelsania.speedpassplus.lib.history.TransactionReceiptResponse;
import com.pelsania.speedpassplus.lib.models.AppliedPromotion;
import com.pelsania.speedpassplus.lib.models.LoyaltyCard;
import com.pelsania.speedpassplus.lib.models.PaymentCard;
import com.pelsania.speedpassplus.lib.models.PromotionV2;
import com.pelsania.speedpassplus.lib.models.ReadySetSavePromotion;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.NetworkUtility;
import com.pelsania.speedpassplus.utilities.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionReceiptActivity extends SppBaseActivity {

    private TextView mReceiptDetail;
    private TextView mAddress1;
    private TextView mDate;
    private TextView mCarWash;
    private TextView mAddress2;
    private TextView mEarnedPoints;
    private TextView mPlentiPointsUsed;
    private TextView mPaymentValue;
    private TextView mLoyaltyCardValue;
    private TextView mPlentiHeader;
    private TextView mLoyaltyEarnedPoints;
    private TextView mTransactionHeader;
    private TextView mLoyaltyHeader;
    private TextView mLoyaltyCard;
    private TextView mLabelPlentiPointsAvailable;
    private TextView mLabelPlentiCard;
    private ImageView mIconShowHide;
    private TextView mLabelShowHide;
    private TextView mLabelPaymentMethod;
    private TextView mLabelTotal;
    private TextView mLabelVolume;
    private TextView mLabelPlentiPointsEarned;
    private TextView mLabelCarWash;
    private TextView mTotal;
    private TextView mVolume;
    private TextView mPlentiPointsEarned;
    private TextView mLabelPlentiCardNumber;
    private TextView mReceiptHeader;
    private ProgressBar mSpinner;
    private ScrollView mScrollView;
    /**
     * Read from the "back" intent extra in onCreate. It is true when onBack should just finish and
     * return to the caller, and false when it should open HomeActivity.
     */
    private Boolean mBack;
    /**
     * The transaction shown on this screen. Every fill method reads from it, so it must be set
     * before initialiseUI runs.
     */
    private TransactionData mTransactionData;
    private Button back_button;
    /**
     * Set when an inline (non-email) receipt request has gone out. showHideReceipt checks it so
     * that expanding again while a request is pending does not start a second request.
     */
    private boolean mRequestSent;
    /**
     * Receipt HTML from the last successful inline fetch, with "<br/>" appended. send_email reuses
     * it so an email needs no new request; it stays null until such a fetch succeeds.
     */
    private String mReceiptData;
    private TextView cpgDiscountLbl;
    private TextView promotionBanner;

    /**
     * Becomes true once the inline fetch has ended, whether it succeeded or failed. After that,
     * showHideReceipt only toggles visibility and never fetches again.
     */
    private boolean mReceiptLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_receipt);

        setBackground();

        // When the session has expired, none of the setup below runs, so no views are bound and no
        // transaction is loaded.
        if (!Utilities.isSessionExpired(this)) {

            Intent i = getIntent();
            mBack = i.getBooleanExtra("back", false);

            // A non-null "notification.extras" bundle means the screen was opened from a
            // notification rather than from the history list.
            Bundle b = i.getBundleExtra("notification.extras");

            if (b != null) {
                initTransactionDataFromBundle(b);
            } else {
                mTransactionData = TransactionSession.getSelectedTransactionData();
            }
            // Clears the shared selection after reading it, so from here on mTransactionData is
            // this screen's only reference to the transaction.
            TransactionSession.setSelectedTransactionData(null);

            // initialiseUI must run first: checkAppliedPromos writes to promotionBanner and
            // applyFonts styles views that are only bound there.
            initialiseUI();
            checkAppliedPromos();
            applyFonts();

            // showHideReceipt ignores its View argument, so a throwaway View is enough. It expands
            // the section, and starts the fetch, only if the label currently reads the "show"
            // text.
            if (Configuration.ShowPOSReceipt) {
                View v = new View(this);
                showHideReceipt(v);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtility.debug("Activity Destroyed - Detailed Receipt");
    }

    private void initTransactionDataFromBundle(Bundle b) {

        // Only gallons and transaction id come from the notification; the rest are fixed values
        mTransactionData = new TransactionData();
        mTransactionData.setFormattedDate("28/10/2015");
        mTransactionData.setName("Dundas & Church ");
        mTransactionData.setFuelAmount(20.00);

        // Bundle.getString returns null for a missing key, so absent notification fields leave
        // these values null.
        mTransactionData.setGallonsPumped(b.getString("data.gallonsPumped"));
        mTransactionData.setGlobalTransactionID(b.getString("data.globalTransactionId"));
    }

    @Override
    protected void onNewIntent(Intent i) {
        super.onNewIntent(i);

        LogUtility.debug("bundle received");
    }

    /**
     * Reacts to each promotion applied to the transaction. GOOGLE_PAY_PROMO opens a dialog
     * fragment carrying the promotion amount. Q1_PROMO fills promotionBanner with a message, and
     * promotion names not listed are ignored. Because this runs after initialiseUI, a Q1 message
     * replaces any ready-set-save text already put in the banner.
     */
    private void checkAppliedPromos() {
        if (mTransactionData.getAppliedPromotions() != null ) {
            for (AppliedPromotion appliedPromotion : mTransactionData.getAppliedPromotions()) {
                String scoredPointMessage = null;
                switch (appliedPromotion.getAppliedPromotion()) {
                    case "GOOGLE_PAY_PROMO":
                        GooglePayPromoDialogFragment googlePayFragment =
                                GooglePayPromoDialogFragment.getInstance(appliedPromotion.getAppliedPromotionAmount());
                        googlePayFragment.show(getFragmentManager(), null);
                        break;
                    case "Q1_PROMO":
                        // Searches the session's promotion list for a Q1_PROMO entry that has
                        // receipt-screen content. The break leaves only this for loop, not the
                        // switch, so control still reaches the null check below.
                        for (PromotionV2 promotionV2 : TransactionSession.getPromotionsList()) {
                            if ("Q1_PROMO".equals(promotionV2.getPromotionInformation().getDetails().getPromoId())) {
                                if (promotionV2.getContent().getReceiptsScreen() != null) {
                                    scoredPointMessage = promotionV2.getContent().getReceiptsScreen().getMessage();
                                    break;
                                }
                            }
                        }
                        // Fallback when no matching promotion has receipt content: the
                        // scored_points string is formatted with the applied amount.
                        if (scoredPointMessage == null) {
                            scoredPointMessage = getString(R.string.scored_points, appliedPromotion.getAppliedPromotionAmount());
                        }
                        promotionBanner.setText(scoredPointMessage);
                        promotionBanner.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /**
     * Fetches the full receipt in one of two modes. With sendEmail false, the result fills
     * mReceiptDetail inline and is cached in mReceiptData. With sendEmail true, the result goes
     * straight into an email draft and is not cached, so each email tap made before an inline load
     * sends a new request. The caller shows the matching spinner first: mSpinner for inline, the
     * modal Spinner for email.
     */
    private void getTransactionReceipt(final boolean sendEmail) {

        try {
            // Set before an inline request goes out, so showHideReceipt never sends a second one
            // while this one is pending.
            if (!sendEmail) {
                mRequestSent = true;
            }
            JSONObject requestData = new JSONObject();

            // A JSONException is only logged, and the request still goes out with whatever fields
            // were put before it.
            try {
                requestData.put("globalTransactionId", mTransactionData.getGlobalTransactionID());
                requestData.put("sessionToken", TransactionSession.sessionToken);
                requestData.put("dataCenter", TransactionSession.dataCenter);
                requestData.put("residency", getResources().getString(R.string.residency));
                requestData.put("language_locale", getResources().getString(R.string.language));
            } catch (JSONException e) {
                LogUtility.error(this.getClass().getSimpleName(), e);
            }

            LogUtility.debug("getTransactionReceipt=" + requestData.toString());

            // Given to the connectivity check. When it fires, loading ends through
            // showReceiptLoadingError with an empty message.
            DialogInterface.OnClickListener cancelListener = (dialog, which) -> showReceiptLoadingError("");

            if (NetworkUtility.isOnline(this, true, cancelListener)) {
                HistoryImplementation historyImpl = new HistoryImplementation();
                historyImpl.getTransactionReceipt(RequestType.GET_TRANSACTION_RECEIPT, requestData, this, new TransactionReceiptResponse() {
                    @Override
                    public void onSuccess(String receiptDetail) {

                        if (!sendEmail) {
                            // In inline mode mSpinner is hidden first, whatever the body holds, so
                            // the spinner never stays up after a response.
                            mSpinner.setVisibility(View.GONE);
                            LogUtility.debug("Print Message " + receiptDetail);
                            // A null, blank or literal "NULL" body shows the loading error
                            // instead.
                            if ((receiptDetail != null) && (!receiptDetail.trim().isEmpty()) && !receiptDetail.equalsIgnoreCase("NULL")) {
                                // The trailing "<br/>" adds a line break after the receipt when
                                // Html.fromHtml renders it.
                                mReceiptData = receiptDetail + "<br/>";
                                mReceiptDetail.setText(Html.fromHtml(mReceiptData));

                                mReceiptLoaded = true;

                                // Posted to the scroll view so the scroll runs after the new text
                                // has been laid out and measured.
                                mScrollView.post(() -> autoScrollReceiptDetails());

                            } else {
                                showReceiptLoadingError("");
                            }
                        } else {
                            Spinner.dismissSpinner();

                            // The subject is the SPP subject text, the formatted date and the
                            // subject name, joined by single spaces, for example "<subject> <date>
                            // <name>".
                            String subject = getResources().getString(R.string.receipt_mail_subject_spp) + " " + mTransactionData.getFormattedDate(TransactionReceiptActivity.this) + " " + getResources().getString(R.string.receipt_mail_subject_name);

                            // An email with an empty, blank or literal "NULL" body is simply not
                            // composed, and no message is shown.
                            if ((receiptDetail != null) && (!receiptDetail.trim().isEmpty()) && !receiptDetail.equalsIgnoreCase("NULL")) {

                                String mailData = receiptDetail + "<br/>";
                                Utilities.sendEmail(TransactionReceiptActivity.this, null, subject, Html.fromHtml(mailData).toString(), null);

                            }
                        }

                    }

                    @Override
                    public void onFailure(String failureMessage) {

                        // Only email mode uses the modal spinner. The inline spinner is hidden by
                        // showReceiptLoadingError.
                        if (sendEmail) {
                            Spinner.dismissSpinner();
                        }

                        showReceiptLoadingError(failureMessage);
                    }
                });


            }
        } catch (Exception ex) {
            // Any exception while building or sending the request dismisses the modal spinner and
            // shows the generic error alert.
            Spinner.dismissSpinner();
            DialogUtility.showAlertDialog(this, getResources().getString(R.string.generic_error));
        }

    }

    /**
     * Ends an inline load that failed. Marking the receipt as loaded means a later expand shows
     * the failure text and does not retry within this activity instance. If
     * Utilities.isSessionExpired judges from the message that the session has expired, the
     * session-expired flow runs instead of showing the failure text.
     */
    private void showReceiptLoadingError(String message) {

        mSpinner.setVisibility(View.GONE);
        mReceiptLoaded = true;

        if (Utilities.isSessionExpired(this, message)) {
            Utilities.showSessionExpired(this, null, null);
        } else {
            mReceiptDetail.setText(getResources().getString(R.string.receipt_loaded_failed));
        }
    }

    /**
     * Binds the views and fills the summary from mTransactionData. The whole body sits in one try
     * block, so any exception stops the filling part-way and shows the generic error alert.
     */
    void initialiseUI() {

        try {
            // Both fetch flags start false, so the first expand of the receipt section always
            // sends a request.
            mReceiptLoaded = false;
            mRequestSent = false;

            mReceiptDetail = findViewById(R.id.txt_receipt_detail);
            mReceiptDetail.setMovementMethod(new ScrollingMovementMethod());
            mScrollView = findViewById(R.id.scrollView);

            LinearLayout plentiPointsLayout = findViewById(R.id.receipt_plenti_points);
            LinearLayout loyaltyLayout = findViewById(R.id.receipt_loyalty);

            mLabelPaymentMethod = findViewById(R.id.payment_method_label);
            mLabelTotal = findViewById(R.id.label_receipt_total);
            mLabelVolume = findViewById(R.id.label_receipt_volume);

            mLabelPlentiPointsEarned = findViewById(R.id.label_receipt_plenti_points_earned);
            mLabelPlentiPointsAvailable = findViewById(R.id.label_receipt_plenti_points_used);
            mLabelCarWash = findViewById(R.id.label_receipt_carwash);

            mTotal = findViewById(R.id.txt_receipt_total);
            mVolume = findViewById(R.id.txt_receipt_volume);
            mPlentiPointsEarned = findViewById(R.id.txt_receipt_plenti_points_earned);
            final ImageView mPointsEarnedQuestionMark = findViewById(R.id.points_earned_question_mark);
            mPlentiPointsUsed = findViewById(R.id.txt_receipt_plenti_points_used);
            mDate = findViewById(R.id.txt_receipt_date);
            mCarWash = findViewById(R.id.txt_receipt_carwash);
            mAddress1 = findViewById(R.id.txt_receipt_address1);
            mAddress2 = findViewById(R.id.txt_receipt_address2);
            mSpinner = findViewById(R.id.spinner);
            mLabelShowHide = findViewById(R.id.txt_show_hide);
            mIconShowHide = findViewById(R.id.img_show_hide);

            mReceiptHeader = findViewById(R.id.receipt_header);
            mPlentiHeader = findViewById(R.id.plenti_header);
            mLoyaltyHeader = findViewById(R.id.loyalty_header);
            mLoyaltyCard = findViewById(R.id.loyalty_card_label);
            mLoyaltyEarnedPoints = findViewById(R.id.earned_points_label);
            mLabelPlentiCardNumber = findViewById(R.id.plenti_card_value);
            mLabelPlentiCard = findViewById(R.id.plenti_card_label);
            mLoyaltyCardValue = findViewById(R.id.loyalty_card_value);
            mTransactionHeader = findViewById(R.id.transaction_header);
            mPaymentValue = findViewById(R.id.payment_method_value);
            mLoyaltyCardValue = findViewById(R.id.loyalty_card_value);
            mEarnedPoints = findViewById(R.id.earned_points_value);
            RelativeLayout earnedPointsLayout = findViewById(R.id.layout_loyalty_earned);

            back_button = findViewById(R.id.back_button);
            cpgDiscountLbl = findViewById(R.id.cpgDiscountLbl);
            promotionBanner = findViewById(R.id.promotionBanner);

            ImageView brandLogoImageView = findViewById(R.id.brand_logo);
            // getBrandDrawable returns null for brands it does not list. The image is then
            // cleared, while a null description leaves the layout's own image.
            if (mTransactionData.getBrandDescription() != null) {
                brandLogoImageView.setImageDrawable(getBrandDrawable(mTransactionData.getBrandDescription()) );
            }
            String totals = Utilities.getFormattedPriceString(mTransactionData.getFuelAmount());
            mTotal.setText(totals);

            mVolume.setText(mTransactionData.getGallonsPumped() + " " + getResources().getString(R.string.receipt_volume_unit));
            mDate.setText(mTransactionData.getFormattedDate(this));

            //PlentiPoints - Show Plenti Points History vs. Loyalty History
            if (new LoyaltyProgram(this).showPlentiPointsHistory()) {
                loyaltyLayout.setVisibility(View.GONE);
                plentiPointsLayout.setVisibility(View.VISIBLE);

                // The earned-points text must be non-null, not the literal "null" and not empty;
                // otherwise the data-unavailable text is shown. The null check comes first, so the
                // later calls cannot hit a null value.
                if (mTransactionData.getPlentiPointsEarned() != null && !mTransactionData.getPlentiPointsEarned().equalsIgnoreCase("null") && !mTransactionData.getPlentiPointsEarned().isEmpty()) {
                    mPlentiPointsEarned.setText(mTransactionData.getPlentiPointsEarned());
                } else {
                    mPlentiPointsEarned.setText(getResources().getString(R.string.data_unavailable));
                }

                final LoyaltyCard activeLoyaltyCard = TransactionSession.getActiveLoyaltyCard();
                // The points-earned question mark shows only when the transaction used an EMR card
                // at a CORPORATE_EARN station and the session's currently active card, not the
                // transaction's card, is EMR with ACTIVE, PENDING or PARTIAL status.
                if (mTransactionData.getLoyaltyCard() != null
                        && mTransactionData.getLoyaltyCard().equals(LoyaltyCard.CardType.EMR)
                        && mTransactionData.getStationPlentiStatus().equals(StationPlentiStatus.CORPORATE_EARN)) {
                    if (activeLoyaltyCard != null
                            && activeLoyaltyCard.getLoyaltyCardType().equals(LoyaltyCard.CardType.EMR)
                            && (activeLoyaltyCard.getLoyaltyCardStatus().equals(LoyaltyCardStatus.ACTIVE)
                            || activeLoyaltyCard.getLoyaltyCardStatus().equals(LoyaltyCardStatus.PENDING)
                            || activeLoyaltyCard.getLoyaltyCardStatus().equals(LoyaltyCardStatus.PARTIAL))) {
                        mPointsEarnedQuestionMark.setVisibility(View.VISIBLE);
                    } else {
                        mPointsEarnedQuestionMark.setVisibility(View.GONE);
                    }
                } else {
                    mPointsEarnedQuestionMark.setVisibility(View.GONE);
                }

                // Points used falls back to "0" at CORPORATE_EARN stations and to the
                // data-unavailable text elsewhere.
                if (mTransactionData.getPlentiPointsUsed() != null && !mTransactionData.getPlentiPointsUsed().equalsIgnoreCase("null") && !mTransactionData.getPlentiPointsUsed().isEmpty()) {
                    mPlentiPointsUsed.setText(mTransactionData.getPlentiPointsUsed());
                } else if (mTransactionData.getStationPlentiStatus() == StationPlentiStatus.CORPORATE_EARN) {
                    mPlentiPointsUsed.setText("0");
                } else {
                    mPlentiPointsUsed.setText(getResources().getString(R.string.data_unavailable));
                }

                if (mTransactionData.getLoyaltyCardNumber() != null && !mTransactionData.getLoyaltyCardNumber().isEmpty()) {
                    // The stored card number is shown in full behind a "*", for example "1234"
                    // becomes "*1234". It is not cut down, unlike the loyalty branch below.
                    mLabelPlentiCardNumber.setText("*" + mTransactionData.getLoyaltyCardNumber());
                } else {
                    mLabelPlentiCardNumber.setText(getResources().getString(R.string.plenti_no_card));
                }
            } else {
                //Loyalty History
                plentiPointsLayout.setVisibility(View.GONE);
                loyaltyLayout.setVisibility(View.VISIBLE);
                // The earned-points row is always hidden in the loyalty branch.
                earnedPointsLayout.setVisibility(View.GONE);

                if (mTransactionData.getLoyaltyCard() != null && mTransactionData.getLoyaltyCardNumber() != null ) {
                    // Uses the library's Utilities, not the app one, to turn the card type into a
                    // display name. The result is parsed as HTML, so markup in that name is
                    // rendered rather than shown as text.
                    String cardHTML = com.pelsania.speedpassplus.lib.utilities.Utilities.getLoyaltyCardName(this, mTransactionData.getLoyaltyCard().toString());
                    // For example, a name "N" and a getLast4Digits result of "5678" give "N
                    // *5678".
                    cardHTML += " *" + Utilities.getLast4Digits(mTransactionData.getLoyaltyCardNumber());
                    mLoyaltyCardValue.setText(Html.fromHtml(cardHTML));
                } else {
                    mLoyaltyCardValue.setText(R.string.loyalty_no_card);
                }
            }

            // Check promotion applied
            if(mTransactionData.getPromotionApplied() != null && mTransactionData.getPromotionApplied().equals(PromotionType.CPGPromotion)) {
                cpgDiscountLbl.setVisibility(View.VISIBLE);
            } else {
                cpgDiscountLbl.setVisibility(View.GONE);
            }

            // The ready-set-save banner applies only when the session holds such a promotion with
            // a promo code and this transaction is the first entry in
            // TransactionSession.lstTransactionData. TextUtils.equals treats two nulls as equal.
            if(TransactionSession.getReadySetSavePromotion() != null && TransactionSession.getReadySetSavePromotion().getPromoCode() != null
                    && TextUtils.equals(mTransactionData.getGlobalTransactionID(), TransactionSession.lstTransactionData.get(0).getGlobalTransactionID())) {
                ReadySetSavePromotion.Type rssPromoType = ReadySetSavePromotion.Type.getType(TransactionSession.getReadySetSavePromotion().getMessageType());
                // Only the READY, SET_SAVE and READY_SET message types show the banner; other
                // types leave it as it is.
                if(rssPromoType == ReadySetSavePromotion.Type.READY || rssPromoType == ReadySetSavePromotion.Type.SET_SAVE || rssPromoType == ReadySetSavePromotion.Type.READY_SET) {
                    promotionBanner.setVisibility(View.VISIBLE);
                    promotionBanner.setText(TransactionSession.getReadySetSavePromotion().getPromoText());
                }
            }

            PaymentCard paymentCard = mTransactionData.getPaymentCard();
            if (paymentCard != null) {
                formatPaymentCardName(paymentCard);
            }

            // Show Tooltip on Questionmark ImageView
            final ImageView mQuestionMark = findViewById(R.id.receipt_total_questionmark);
            // The click listener is always attached. The configuration flag below only decides
            // whether the icon is visible.
            mQuestionMark.setOnClickListener(v -> btnReceiptTotalIncompleteAlert(v));

            if (Configuration.ShowReceiptTotalQuestionmark){
                mQuestionMark.setVisibility(View.VISIBLE);
            } else {
                mQuestionMark.setVisibility(View.GONE);
            }

            // A non-empty car wash code is shown after the prefix text; null or empty shows the
            // no-car-wash text.
            if (mTransactionData.getCarWash() != null && !mTransactionData.getCarWash().isEmpty()) {
                mCarWash.setText(getResources().getString(R.string.carwash_code_prefix)+ mTransactionData.getCarWash());
            }
            else {
                // Check for no car wash
                mCarWash.setText(getResources().getString(R.string.no_car_wash));
            }

            mAddress1.setText(mTransactionData.getName());

            // Joins street, city and state into one block. For example, street "A", city "C" and
            // state "S" give "A\nC, S". Without an address object, mAddress2 keeps its layout
            // text.
            if (mTransactionData.getAddress() != null) {

                StringBuilder address = new StringBuilder();

                // Skip address parts that are null or "NULL"
                if (mTransactionData.getAddress().getAddress() != null && !mTransactionData.getAddress().getAddress().equalsIgnoreCase("NULL")) {

                    address.append(mTransactionData.getAddress().getAddress());

                }

                if (mTransactionData.getAddress().getCity() != null && !mTransactionData.getAddress().getCity().equalsIgnoreCase("NULL")) {

                    // The newline goes in only when a street was already appended, so a city on
                    // its own starts at the first line.
                    if (address.length() > 0) {
                        address.append("\n");
                    }
                    address.append(mTransactionData.getAddress().getCity());
                }

                if (mTransactionData.getAddress().getState() != null && !mTransactionData.getAddress().getState().equalsIgnoreCase("NULL")) {

                    // The ", " separator depends only on the city being non-null, not on whether
                    // the city was appended above.
                    if (mTransactionData.getAddress().getCity() != null) {
                        address.append(", ");
                    }

                    address.append(mTransactionData.getAddress().getState());
                }

                mAddress2.setText(address);
            }

        } catch (Exception e) {
            DialogUtility.showAlertDialog(this, getResources().getString(R.string.generic_error));
        }

    }

    /**
     * Sets mPaymentValue to a display name for the card, with " *" and the last digits when they
     * are known. RBCVISA is matched on the card type before the sub-type is looked at. Any other
     * card uses the sub-type when it is non-empty, otherwise the type. Unknown types, and APPLEPAY
     * while ShowApplePay is off, show "--".
     */
    private void formatPaymentCardName(PaymentCard paymentCard) {
        String cardTypeString;
        try {
            if ("RBCVISA".equalsIgnoreCase(paymentCard.getCardType())) {
               String displayName = getResources().getString(R.string.payment_card_rbcvisa);
               mPaymentValue.setText(Html.fromHtml(displayName + " *" + paymentCard.getLast4digit()));
            } else {
                String cardType = !TextUtils.isEmpty(paymentCard.getCardSubType()) ? paymentCard.getCardSubType() : paymentCard.getCardType();
                int displayName;

                // Upper-casing makes the match case-insensitive, for example "visa" selects
                // payment_card_visa.
                cardType = cardType.toUpperCase();

              switch (cardType) {
                  case "VISA":
                      displayName = R.string.payment_card_visa;
                      break;
                  case "MASTERCARD":
                      displayName = R.string.payment_card_mastercard;
                      break;
                  case "AMEX":
                      displayName = R.string.payment_card_amex;
                      break;
                  case "DISCOVER":
                      displayName = R.string.payment_card_discover;
                      break;
                  case "CHECKING":
                      displayName = R.string.payment_card_checking;
                      break;
                  case "PELSANIA":
                      displayName = R.string.payment_card_pelsania;
                      break;
                  case "SAMSUNGPAY":
                  // Both spellings map to the same display name; ESSO_AND_UNBRANDED and ESSO below
                  // do the same.
                  case "SAMSUNG_PAY":
                      displayName = R.string.payment_card_samsung_pay;
                      break;
                  case "APPLEPAY":
                      if (Configuration.ShowApplePay) {
                          displayName = R.string.payment_card_apple_pay;
                      } else {
                          mPaymentValue.setText("--");
                          return;
                      }
                      break;
                  case "ESSO_EXTRA":
                      displayName = R.string.payment_card_esso_extra;
                      break;
                  case "ESSO_AND_UNBRANDED":
                  case "ESSO":
                      displayName = R.string.payment_card_esso;
                      break;
                  case "GOOGLE_PAY":
                      displayName = R.string.payment_card_google_pay;
                      break;
                  case "MASTERPASS":
                      displayName = R.string.payment_card_masterpass;
                      break;
                  default:
                      mPaymentValue.setText("--");
                      return;
              }

                // Digits that are null, "null" or "NA" give just the name. Otherwise digits "4321"
                // give "<name> *4321".
                if ((paymentCard.getLast4digit() == null) || ("null".equalsIgnoreCase(paymentCard.getLast4digit())) || "NA".equalsIgnoreCase(paymentCard.getLast4digit())) {
                    cardTypeString = getResources().getString(displayName);
                    mPaymentValue.setText(cardTypeString);
                } else {
                    LogUtility.debug("Last 4 Digits " + paymentCard.getLast4digit());
                    cardTypeString = getResources().getString(displayName) + " *" + paymentCard.getLast4digit();
                    mPaymentValue.setText(cardTypeString);
                }

            }
        }
        catch (Exception e)
        {
            // Any exception, such as toUpperCase on a null type when the sub-type is empty, leaves
            // "--" on screen.
            mPaymentValue.setText("--");
        }
    }

    /**
     * Maps a brand description to its logo regardless of case. ESSO and ESSO_AND_UNBRANDED share
     * one logo, MOBIL and MOBILUNBRANDED use the small Mobil logo, and any other brand returns
     * null.
     */
    private Drawable getBrandDrawable(String brand) {
        Drawable brandDrawable = null;

        switch (brand.toUpperCase()) {
            case "ESSO":
                brandDrawable = getResources().getDrawable(R.drawable.logo_esso_big);
                break;
            case "ESSO_AND_UNBRANDED":
                brandDrawable = getResources().getDrawable(R.drawable.logo_esso_big);
                break;
            case "EXXON":
                brandDrawable = getResources().getDrawable(R.drawable.logo_exxon_big);
                break;
            case "MOBILUNBRANDED":
            case "MOBIL":
                brandDrawable = getResources().getDrawable(R.drawable.logo_mobil_small);
                break;

        }

        return brandDrawable;
    }

    /**
     * Styles the views bound in initialiseUI, so it must run after it. Labels use the content font
     * in bold, values use it in regular weight, and the back button uses the button font.
     */
    void applyFonts() {
        back_button.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT));
        mReceiptDetail.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        mLabelVolume.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
        mLabelPaymentMethod.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
        mLabelTotal.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
        mLabelPlentiPointsEarned.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
        mLabelPlentiPointsAvailable.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
        mLabelCarWash.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
        mLabelShowHide.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        mTransactionHeader.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        mReceiptHeader.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        mPlentiHeader.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        mLoyaltyHeader.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        mLoyaltyCard.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
        mLoyaltyEarnedPoints.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
        mLabelPlentiCard.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
        mTotal.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        mVolume.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        mDate.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        mCarWash.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        mAddress1.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
        mAddress2.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        mPlentiPointsUsed.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        mPlentiPointsEarned.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        mLoyaltyCardValue.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        mPaymentValue.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        mLoyaltyCardValue.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        mEarnedPoints.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        mLabelPlentiCardNumber.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        cpgDiscountLbl.setTypeface(FontUtil.getTypeface(this,FontUtil.FontType.CONTENT_FONT));
        promotionBanner.setTypeface(FontUtil.getTypeface(this,FontUtil.FontType.CONTENT_FONT));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the cached receipt when an inline fetch has already succeeded. Otherwise it shows the
     * modal spinner and fetches in email mode, which does not fill mReceiptData, so the next tap
     * fetches again.
     */
    public void send_email(View v) {
        if ((mReceiptData != null) && (!TextUtils.isEmpty(mReceiptData)) ) {

            Utilities.sendEmail(this, null, getResources().getString(R.string.receipt_mail_subject_spp) + " " + mTransactionData.getFormattedDate(this) + " " + getResources().getString(R.string.receipt_mail_subject_name), Html.fromHtml(mReceiptData).toString(), null);

        } else {
            Spinner.showSpinner(this);
            getTransactionReceipt(true);
        }
    }

    /**
     * Same path as the system back button.
     */
    public void goBack(View v) {
        onBack();
    }


    /**
     * When mBack is true, finishing returns to the caller. Otherwise HomeActivity is started with
     * FLAG_ACTIVITY_CLEAR_TOP, which clears any activities above an existing HomeActivity, and
     * then this screen finishes.
     */
    private void onBack() {
        if (mBack) {
            finish();
        } else {
            Intent i = new Intent(getApplicationContext(),
                    HomeActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }

    /**
     * Toggles the receipt section by comparing the label with the "show" text, ignoring case.
     * Expanding shows the loaded text, or shows the spinner and starts an inline fetch unless one
     * is already pending. Collapsing hides both the spinner and the text, but a fetch in progress
     * carries on and still records its result.
     */
    public void showHideReceipt(View v) {

        if (mLabelShowHide.getText().toString().equalsIgnoreCase(getResources().getString(R.string.receipt_detail_show))) {
            mLabelShowHide.setText(getResources().getString(R.string.receipt_detail_hide));
            mIconShowHide.setImageResource(R.drawable.icon_hide);

            if (mReceiptLoaded) {
                mReceiptDetail.setVisibility(View.VISIBLE);
            } else {
                mSpinner.setVisibility(View.VISIBLE);

                if (!mRequestSent) {
                    getTransactionReceipt(false);
                }
            }
            // Posted so the scroll runs after the visibility change has been laid out.
            mScrollView.post(() -> autoScrollReceiptDetails());
        } else {
            mLabelShowHide.setText(getResources().getString(R.string.receipt_detail_show));
            mIconShowHide.setImageResource(R.drawable.icon_show);
            mSpinner.setVisibility(View.GONE);
            mReceiptDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the parent views to bring the top of the receipt text on screen, a band 200 pixels tall
     * across the view's full width. Passing false lets the scroll animate rather than jump.
     */
    private void autoScrollReceiptDetails() {

        Rect r = new Rect(0, 0, mReceiptDetail.getWidth(), 200);
        mReceiptDetail.requestRectangleOnScreen(r, false);
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * Shows the receipt-total explanation in an alert with an empty title. It is bound as the
     * listener of the total's question mark in initialiseUI.
     */
    public void btnReceiptTotalIncompleteAlert(View v) {
        DialogUtility.createAlertDialog(this,"", getResources().getString(R.string.receipt_total_questionmark));
    }

    /**
     * Shows the points-earned explanation in an alert with an empty title.
     */
    public void pointsEarnedQMClick(View v) {
        DialogUtility.createAlertDialog(this, "",
                getResources().getString(R.string.receipt_points_earned_question_mark));
    }

}
