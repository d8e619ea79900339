/*
 * Builds the tiles of the home screen's promotion slider and decides whether the slider scrolls by
 * itself. init gets the adapter's map of tile keys to views and passes it through a fixed series
 * of process steps. Each step reads promotion or card state, mostly from TransactionSession, fills
 * a view's text, icon and click handler, and then puts the view under its key or removes that key.
 * The finished map goes to refreshPagerAdapter and the circular indicator is set up again. resume
 * clears the manual-slide flags and runs init again, so the tiles follow the current session state
 * each time. Tapping a tile opens a web page, a details activity or a confirmation dialog,
 * depending on the promotion's state.
 */
package com.pelsania.speedpassplus.features;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.activities.CPGPromotionDetailsActivity;
import com.pelsania.speedpassplus.activities.CitiWebView;
import com.pelsania.speedpassplus.activities.CompleteSmartCardAppActivity;
import com.pelsania.speedpassplus.activities.HomeActivity;
import com.pelsania.speedpassplus.activities.PromotionDetailsActivity;
import com.pelsania.speedpassplus.activities.SamsungPromotionDetailActivity;
import com.pelsania.speedpassplus.adapters.FlexibleViewPagerAdapter;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.LoyaltyPanel;
import com.pelsania.speedpassplus.lib.common.MixPanelAnalytics;
import com.pelsania.speedpassplus.lib.models.AudiblePromotion;
import com.pelsania.speedpassplus.lib.models.CPGDiscount;
import com.pelsania.speedpassplus.lib.models.GooglePayPromotion;
import com.pelsania.speedpassplus.lib.models.NBAPromotion;
import com.pelsania.speedpassplus.lib.models.PromotionV2;
import com.pelsania.speedpassplus.lib.models.ReadySetSavePromotion;
import com.pelsania.speedpassplus.lib.models.RewardPromotion;
import com.pelsania.speedpassplus.lib.models.SamsungPayDiscount;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.samsungpay.SamsungPayImplementation;
import com.pelsania.speedpassplus.lib.utilities.Lang;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import com.pelsania.speedpassplus.push.UpdateUserProfile;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.ExtensionsKt;
import com.pelsania.speedpassplus.utilities.NBAPromotionDisplayRules;
import com.pelsania.speedpassplus.utilities.NetworkUtility;
import com.pelsania.speedpassplus.utilities.Utilities;
import com.pelsania.speedpassplus.widgets.FlexibleViewPager;

import java.util.Map;

/**
 * Subclass of HomeSlider that supplies the tiles, the timing values and the pager. State such as
 * context, addAutoScroll, hasSlidedManually and initialised comes from the base class and is used
 * here.
 */
public class HomeSliderImpl extends HomeSlider {
    /**
     * Returned by both delay() and period(). It starts at 3 and goToFirst raises it to 10; nothing
     * here lowers it again.
     */
    private int period = 3;
    
    /**
     * The Activity serves as the Context for resources and preferences, and every tile view is
     * looked up on it by id.
     */
    public HomeSliderImpl(Activity context) {
        super(context);
    }
    
    /**
     * Rebuilds the tile map and decides on auto-sliding. showPromotions and loyaltyPanelView
     * affect only the core tile and the auto-slide condition; the other steps depend on session
     * state alone.
     */
    public void init(boolean showPromotions, LoyaltyPanel loyaltyPanelView) {
        // Set SmartCard info here, once the PelsaNia Card list is built. Add the SmartCard layout if needed.
        smartCardMessageTV(false); // Define smartCardMessageTV in case we need it later.
        
        // Every process step below edits this map, and the same map is then passed to
        // refreshPagerAdapter. The cast assumes the current pager's adapter is a
        // FlexibleViewPagerAdapter.
        Map<String, ViewGroup> layoutsList = ((FlexibleViewPagerAdapter) currentPager().getAdapter()).getLayoutsList();

        // The steps that wrap their work in try/catch log a failure and let the remaining steps
        // run, so one broken tile does not stop the refresh.
        processPromotionV2Layout(layoutsList);
        processGooglePayPromotion(layoutsList);
        processReadySetSavePromotion(layoutsList);
        processSPayDiscountLayout(layoutsList);
        processRewardPromotion(layoutsList);
        processPromotionsLayout(layoutsList, loyaltyPanelView, showPromotions);
        processCPGPromotion(layoutsList);
        processAudiblePromotion(layoutsList);
        processNBAPromotion(layoutsList);

        processSmartCardLayout(layoutsList);

        refreshPagerAdapter(layoutsList, true);
        initCircularIndicator(true); // This has to be here always, so each time resume(...) is executed the white background to the slider will set

        // With no tiles the method stops here, so auto-sliding is never started for an empty
        // slider.
        if (layoutsList.size() == 0) {
            context.findViewById(R.id.imageView6).setVisibility(View.INVISIBLE); // No layouts visible, so we hide the Edit button
            return;
        }

        // Auto-sliding needs at least two tiles, promotions enabled and no loyalty panel. For
        // example, three tiles with showPromotions true and a null panel start it, while the same
        // tiles with a non-null panel do not. A null panel also makes processPromotionsLayout drop
        // the core tile above.
        if ((layoutsList.size() > 1) && showPromotions && loyaltyPanelView == null) {
            initAutoSlide(true);
            listenOnSliderManualSlide();
        }
    }
    
    /**
     * Resets the manual slide state and refreshes the slider layouts content.
     */
    public void resume(boolean showLoader, LoyaltyPanel metrixShopApi) {
        // The flag is set on the first resume; later calls leave it true.
        if (!initialised) {
            initialised = true;
        }

        hasSlidedManually = false;
        addAutoScroll = true; // Once the slider had been slide manually and the auto scroll is set to false, the auto scroll doesn't turn on anymore in user session, this fix this.

        // The first argument becomes init's showPromotions flag and the panel becomes its
        // loyaltyPanelView, so the core tile and the auto-slide decision follow these values.
        init(showLoader, metrixShopApi);
    }


    /**
     * Shows the promotion copy by order, if new promotion User should "claim" them in panel card.
     */
    private void processPromotionV2Layout(Map<String, ViewGroup> layoutsList) {

        // With no promotion list there are no promotion tiles or popups on this run.
        if (TransactionSession.getPromotionsList() == null)
            return;

        // counter follows the list position of every promotion, including those that get no tile.
        // This keeps the key suffix and the click handler's index equal to the position used by
        // getPromotionsList().get(index).
        int counter = 0;
        for (PromotionV2 promo : TransactionSession.getPromotionsList()) {
            String promoId = promo.getPromotionInformation().getDetails().getPromoId();

            // popup or slider should show once per promotion

            boolean completePopupAlreadyShown = SharedPreferenceUtil.getPromotionBoolean(context, makeKeyToSavePromoState(TransactionSession.userID, "completed-shown", promoId));
            // Both flags are stored per user and per promotion. For user 42 and promotion P1, the
            // first read uses the key 42_completed-shown_P1.
            boolean shouldShowNotEligiblePopup = !SharedPreferenceUtil.getPromotionBoolean(context, makeKeyToSavePromoState(TransactionSession.userID, "not-eligible-shown", promoId));

            String message = promo.getContent().getHomeScreen().getMessage();
            String messagePopup = promo.getContent().getHomeScreen().getMessagePopup();

            // A non-blank home message wins over the popup. Once the completed flag is stored,
            // later runs skip this branch and fall through to the popup check. The message is
            // trimmed before the emptiness test but messagePopup is not, so popup text of only
            // spaces still counts as present.
            if (!completePopupAlreadyShown && message != null && !message.trim().isEmpty()) {
                // show complete or progress message

                boolean completed = promo.getPromotionInformation().getDetails().getMaxFillups() == promo.getPromotionInformation().getUserProgress().getNumFillupsCompleted();
                // A promotion counts as complete when its completed fill-ups equal its maximum.
                // The flag is saved before the tile is added, so a completed promotion gets its
                // tile on this run only.
                if (completed)
                    SharedPreferenceUtil.setPromotionBoolean(context, makeKeyToSavePromoState(TransactionSession.userID, "completed-shown", promoId));

                // The tile is keyed by its list position, not by the promotion id.
                addPromoTileToHomeScreen(promo.getContent().getHomeScreen().getHeading(), message, promo.getContent().getHomeScreen().getIcon(), layoutsList, counter);

            } else if (shouldShowNotEligiblePopup && messagePopup != null && !messagePopup.isEmpty()) {
                //If user is not eligible for promo show a generic popup 
                DialogUtility.createAlertDialog(context, new DialogInterface.OnClickListener() {
                    // The button reports the failed-enrolment flag through updatePopupFlag and
                    // then closes the dialog.
                    public void onClick(DialogInterface dialog, int which) {
                        updatePopupFlag();
                        dialog.dismiss();
                    }
                }, messagePopup);

                // Saved right after the dialog is created, so the popup appears at most once per
                // user and promotion, even if its button is never pressed.
                SharedPreferenceUtil.setPromotionBoolean(context, makeKeyToSavePromoState(TransactionSession.userID, "not-eligible-shown", promoId));
            }

            counter++;
        }

    }

    /**
     * When the generic popup is shown, updates the promo enroll failed flag in the user profile.
     */
    private void updatePopupFlag() {
        // Called only from the button of the not-eligible popup.
        UpdateUserProfile.updatePromoEnrollFailedFlag(context);
    }

    /**
     * @param heading      Promotion panel card title
     * @param messageSlide Promotion panel card message
     * @param icon         Promotion panel svg
     * @param layoutsList  Promotion panel cards
     * @param index        Promotion position
     */
    private void addPromoTileToHomeScreen(String heading, String messageSlide, String icon, Map<String, ViewGroup> layoutsList, int index) {
        // Looks the pager up by id on the Activity instead of going through currentPager().
        FlexibleViewPager vPager = context.findViewById(R.id.promosExxonCardsVPager);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with the pager as parent so the layout params resolve, but not attached; the
        // next line adds it to the pager.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.layout_item_promotionv2, vPager,
                false);

        vPager.addView(layout);

        TextView headingTV = layout.findViewById(R.id.text_heading_promotionv2);
        TextView messageTV = layout.findViewById(R.id.text_message_promotionv2);
        ImageView image = layout.findViewById(R.id.image_promotionv2);

        // A null or empty heading hides the heading view instead of showing blank text.
        if (heading != null && !heading.isEmpty())
            headingTV.setText(heading);
        else
            headingTV.setVisibility(View.GONE);

        messageTV.setText(messageSlide);

        headingTV.setTypeface(FontUtil.getTypeface(context, FontUtil.FontType.BOLD_FONT));
        messageTV.setTypeface(FontUtil.getTypeface(context, FontUtil.FontType.CONTENT_FONT));

        ExtensionsKt.loadSVG(image, icon, true);

        // The lambda captures the list position. handlePromoV2Navigation uses it to read the
        // promotion from TransactionSession again at click time.
        layout.setOnClickListener((v) -> handlePromoV2Navigation(index));

        // Keys take the form promotionV2 followed by the position, e.g. promotionV20 and
        // promotionV21, so each promotion gets its own slot.
        layoutsList.put("promotionV2" + index, layout);
    }

    /**
     * Builds the preference key userId_state_promoId. For example, 42, not-eligible-shown and P7
     * give 42_not-eligible-shown_P7.
     */
    private String makeKeyToSavePromoState(String userId, String state, String promoId) {
        return userId + "_" + state + "_" + promoId;
    }

    /**
     * Only ever removes the core tile. When a panel is present and promotions are enabled, the map
     * keeps whatever core entry it already had.
     */
    private void processPromotionsLayout(Map<String, ViewGroup> layoutsList, LoyaltyPanel metrixShopApi, boolean showPromotions) {
        if (metrixShopApi == null || !showPromotions) {
            layoutsList.remove("core");
            LogUtility.debug(tag() + "initExxonCardSlider PromotionStatus: " + (metrixShopApi == null) + " --> showPromotions: " + showPromotions);
        }
    }

    /**
     * Adds the wallet promotion tile when the session promotion exists and is active, and removes
     * its key otherwise. Any exception is logged, and the map keeps whatever state it had when the
     * error happened.
     */
    private void processGooglePayPromotion(Map<String, ViewGroup> layoutsList) {
        try {
            final GooglePayPromotion googlePayPromotion = TransactionSession.getGooglePayPromotion();
            if (googlePayPromotion != null && googlePayPromotion.getActive()) {
                LinearLayout googlePayPromotionLayout = context.findViewById(R.id.google_pay_promotion_layout);

                ImageView image = context.findViewById(R.id.google_pay_promotion_icon);
                image.setImageResource(R.drawable.icon_google_pay_promotion);

                TextView googlePayPromotionMessage = context.findViewById(R.id.google_pay_promotion_message);
                googlePayPromotionMessage.setTypeface(FontUtil.getTypeface(context, FontUtil.FontType.CONTENT_FONT));

                // Only the two known types set the message; any other type leaves the view's
                // earlier text. The add message uses the offer value and end date, and the use
                // message also adds the fuel threshold.
                if (googlePayPromotion.getPromotionType() == GooglePayPromotion.GooglePayPromotionType.AddGooglePay) {
                    googlePayPromotionMessage.setText(context.getResources().getString(R.string.google_pay_promotion_message_add,
                            googlePayPromotion.getOfferValue(), googlePayPromotion.getEndDate()));
                } else if (googlePayPromotion.getPromotionType() == GooglePayPromotion.GooglePayPromotionType.UseGooglePay) {
                    googlePayPromotionMessage.setText(context.getResources().getString(R.string.google_pay_promotion_message_use,
                            googlePayPromotion.getOfferValue(), googlePayPromotion.getEndDate(), googlePayPromotion.getFuelThresholdValue()));
                }
                googlePayPromotionLayout.setOnClickListener((v) -> {
                    Utilities.displayWebView(context, context.getResources().getString(R.string.google_pay_promotion_url));
                });
                // The put comes after all setup, so an exception above skips it.
                layoutsList.put("googlePayPromotion", googlePayPromotionLayout);
            } else {
                layoutsList.remove("googlePayPromotion");
            }
        } catch (Exception ex) {
            LogUtility.error("Fail to show google pay promotion", ex);
        }

    }

    /**
     * Adds the ready-set-save tile when that session promotion is active and removes its key
     * otherwise. Errors are logged, not rethrown.
     */
    private void processReadySetSavePromotion(Map<String, ViewGroup> layoutsList) {
        try {
            final ReadySetSavePromotion savePromotion = TransactionSession.getReadySetSavePromotion();
            if (savePromotion != null && savePromotion.getActive()) {
                LinearLayout readySetSavePromotionLayout = context.findViewById(R.id.readySetSaveLayout);

                TextView promotionText = context.findViewById(R.id.readySetSaveMessage);
                promotionText.setText(savePromotion.getPromoText());
                promotionText.setTypeface(FontUtil.getTypeface(context, FontUtil.FontType.CONTENT_FONT));

                ImageView iconImage = context.findViewById(R.id.readySetSaveIcon);
                // getType maps the raw message type to the enum. A null result would make the
                // switch throw, and the catch below would log it.
                ReadySetSavePromotion.Type messageType = ReadySetSavePromotion.Type.getType(savePromotion.getMessageType());
                // SAVE and READY share one drawable, the three combined stages share another, and
                // any other value shows a question-mark icon.
                switch (messageType) {
                    case SAVE:
                        iconImage.setImageResource(R.drawable.ic_pointasaurus);
                        break;
                    case READY:
                        iconImage.setImageResource(R.drawable.ic_pointasaurus);
                        break;
                    case READY_SET_SAVE:
                        iconImage.setImageResource(R.drawable.ic_save_star);
                        break;
                    case SET_SAVE:
                        iconImage.setImageResource(R.drawable.ic_save_star);
                        break;
                    case READY_SET:
                        iconImage.setImageResource(R.drawable.ic_save_star);
                        break;
                    default:
                        iconImage.setImageResource(R.drawable.icon_question_mark);
                        break;
                }

                // Opens the same page as the reward tile.
                readySetSavePromotionLayout.setOnClickListener((v) -> {
                    Utilities.displayWebView(context, context.getResources().getString(R.string.reward_promotion_url));
                });
                layoutsList.put("readySetSavePromotion", readySetSavePromotionLayout);
            } else {
                layoutsList.remove("readySetSavePromotion");
            }
        } catch (Exception ex) {
            LogUtility.error("Ready Set Save error on Home Tile", ex);
        }

    }

    /**
     * Adds the reward tile when the session promotion is active and removes its key otherwise.
     * Only the label's font is set here, not its text.
     */
    private void processRewardPromotion(Map<String, ViewGroup> layoutsList) {
        try {
            final RewardPromotion rewardPromotion = TransactionSession.getRewardPromotion();
            if (rewardPromotion != null && rewardPromotion.getActive()) {
                LinearLayout fifteenPointsOffer = context.findViewById(R.id.fifteenPointsOffer);

                // X pts
                TextView pointsOfferText = context.findViewById(R.id.fifteenPointsOfferMsgLbl);
                pointsOfferText.setTypeface(FontUtil.getTypeface(context, FontUtil.FontType.CONTENT_FONT));

                fifteenPointsOffer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utilities.displayWebView(context, context.getResources().getString(R.string.reward_promotion_url));
                    }
                });

                // Resizes the smart-card message view, not the reward label, based on that view's
                // current text length.
                adaptTextSizeToTextLength();
                layoutsList.put("rewardPromotion", fifteenPointsOffer);
            } else {
                layoutsList.remove("rewardPromotion");
            }
        } catch (Exception ex) {
            LogUtility.error("processNbaPromotion on Home Tile", ex);
        }
    }

    /**
     * Runs only on devices reported as compatible. getSamsungPayStatus() must be non-null in both
     * branches, since toString() on null throws and this method has no catch, which would stop
     * init.
     */
    private void processSPayDiscountLayout(Map<String, ViewGroup> layoutsList) {
        if (!SamsungPayImplementation.isDeviceCompatible()) {
            LogUtility.debug(tag() + " --> BAD SamsungPay Status: " + TransactionSession.getSamsungPayStatus().toString());
            return; // skip samsung pay tile in case of device not supporting samsung pay
        }

        LogUtility.debug(tag() + " --> SamsungPay Status: " + TransactionSession.getSamsungPayStatus().toString());

        final SamsungPayDiscount samsungPayDiscount = TransactionSession.getSamsungPayDiscount();

        // When the discount is active, the view is made visible and put under sPayDiscount. This
        // method has no branch that removes that key.
        if (samsungPayDiscount != null && samsungPayDiscount.getPromotionActive()) {
            int spayOfferValue = samsungPayDiscount.getOfferValue();

            TextView spayOfferTV = context.findViewById(R.id.sPayDiscountMessageLbl);
            // The offer value fills the placeholder of the home_spay_discount string; an offer of
            // 10 appears as 10 in the message.
            String msg = String.format(context.getString(R.string.home_spay_discount), spayOfferValue);
            spayOfferTV.setText(msg);

            final LinearLayout sPayDiscountLayout = context.findViewById(R.id.layoutSPayDiscount);
            sPayDiscountLayout.setVisibility(View.VISIBLE);
            layoutsList.put("sPayDiscount", sPayDiscountLayout);

            sPayDiscountLayout.setOnClickListener((v) -> {
                // Checked on the captured discount at click time: unlimited discounts open a web
                // page, limited ones open the details activity.
                if (samsungPayDiscount.isUnlimitedDiscount()) {
                    Utilities.displayWebView(context, context.getResources().getString(R.string.samsung_pay_promotion_url));
                } else {
                    Intent intent = new Intent(context, SamsungPromotionDetailActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Process the Amazon Audible promotion view and add it to or remove it from the slider.
     */
    private void processAudiblePromotion(Map<String, ViewGroup> layoutsList) {
        // Adds the audio-book promotion tile when it is active; its label and icon come from fixed
        // resources. Clicks are tracked before the web page opens.
        try {
            AudiblePromotion amazonPromotion = TransactionSession.getAudiblePromotion();
            if (amazonPromotion != null && amazonPromotion.getActive()) {
                final LinearLayout layoutAudiblePromo = context.findViewById(R.id.layoutAudiblePromo);
                layoutsList.put("audiblePromotion", layoutAudiblePromo);

                ImageView iconAudiblePromo = context.findViewById(R.id.audiblePromoIcon);
                TextView labelAudiblePromo = context.findViewById(R.id.audiblePromoLabel);
                labelAudiblePromo.setTypeface(FontUtil.getTypeface(context, FontUtil.FontType.CONTENT_FONT));

                iconAudiblePromo.setImageResource(R.drawable.icon_amazon_audible);
                layoutAudiblePromo.setOnClickListener((v) -> {
                    MixPanelAnalytics.trackPromotionTileClicked(context, "Audible", "Homescreen");
                    Utilities.displayWebView(context, context.getResources().getString(R.string.amazon_audible_url));
                });
                labelAudiblePromo.setText(context.getResources().getString(R.string.amazon_audible));
            } else {
                // When the promotion is inactive, the pager moves to the first page before the key
                // is dropped. With a null or empty map nothing is done.
                if (layoutsList != null && layoutsList.size() > 0) {
                    currentPager().setCurrentItem(0);
                    layoutsList.remove("audiblePromotion");
                }
            }
        } catch (Exception ex) {
            LogUtility.error("process Audible on Home Tile", ex);
        }
    }

    private void processNBAPromotion(Map<String, ViewGroup> layoutsList) {
        try {
            final NBAPromotion nbaPromo = TransactionSession.getNbaPromo();
            // Whether the tile shows is decided by the model's shouldDisplayPromo().
            if (nbaPromo != null && nbaPromo.shouldDisplayPromo()) {
                final LinearLayout layoutNbaPromo = context.findViewById(R.id.layoutNbaPromo);
                layoutsList.put("nbaPromo", layoutNbaPromo);

                ImageView iconNbaPromo = context.findViewById(R.id.nbaPromoIcon);
                TextView labelNbaPromo = context.findViewById(R.id.nbaPromoLabel);
                labelNbaPromo.setTypeface(FontUtil.getTypeface(context, FontUtil.FontType.CONTENT_FONT));

                iconNbaPromo.setImageResource(R.drawable.icon_nba);
                layoutNbaPromo.setOnClickListener((v) -> {
                    MixPanelAnalytics.trackPromotionTileClicked(context, "NBA Promotion", "Homescreen");
                    Utilities.displayWebView(context, context.getResources().getString(R.string.nba_promotion_terms_conditions_url));
                });

                // Both checks can pass; the earned message is set second and replaces the
                // available-entry one. If neither passes, the label keeps its earlier text.
                if (nbaPromo.shouldDisplayEntryAvailable()) {
                    labelNbaPromo.setText(NBAPromotionDisplayRules.getEntryAvailableMessage(nbaPromo, context));
                }

                if (nbaPromo.shouldDisplayEntryEarned()) {
                    labelNbaPromo.setText(NBAPromotionDisplayRules.getEntryEarnedMessage(context));
                }
            } else {
                if (layoutsList != null && layoutsList.size() > 0) {
                    currentPager().setCurrentItem(0);
                    layoutsList.remove("nbaPromo");
                }
            }
        } catch (Exception ex) {
            LogUtility.error("processNbaPromotion on Home Tile", ex);
        }
    }

    private void processCPGPromotion(Map<String, ViewGroup> layoutsList) {
        try {
            final CPGDiscount cpgDiscount = TransactionSession.getCPGDiscount();
            // The active and show-on-home flags are nullable Booleans, so each is checked for null
            // before unboxing; a null counts as off.
            if (cpgDiscount != null
                    && cpgDiscount.getPromotionActive() != null
                    && cpgDiscount.getPromotionActive()
                    && cpgDiscount.getShowPromoAtHomeScreen() != null
                    && cpgDiscount.getShowPromoAtHomeScreen()) {
                LogUtility.debug(tag() + "initExxonCardSlider CPGDiscount : " + cpgDiscount);
                final LinearLayout layoutCPGDiscount = context.findViewById(R.id.layoutCPGDiscount);
                layoutsList.put("cpgDiscount", layoutCPGDiscount);

                // Unlimited offers show one fixed message and open the program's web page. The
                // limited branch below counts redemptions and opens the details activity.
                if (cpgDiscount.getUnlimitedDiscount() != null && cpgDiscount.getUnlimitedDiscount()) {
                    //set unlimited promotion text here
                    cpgMessageTV(false).setText(context.getResources().getString(R.string.cpg_promotion_unlimited, cpgDiscount.getOfferValue()));
                    ImageView iconCPGPromo = context.findViewById(R.id.sCPGIcon);
                    iconCPGPromo.setImageResource(R.drawable.icon_star_save);

                    layoutCPGDiscount.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            MixPanelAnalytics.trackPromotionTileClicked(context, "CPG Unlimited", "Homescreen");
                            Utilities.displayWebView(context, context.getResources().getString(R.string.CPGProgURL));
                        }
                    });
                } else {
                    // Message and icon are set only when the offer value and both counts are
                    // present; the click handler is set either way.
                    if (cpgDiscount.getOfferValue() != null && cpgDiscount.getRedemptionCount() != null && cpgDiscount.getMaxRedemptionCount() != null) {
                        // Example with a maximum of 5: a count of 5 or more shows the ended text
                        // and 0 shows the start text. A count of 4 leaves 1 and shows the last-use
                        // text, and 2 leaves 3 and shows the progress text with 3.
                        if (cpgDiscount.getRedemptionCount() >= cpgDiscount.getMaxRedemptionCount()) {
                            cpgMessageTV(false).setText(context.getResources().getString(R.string.cpg_promotion_home_ended_message, cpgDiscount.getOfferValue(), cpgDiscount.getMaxRedemptionCount()));
                        } else {
                            Integer remaining = cpgDiscount.getMaxRedemptionCount() - cpgDiscount.getRedemptionCount();
                            if (cpgDiscount.getRedemptionCount().equals(0)) {
                                cpgMessageTV(false).setText(context.getResources().getString(R.string.cpg_promotion_home_start_message, cpgDiscount.getOfferValue(), cpgDiscount.getMaxRedemptionCount()));
                            } else {
                                if (remaining.equals(1)) {
                                    cpgMessageTV(false).setText(context.getResources().getString(R.string.cpg_promotion_home_last_message, cpgDiscount.getOfferValue()));
                                } else {
                                    cpgMessageTV(false).setText(context.getResources().getString(R.string.cpg_promotion_home_progress_message, cpgDiscount.getOfferValue(), remaining));
                                }
                            }
                        }
                        ImageView iconCPGPromo = context.findViewById(R.id.sCPGIcon);
                        iconCPGPromo.setImageResource(R.drawable.icon_star_save);
                    }
                    layoutCPGDiscount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, CPGPromotionDetailsActivity.class);
                            context.startActivity(intent);
                        }
                    });
                }

                adaptTextSizeToTextLength();
            } else {
                if (layoutsList != null && layoutsList.size() > 0) {
                    currentPager().setCurrentItem(0);
                    layoutsList.remove("cpgDiscount");
                }
            }
        } catch (Exception ex) {
            LogUtility.error("processCPGPromotion on Home Tile", ex);
        }

    }

    /**
     * Shows the card application tile based on the converted card status: 0 removes it, 1 is the
     * apply case and any other value is the take-action case.
     */
    private void processSmartCardLayout(Map<String, ViewGroup> layoutsList) {

        // Returning here leaves the map untouched, so this method does not remove a smartCard
        // entry in this case.
        if (!TransactionSession.showPromoRowAtHomeScreen)
            return; //Don't show SMART CARD PROMO at HOMESCREEN

        // Smart Card Promo Tile
        LogUtility.debug(tag() + "initExxonCardSlider smartCardStatus : " + ((TransactionSession.smartCardStatus == null) ? "NULL" : TransactionSession.smartCardStatus.name()));

        int applyBuyStatus = com.pelsania.speedpassplus.lib.utilities.Utilities.getConvertedSmartCardStatus(TransactionSession.smartCardStatus);
        LogUtility.debug(tag() + "ApplyBuyStatus : " + applyBuyStatus);

        if (applyBuyStatus != 0) {
            final LinearLayout layoutSmartCard = context.findViewById(R.id.layoutSmartCard);
            layoutsList.put("smartCard", layoutSmartCard);

            // Any non-zero status other than 1 counts as take-action; for example, 2 shows the
            // take-action text and icon.
            boolean apply = applyBuyStatus == 1;

            // In both cases, non-empty text from the session replaces the default string resource.
            if (!apply) {
                // Take action case
                if (TransactionSession.getTakeActionText() != null && !TransactionSession.getTakeActionText().isEmpty()) {
                    smartCardMessageTV(false).setText(TransactionSession.getTakeActionText());
                } else {
                    smartCardMessageTV(false).setText(context.getResources().getString(R.string.home_smart_card_take_action));
                }

                // Only the take-action case changes the icon; the apply case keeps the layout's
                // current icon.
                ImageView applyTakeIcon = context.findViewById(R.id.applyTakeIcon);
                applyTakeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.takeactionicon));
            } else {
                if (!Lang.isNullOrEmpty(TransactionSession.getApplyAndBuyText()))
                    smartCardMessageTV(false).setText(TransactionSession.getApplyAndBuyText());
                else
                    smartCardMessageTV(false).setText(context.getResources().getString(R.string.home_smart_card_apply));
            }

            // Runs after the text is set, because the chosen size depends on its length.
            adaptTextSizeToTextLength();

            layoutSmartCard.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       MixPanelAnalytics.trackPromotionTileClicked(context, "Citi Apply and Buy", "Homescreen");
                                                       // apply is captured when the listener is built, so
                                                       // the click follows the status from this run. Both
                                                       // destinations are started for a result with request
                                                       // code 11, which the Activity's result handling
                                                       // receives.
                                                       if (!apply) {

                                                           Intent intent = new Intent(context, CompleteSmartCardAppActivity.class);
                                                           context.startActivityForResult(intent, 11);
                                                       } else {
                                                           // If the User doesn't have Internet when pressing the Smart Card Tile, display message
                                                           if (NetworkUtility.isOnline(context, true)) {
                                                               // Opening the external application page needs
                                                               // confirmation, and only the positive button starts
                                                               // it.
                                                               DialogUtility.createConfirmationDialog(context, context.getString(R.string.home_smart_card_leave_popup_yes),
                                                                       new DialogInterface.OnClickListener() {
                                                                           @Override
                                                                           public void onClick(DialogInterface dialog, int which) {
                                                                               Intent intent = new Intent(context, CitiWebView.class);
                                                                               context.startActivityForResult(intent, 11);
                                                                           }
                                                                       },
                                                                       context.getString(R.string.home_smart_card_leave_popup_no),
                                                                       new DialogInterface.OnClickListener() {
                                                                           @Override
                                                                           public void onClick(DialogInterface dialog, int which) {
                                                                               dialog.dismiss();
                                                                           }
                                                                       },
                                                                       context.getString(R.string.home_smart_card_leave_popup));
                                                           }
                                                       }
                                                   }
                                               }
            );
        } else {
            // Status 0 resets the pager to the first page and then drops the tile.
            currentPager().setCurrentItem(0);
            layoutsList.remove("smartCard");
        }
    }


    /*
 Here the font size of the Smart Card button is adapted to the amount of chars and lines it will have.
 */
    private void adaptTextSizeToTextLength() {
        // Adapt Smart Card Text size to Text length
        if (smartCardMessageTV(false).getText() != null) {
            int textSize;
            int applyBuyTextLength = smartCardMessageTV(false).getText().length();

            // Lengths map to sizes in sp: up to 90 gives 15, 91 to 95 gives 16, 96 to 114 gives
            // 15, and 115 or more keeps 13. For example, 100 characters give 15 and 120 give 13.
            if (applyBuyTextLength > 90) {
                textSize = 13;
                if (applyBuyTextLength > 90 && applyBuyTextLength < 96) {
                    textSize = 16;
                } else if (applyBuyTextLength < 115) {
                    textSize = 15;
                }
            } else {
                textSize = 15;
            }
            // COMPLEX_UNIT_SP makes the size scale with the user's font-size setting.
            smartCardMessageTV(false).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    private void handlePromoV2Navigation(int index) {

        // Reads the promotion again from the current session list by position.
        PromotionV2 promotion = TransactionSession.getPromotionsList().get(index);
        // The completion test is the same one used when the tile was built: completed fill-ups
        // equal to the maximum.
        boolean isPromoCompleted = promotion.getPromotionInformation().getDetails().getMaxFillups() == promotion.getPromotionInformation().getUserProgress().getNumFillupsCompleted();
        boolean enrolled = promotion.getPromotionInformation().getUserProgress().getEnrolled();

        // Completed promotions have no navigation
        if (isPromoCompleted)
            return;

        // Completed promotions have already returned above. A user who is not enrolled goes to
        // HomeActivity's add_loyalty, but only when the context is a HomeActivity; otherwise the
        // click does nothing.
        if (!enrolled) {
            if (context instanceof HomeActivity)
                ((HomeActivity) context).add_loyalty(null);
        } else {
            Intent intent = new Intent(context, PromotionDetailsActivity.class);
            // The details activity receives the list position, not the promotion id.
            intent.putExtra("extra.promotion.index", index);
            context.startActivity(intent);
        }
    }

    // region Auto slider

    @Override
    protected int delay() {
        // Same value as period(): 3 until goToFirst has run and 10 afterwards.
        return period;
    }

    @Override
    protected int period() {
        return period;
    }

    /**
     * Restarts auto-sliding with the value 10: it stops the running slider, clears the
     * manual-slide flags so the new run is allowed, and then starts auto-sliding again.
     */
    @Override
    protected void goToFirst() {
        period = 10;
        killAutoSlider();

        addAutoScroll = true;
        hasSlidedManually = false;

        initAutoSlide(true);
    }

    // endregion

    // region User Interaction

    @Override
    protected FlexibleViewPager currentPager() {
        // Every pager access in this class goes through here, except in addPromoTileToHomeScreen.
        return getPromosExxonCardsVPager();
    }

    // endregion

    // region Specs specs

    private interface Specs {
        /**
         * These constants name the map keys used by the process methods; the PromotionV2 value is
         * the prefix to which the list position is appended.
         */
        String SmartCard = "smartCard";
        String NbaPromo = "nbaPromo";
        String AudiblePromotion = "audiblePromotion";
        String CPGDiscount = "cpgDiscount";
        String SPayDiscount = "sPayDiscount";
        String GooglePayPromotion = "googlePayPromotion";
        String ReadySetSavePromotion = "readySetSavePromotion";
        String RewardPromotion = "rewardPromotion";
        String PromotionV2 = "promotionV2";
    }
}
