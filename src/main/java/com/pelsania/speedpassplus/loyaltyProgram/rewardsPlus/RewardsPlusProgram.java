/*
 * Decides, for one loyalty program, what the home screen, the pump-authorization screen and the
 * account tabs show, based on the static shared state in TransactionSession. That state includes
 * the card list, the recent transaction, station statuses, promotion state and the selected redeem
 * value. The host Activity passed to the constructor supplies resources and starts the detail
 * screens. Some calls cast that Activity to a callback interface: initialiseLoyaltyOnAuthorizetion
 * needs it to implement IAuthorizeLoyalty, and setHomeRightPanel needs IHomeActivityRules.
 * Authorization text is built by one of two rule sets, chosen by the session's rewards-enabled
 * flag: processLoyaltyRules checks the Plenti station status, and processRewardRules checks the
 * EMR station status.
 */
package com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.text.Html;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.activities.AboutActivity;
import com.pelsania.speedpassplus.activities.AuthorizePumpActivity;
import com.pelsania.speedpassplus.activities.UsePlentiActivity;
import com.pelsania.speedpassplus.common.IAuthorizeLoyalty;
import com.pelsania.speedpassplus.common.IHomeActivityRules;
import com.pelsania.speedpassplus.common.ILoyaltyProgram;
import com.pelsania.speedpassplus.common.LoyaltyPanel;
import com.pelsania.speedpassplus.lib.common.LoyaltyCardStatus;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.StationEMRStatus;
import com.pelsania.speedpassplus.lib.common.StationPlentiStatus;
import com.pelsania.speedpassplus.lib.models.LoyaltyCard;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.Utilities;

import java.util.List;

public class RewardsPlusProgram implements ILoyaltyProgram {

    /**
     * Host screen used for string and dimension resources, for starting activities and as the
     * target of the interface casts; it is set once in the constructor.
     */
    private Activity mActivity;
    /**
     * Callback for the authorize screen. It is assigned only in initialiseLoyaltyOnAuthorizetion,
     * so it stays null until that method runs successfully.
     */
    private IAuthorizeLoyalty mAuthorizeLoyalty;

    public RewardsPlusProgram(Activity activity) {
        mActivity = activity;
    }

    /**
     * To check whether loyalty icon should be shown on home screen or not
     */
    @Override
    public boolean showLoyaltyIconOnHomeScreen() {
        // True only when at least one card is stored and the card from getEMRCardOrPlenti is not
        // REMOVED; a card whose status is still null counts as not removed, so the icon shows.
        return (TransactionSession.lstLoyaltyCards != null && TransactionSession.lstLoyaltyCards.size() > 0 && TransactionSession.getEMRCardOrPlenti().getLoyaltyCardStatus() != LoyaltyCardStatus.REMOVED) ? true : false;
    }

    @Override
    public boolean enableOrientation(Context context) {
        return false;
    }

    @Override
    public boolean showPromotions() {
        return true;
    }

    @Override
    public boolean showPlentiPointsHistory() {
        return true;
    }

    @Override
    public boolean checkLoyaltySupport() {
        return true;
    }

    @Override
    public boolean showLoyaltyTab() {
        // Defaults to showing the tab, so a missing card list or any non-ACTIVE status keeps the
        // tab visible.
        boolean checks = true;
        if (TransactionSession.lstLoyaltyCards != null && TransactionSession.lstLoyaltyCards.size() > 0 && TransactionSession.getEMRCardOrPlenti().getLoyaltyCardStatus() == LoyaltyCardStatus.ACTIVE) {
            // With an ACTIVE card, the tab hides unless the recent transaction has a points string
            // that is non-null, non-empty and not exactly "0". The check is on the string, so "00"
            // still counts as earned points.
            checks = TransactionSession.getRecentTransactionData() != null && TransactionSession.getRecentTransactionData().getPlentiPointsEarned() != null &&
                    !TransactionSession.getRecentTransactionData().getPlentiPointsEarned().isEmpty() &&
                    !TransactionSession.getRecentTransactionData().getPlentiPointsEarned().equals("0");
        }

        return checks;
    }

    @Override
    public void checkLoyaltyOnAuthorizePumpReturnCode() {

    }

    /**
     * To call the loyalty details screen of related program
     */
    @Override
    public void callLoyaltyFlow() {
        //Send loyalty payload token if it is not set yet.
        if (TransactionSession.lstLoyaltyCards == null || TransactionSession.lstLoyaltyCards.size() == 0) {
            // When no cards are loaded yet, a payload token is generated before the details screen
            // opens, so that screen can fetch card data.
            Utilities.generateInAuthPayloadToken(mActivity, false);
        }
        Intent intent = new Intent(mActivity, RewardsPlusLoyaltyDetails.class);
        mActivity.startActivity(intent);
    }

    /**
     * To call the loyalty details screen of related program with bundle values
     *
     * @param flowSource pass initial source of flow
     */
    @Override
    public void callLoyaltyFlow(String flowSource) {
        //Send loyalty payload token if it is not set yet.
        if (TransactionSession.lstLoyaltyCards == null || TransactionSession.lstLoyaltyCards.size() == 0) {
            // Same token step as the no-argument overload; the rest of this method also matches
            // it, opening the same details screen.
            Utilities.generateInAuthPayloadToken(mActivity, false);
        }
        Intent intent = new Intent(mActivity, RewardsPlusLoyaltyDetails.class);
        mActivity.startActivity(intent);
    }

    @Override
    public void addLoyaltyCards(ViewGroup container, List<LoyaltyCard> lstLoyaltyCards) {

    }

    @Override
    public void addLoyaltyCard() {
        // The try only guards the status lookup; callLoyaltyFlow below runs even if the lookup
        // throws.
        try {
            Button btnMessage = new Button(mActivity);
            LoyaltyCardStatus EMRType = LoyaltyCardStatus.NO_CARD;

            if ((TransactionSession.lstLoyaltyCards != null)
                    && (TransactionSession.lstLoyaltyCards.size() > 0)) {
                // A null status on the session card is replaced in place with NO_CARD, so later
                // reads and switches see a value instead of null.
                if (TransactionSession.getEMRCardOrPlenti().getLoyaltyCardStatus() == null) {
                    TransactionSession.getEMRCardOrPlenti().setLoyaltyCardStatus(LoyaltyCardStatus.NO_CARD);
                }
                EMRType = TransactionSession.getEMRCardOrPlenti().getLoyaltyCardStatus();
            }
        } catch (Exception ex) {
            LogUtility.error("Error", ex);
        }
        callLoyaltyFlow();

    }

    @Override
    public Activity getAddLoyaltyActivity() {
        // Returns a fresh AboutActivity instance that is not started; callers receive an object,
        // not a launched screen.
        return new AboutActivity();
    }

    /**
     * To display loyalty information in loyalty tab on home page
     *
     * @return LoyaltyPanel object that contains all fields required
     * for loyalty panel
     */
    @Override
    public LoyaltyPanel getLoyaltyPanelData() {
        // Starts as NO_CARD so an absent or empty card list falls into the NO_CARD case below.
        LoyaltyCardStatus EMRStatus = LoyaltyCardStatus.NO_CARD;
        if (TransactionSession.lstLoyaltyCards != null && TransactionSession.lstLoyaltyCards.size() > 0) {
            // Writes NO_CARD back to the session card when its status is null; without this the
            // enum switch below would throw a NullPointerException on a null value.
            if (TransactionSession.getEMRCardOrPlenti().getLoyaltyCardStatus() == null) {
                TransactionSession.getEMRCardOrPlenti().setLoyaltyCardStatus(LoyaltyCardStatus.NO_CARD);
            }
            EMRStatus = TransactionSession.getEMRCardOrPlenti().getLoyaltyCardStatus();
        }

        LoyaltyPanel loyaltyPanel = new LoyaltyPanel();
        // Each case sets an icon and a description string and turns off the receipt link. Statuses
        // with no case here, such as ANONYMOUS, go to default and return a panel with none of
        // these fields set.
        switch (EMRStatus) {
            case NO_CARD:
                loyaltyPanel.setIcon(R.drawable.ic_card_add);
                loyaltyPanel.setDescription(mActivity.getResources().getString(R.string.home_rewards_no_card));
                loyaltyPanel.setGoToReceipt(false);
                break;
            case ACTIVE:
                loyaltyPanel.setIcon(R.drawable.ic_card_add);
                loyaltyPanel.setDescription(mActivity.getResources().getString(R.string.home_rewards_no_card));
                loyaltyPanel.setGoToReceipt(false);
                break;
            case IN_ACTIVE:
                loyaltyPanel.setIcon(R.drawable.ic_card_action);
                loyaltyPanel.setDescription(mActivity.getResources().getString(R.string.home_rewards_take_action));
                loyaltyPanel.setGoToReceipt(false);
                break;
            case PENDING:
                loyaltyPanel.setIcon(R.drawable.ic_card_signup);
                loyaltyPanel.setDescription(mActivity.getResources().getString(R.string.home_rewards_pending));
                loyaltyPanel.setGoToReceipt(false);
                break;
            case PARTIAL:
                loyaltyPanel.setIcon(R.drawable.ic_card_signup);
                loyaltyPanel.setDescription(mActivity.getResources().getString(R.string.home_rewards_partial));
                loyaltyPanel.setGoToReceipt(false);
                break;
            case CANCELED:
                loyaltyPanel.setIcon(R.drawable.ic_card_action);
                loyaltyPanel.setDescription(mActivity.getResources().getString(R.string.home_rewards_take_action));
                loyaltyPanel.setGoToReceipt(false);
                break;
            case UNKNWON:
                loyaltyPanel.setIcon(R.drawable.ic_card_action);
                loyaltyPanel.setDescription(mActivity.getResources().getString(R.string.home_rewards_take_action));
                loyaltyPanel.setGoToReceipt(false);
                break;
            case BLOCKED:
                loyaltyPanel.setIcon(R.drawable.ic_card_signup);
                loyaltyPanel.setDescription(mActivity.getResources().getString(R.string.home_rewards_blocked));
                loyaltyPanel.setGoToReceipt(false);
                break;
            case REMOVED:
                loyaltyPanel.setIcon(R.drawable.ic_card_add);
                loyaltyPanel.setDescription(mActivity.getResources().getString(R.string.home_rewards_no_card));
                loyaltyPanel.setGoToReceipt(false);
                break;
            default:
                break;
        }
        return loyaltyPanel;
    }

    /**
     * @return LoyaltyPanel object that contains all fields required
     * for loyalty panel
     */
    private LoyaltyPanel setValuesForEarnedPlenti() {
        // Needs a non-null recent transaction, since its formatted date becomes the panel's extra
        // text.
        LoyaltyPanel loyaltyPanel = new LoyaltyPanel();

        loyaltyPanel.setIcon(R.drawable.ic_card_earn_points);
        loyaltyPanel.setDescription(mActivity.getResources().getString(R.string.home_loyalty_points_earned));
        loyaltyPanel.setExtra(TransactionSession.getRecentTransactionData().getFormattedDate());

        return loyaltyPanel;

    }

    /**
     * checks whether user has earned Plenti points in last transaction or not
     */
    private boolean earnedPlentiPointsInLastTransaction() {
        try {
            // Returns true only when the recent transaction has a points string, its created date
            // passes checkTransactionTimeFrame with bounds 0 and 7, and the string parses to a
            // number above zero. For example "15" inside that window gives true and "0" gives
            // false.
            if (TransactionSession.getRecentTransactionData() != null &&
                    TransactionSession.getRecentTransactionData().getPlentiPointsEarned() != null &&
                    !TransactionSession.getRecentTransactionData().getPlentiPointsEarned().isEmpty()) {
                if (Utilities.checkTransactionTimeFrame(TransactionSession.getRecentTransactionData().getCreatedDate(), 0, 7)
                        && Integer.valueOf(TransactionSession.getRecentTransactionData().getPlentiPointsEarned()).compareTo(0) > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            LogUtility.error("Plenti Earned Points Error", e);
        }
        return false;
    }


    /**
     * @return LoyaltyPanel object that contains all fields required
     * for promotion related fields in a loyalty panel
     */
    @Override
    public LoyaltyPanel getPromotionStatus() {
        // Stays null unless every promotion precondition passes and the panel is not hidden; any
        // exception also leaves null.
        LoyaltyPanel returnPanel = null;
        try {
            // The promotion panel needs all of these: user settings exist, the user opted in to
            // promotions, the session promotion flag is non-null and true, and a promotion state
            // object exists.
            if (TransactionSession.getUserSettings() != null && TransactionSession.getUserSettings().getPromotion_Opt_In() && TransactionSession.getPromotionActive() != null && TransactionSession.getPromotionActive() && TransactionSession.getPromotionState() != null) {
                int promotionState = TransactionSession.getPromotionState().getPromotionState();
                // NO_CARD is the fallback when no cards are stored. A null status from a stored
                // card passes through unchanged and matches none of the case-3 branches.
                LoyaltyCardStatus cardStatus = LoyaltyCardStatus.NO_CARD;
                if (TransactionSession.lstLoyaltyCards != null && TransactionSession.lstLoyaltyCards.size() > 0) {
                    cardStatus = TransactionSession.getEMRCardOrPlenti().getLoyaltyCardStatus();
                }
                LoyaltyPanel loyaltyPanel = new LoyaltyPanel();
                boolean hidePromotion = false;
                // Promotion states 1 and 2 select the "two left" and "one left" texts, 3 means
                // complete, and every other value (including 0 or negatives) falls to default and
                // shows "three left".
                switch (promotionState) {
                    case 1:
                        loyaltyPanel.setDescription(Utilities.getStringResourceByName(mActivity, "home_promotion_two_left"));
                        break;
                    case 2:
                        loyaltyPanel.setDescription(Utilities.getStringResourceByName(mActivity, "home_promotion_one_left"));
                        break;
                    case 3:
                        if (cardStatus == LoyaltyCardStatus.ACTIVE) {
                            // Java binds && before ||, so this reads as (claim date present and
                            // inside the 0 to 504 window) or (claim date absent). An ACTIVE card
                            // with a claim date outside that window hides the panel.
                            if (TransactionSession.getPromotionState().getRewardClaimDate() != null && Utilities.checkTransactionTimeFrame(Utilities.convertStringToDateTime(TransactionSession.getPromotionState().getRewardClaimDate()), 0, 504) || TransactionSession.getPromotionState().getRewardClaimDate() == null) {
                                loyaltyPanel.setDescription(Utilities.getStringResourceByName(mActivity, "home_promotion_complete_active"));
                            } else {
                                hidePromotion = true;
                            }
                        } else if (cardStatus == LoyaltyCardStatus.ANONYMOUS) {
                            loyaltyPanel.setDescription(Utilities.getStringResourceByName(mActivity, "home_promotion_complete_anonymous"));
                        } else if (cardStatus == LoyaltyCardStatus.NO_CARD) {
                            loyaltyPanel.setDescription(Utilities.getStringResourceByName(mActivity, "home_promotion_complete_nocard"));
                        } else if (cardStatus == LoyaltyCardStatus.IN_ACTIVE) {
                            loyaltyPanel.setDescription(Utilities.getStringResourceByName(mActivity, "home_promotion_complete_inactive"));
                        } else if (cardStatus == LoyaltyCardStatus.BLOCKED || cardStatus == LoyaltyCardStatus.PARTIAL || cardStatus == LoyaltyCardStatus.PENDING) {
                            loyaltyPanel.setDescription(Utilities.getStringResourceByName(mActivity, "home_promotion_complete_multi"));
                        }
                        break;
                    default:
                        loyaltyPanel.setDescription(Utilities.getStringResourceByName(mActivity, "home_promotion_three_left"));
                        break;
                }

                loyaltyPanel.setClickable(true);
                loyaltyPanel.setFreeIconVisible(true);
                // hidePromotion is only set in the ACTIVE branch of state 3; every other path
                // returns the built panel.
                returnPanel = hidePromotion ? null : loyaltyPanel;
            }
        } catch (Exception e) {
            LogUtility.error("Promotion Status", e);
        }
        return returnPanel;
    }



    @Override
    public Class getActivityNextToCarwash() {
        // After the car-wash step, flow goes to the points-redemption screen when
        // showPlentiPointsScreen allows it, and straight to pump authorization otherwise.
        if(showPlentiPointsScreen()){
            return UsePlentiActivity.class;
        }
        else{
            return AuthorizePumpActivity.class;
        }
    }

    /**
     * Check whether to show plenti points screen or not on authorize pump screen
     *
     * @return true to show, false to hide
     */
    public Boolean showPlentiPointsScreen() {
        // Only the first card in the list is examined, because both branches return inside the
        // first loop pass. An EMR card uses the shared redirect rule, and any other type goes
        // through displayPlentiPointsForCard.
        if (TransactionSession.lstLoyaltyCards != null && TransactionSession.lstLoyaltyCards.size() > 0) {
            for (LoyaltyCard loyaltyCard : TransactionSession.lstLoyaltyCards) {
                if (loyaltyCard.getLoyaltyCardType().equals(LoyaltyCard.CardType.EMR)) {
                    return com.pelsania.speedpassplus.utilities.Utilities.shouldRedirectToRewardPlusRdemptionScreen(loyaltyCard);
                } else {
                    return displayPlentiPointsForCard(loyaltyCard);
                }
            }
        }
        return false;
    }

    /**
     * To check whether to display plenti screen at authorize pay station or not
     *
     * @return true to display
     */
    private boolean displayPlentiPointsForCard(LoyaltyCard loyaltyCard) {
        // balanceRules means an ACTIVE card holds at least the minimum balance. valuesRules means
        // the redeem settings are unusable, and when it is true the screen is blocked.
        boolean valuesRules = false;
        boolean balanceRules = false;
        boolean showPlentiPointsScreen = false;
        try {
            // getMinimumPlentiPoints is called before the null check on loyaltyCard. A null card
            // makes it throw inside its own try, which yields 200, so no exception reaches this
            // method.
            Integer minimumPlentiPoints = getMinimumPlentiPoints(loyaltyCard);
            if (loyaltyCard != null && loyaltyCard.getLoyaltyCardStatus() == LoyaltyCardStatus.ACTIVE) {
                if (loyaltyCard.getBalance() != null && loyaltyCard.getBalance() >= minimumPlentiPoints) {
                    balanceRules = true;
                    // Redeem settings are unusable when the max, min or ratio is null, when max is
                    // below min, or when max is 0. Example: balance 300, min 200, max 1000 with a
                    // ratio set gives balanceRules true and valuesRules false; with max 100
                    // instead, valuesRules becomes true and the screen is not shown.
                    if (loyaltyCard.getMaxRedeemUnits() == null || loyaltyCard.getMinRedeemUnits() == null || loyaltyCard.getConversionRatio() == null
                            || (loyaltyCard.getMaxRedeemUnits() != null && loyaltyCard.getMinRedeemUnits() != null && (loyaltyCard.getMaxRedeemUnits() < loyaltyCard.getMinRedeemUnits() || loyaltyCard.getMaxRedeemUnits() == 0))) {
                        valuesRules = true;
                    }
                }
            }
            // This reads getStationInfo before the null check on the next line. A null station
            // info throws here, the catch logs it, and the result stays false.
            boolean plentiRules = StationPlentiStatus.ENABLED == TransactionSession.getStationInfo().getPlentiStatus() ? true : false;
            if (TransactionSession.getStationInfo() != null && plentiRules && balanceRules && !valuesRules) {
                showPlentiPointsScreen = true;
            }
        } catch (Exception e) {
            LogUtility.debug("Error at showPlentiPointsScreen" + e.getMessage());
        }
        return showPlentiPointsScreen;
    }

    /**
     * To process rules for Plenti that will dictate what should be displayed when authorize screen is loaded
     */
    @Override
    public void initialiseLoyaltyOnAuthorizetion() {
        try {
            // The host Activity must implement IAuthorizeLoyalty. Otherwise the cast throws
            // ClassCastException, which is logged, and no loyalty text is set on the authorize
            // screen.
            mAuthorizeLoyalty = (IAuthorizeLoyalty) mActivity;
            processLoyaltyRules(mAuthorizeLoyalty);
        } catch (Exception ex) {
            LogUtility.error("On Initializating Authorization Loyalty", ex);

        }
    }


    /**
     * To apply selection rules for plenti
     */
    private void processLoyaltyRules(IAuthorizeLoyalty mAuthorizeLoyalty) {
        // A null selected value is set to 0 so the later > 0 and == 0 comparisons do not unbox
        // null.
        if (TransactionSession.selectedPlentiValue == null) {
            TransactionSession.selectedPlentiValue = 0;
        }
        // When the rewards-enabled flag is on, the EMR rule set in processRewardRules is used
        // instead of the Plenti status checks below.
        if (!TransactionSession.isExxonRewardsEnabled()) {
            // getStationInfo is used without a null check, so a missing station info throws;
            // initialiseLoyaltyOnAuthorizetion catches and logs it.
            Boolean isStationOffline = (TransactionSession.getStationInfo().getPlentiStatus() == StationPlentiStatus.NOT_AVAILABLE) ? true : false;
            Boolean isCorpEarningPoints = (TransactionSession.getStationInfo().getPlentiStatus() == StationPlentiStatus.CORPORATE_EARN) ? true : false;
            // Station unavailability is checked before any card state, so an offline station shows
            // the unavailable message even for an ACTIVE card.
            if (isStationOffline) {
                mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_plenti_unavailable), false, mActivity.getString(R.string.authorize_plenti_unavailable_popup));
            } else if (TransactionSession.lstLoyaltyCards != null && TransactionSession.lstLoyaltyCards.size() > 0) {
                LoyaltyCard loyaltyCard = TransactionSession.getEMRCardOrPlenti();
                if (loyaltyCard != null) {
                    // A null status would make this switch throw; statuses without a case, such as
                    // ANONYMOUS or REMOVED, set no text.
                    switch (loyaltyCard.getLoyaltyCardStatus()) {
                        case ACTIVE:
                            // Minimum redeemable balance, taken from the card's min redeem units,
                            // or 200 when they are null or 0.
                            Integer minimumPlentiPoints = getMinimumPlentiPoints(loyaltyCard);
                            //Checks for false redeem values
                            if (!TransactionSession.isRedeemValuesCorrect()) {
                                mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_loyalty_earn_points), false, mActivity.getString(R.string.authorize_loyalty_earn_points_popup_corporate_earn, minimumPlentiPoints));
                            } else if ((loyaltyCard.getBalance() != null && Integer.valueOf(loyaltyCard.getBalance()) < minimumPlentiPoints)
                                    || (loyaltyCard.getBalance() == null)) {
                                mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_plenti_earn_points), false, mActivity.getString(R.string.authorize_plenti_earn_points_popup_corporate_earn, minimumPlentiPoints));
                            } else if ((isCorpEarningPoints) && loyaltyCard.getBalance() != null && Integer.valueOf(loyaltyCard.getBalance()) >= minimumPlentiPoints) {
                                mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_plenti_earn_points), false, mActivity.getString(R.string.authorize_plenti_earn_points_popup_corporate_earn_larger_than_200));
                            } else if (TransactionSession.selectedPlentiValue > 0) {
                                mAuthorizeLoyalty.setLoyaltyText(Html.fromHtml(mActivity.getResources().getString(R.string.authorize_plenti_points, TransactionSession.selectedPlentiValue * loyaltyCard.getConversionRatio(), TransactionSession.selectedPlentiValue)).toString(), true);
                            } else if (TransactionSession.selectedPlentiValue == 0 && loyaltyCard.getConversionRatio() != null && loyaltyCard.getMaxRedeemUnits() != null && loyaltyCard.getMinRedeemUnits() != null) {
                                mAuthorizeLoyalty.setLoyaltyText(mActivity.getString(R.string.authorize_plenti_earn_points), true);
                            } else {
                                mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_plenti_earn_points), false, mActivity.getString(R.string.authorize_plenti_earn_points_popup));
                            }
                            break;
                        case CANCELED:
                            mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_plenti_cancelled_card), false, mActivity.getString(R.string.authorize_plenti_cancelled_card_popup));
                            break;
                        case IN_ACTIVE:
                            mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_plenti_earn_points), false, mActivity.getString(R.string.authorize_plenti_earn_points_popup));
                            break;
                        case PARTIAL:
                            mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_plenti_earn_points), false, mActivity.getString(R.string.authorize_plenti_earn_points_popup));
                            break;
                        case PENDING:
                            mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_plenti_earn_points), false, mActivity.getString(R.string.authorize_plenti_earn_points_popup));
                            break;
                        case BLOCKED:
                            mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_plenti_earn_points), false, mActivity.getString(R.string.authorize_plenti_blocked_card_popup));
                            break;
                        default:
                            break;
                    }
                } else {
                    // A non-empty list whose getEMRCardOrPlenti result is null is shown the same
                    // no-card message as an empty list.
                    mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_plenti_no_card), false, mActivity.getString(R.string.authorize_plenti_no_card_popup));
                }
            } else {
                mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_plenti_no_card), false, mActivity.getString(R.string.authorize_plenti_no_card_popup));
            }
        } else {
            processRewardRules(mAuthorizeLoyalty);
        }
    }

    /**
     * To apply selection rules for rewards
     */
    private void processRewardRules(IAuthorizeLoyalty mAuthorizeLoyalty) {
        // Same structure as processLoyaltyRules but driven by the station's EMR status and the
        // authorize_loyalty strings. It also dereferences getStationInfo without a null check.
        Boolean isStationOffline = (TransactionSession.getStationInfo().getEMRStatus() == StationEMRStatus.NOT_AVAILABLE) ? true : false;
        Boolean isCorpEarningPoints = (TransactionSession.getStationInfo().getEMRStatus() == StationEMRStatus.CORPORATE_EARN) ? true : false;
        if (isStationOffline) {
            mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_loyalty_unavailable), false, mActivity.getString(R.string.authorize_loyalty_unavailable_popup));
        } else if (TransactionSession.lstLoyaltyCards != null && TransactionSession.lstLoyaltyCards.size() > 0) {
            LoyaltyCard loyaltyCard = TransactionSession.getEMRCardOrPlenti();
            if (loyaltyCard != null) {
                switch (loyaltyCard.getLoyaltyCardStatus()) {
                    case ACTIVE:
                        Integer minimumPlentiPoints = getMinimumPlentiPoints(loyaltyCard);
                        //Checks for false redeem values
                        if (!TransactionSession.isRedeemValuesCorrect()) {
                            mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_loyalty_earn_points), false, mActivity.getString(R.string.authorize_loyalty_earn_points_popup_corporate_earn, minimumPlentiPoints));
                        } else if ((loyaltyCard.getBalance() != null && Integer.valueOf(loyaltyCard.getBalance()) < minimumPlentiPoints)
                                || (loyaltyCard.getBalance() == null)) {
                            mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_loyalty_earn_points), false, mActivity.getString(R.string.authorize_loyalty_earn_points_popup_corporate_earn, minimumPlentiPoints));
                        } else if ((isCorpEarningPoints) && loyaltyCard.getBalance() != null && Integer.valueOf(loyaltyCard.getBalance()) >= minimumPlentiPoints) {
                            mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_loyalty_earn_points), false, mActivity.getString(R.string.authorize_loyalty_earn_points_popup_corporate_earn_larger_than_200));
                        } else if (TransactionSession.selectedPlentiValue > 0) {
                            mAuthorizeLoyalty.setLoyaltyText(Html.fromHtml(mActivity.getResources().getString(R.string.authorize_loyalty_points, TransactionSession.selectedPlentiValue * loyaltyCard.getConversionRatio(), TransactionSession.selectedPlentiValue)).toString(), true);
                        } else if (TransactionSession.selectedPlentiValue == 0 && loyaltyCard.getConversionRatio() != null && loyaltyCard.getMaxRedeemUnits() != null && loyaltyCard.getMinRedeemUnits() != null) {
                            mAuthorizeLoyalty.setLoyaltyText(mActivity.getString(R.string.authorize_loyalty_earn_points), true);
                        } else {
                            mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_loyalty_earn_points), false, mActivity.getString(R.string.authorize_loyalty_earn_points_popup));
                        }
                        break;
                    case CANCELED:
                        mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_loyalty_cancelled_card), false, mActivity.getString(R.string.authorize_loyalty_cancelled_card_popup));
                        break;
                    case IN_ACTIVE:
                        mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_loyalty_earn_points), false, mActivity.getString(R.string.authorize_loyalty_earn_points_popup));
                        break;
                    case PARTIAL:
                        mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_loyalty_earn_points), false, mActivity.getString(R.string.authorize_loyalty_earn_points_popup));
                        break;
                    case PENDING:
                        mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_loyalty_earn_points), false, mActivity.getString(R.string.authorize_loyalty_earn_points_popup));
                        break;
                    // Unlike the Plenti rules, an ANONYMOUS card is handled here and receives the
                    // cancelled-card messages.
                    case ANONYMOUS:
                        mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_loyalty_cancelled_card), false, mActivity.getString(R.string.authorize_loyalty_cancelled_card_popup));
                        break;
                    case BLOCKED:
                        mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_loyalty_blocked), false, mActivity.getString(R.string.authorize_loyalty_blocked_card_popup));
                        break;
                    default:
                        break;
                }
            } else {
                mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_loyalty_no_card), false, mActivity.getString(R.string.authorize_loyalty_no_card_popup));
            }
        } else {
            mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_loyalty_no_card), false, mActivity.getString(R.string.authorize_loyalty_no_card_popup));
        }
    }

    /**
     * To get minimum plenti points from loyalty program
     */
    private Integer getMinimumPlentiPoints(LoyaltyCard loyaltyCard) {
        // The two assignments are both overwritten in the try, so the result is decided only by
        // the branches below.
        Integer minPointsAllowed = 200;
        minPointsAllowed = 0;
        try {
            // Example: min redeem units 500 returns 500, while null or 0 returns 200. A null card
            // throws inside the try, and the catch also returns 200.
            if (loyaltyCard.getMinRedeemUnits() != null &&  loyaltyCard.getMinRedeemUnits() != 0) {
                minPointsAllowed = loyaltyCard.getMinRedeemUnits();
            } else {
                minPointsAllowed = 200;
            }
        } catch (Exception ex) {
            //Catch empty values
            minPointsAllowed = 200;
        }
        return minPointsAllowed;
    }

    /**
     * To launch use plenti points screen
     */
    @Override
    public void onLoyaltySelection() {
        Intent intentUsePlentiPoints = new Intent(mActivity, UsePlentiActivity.class);
        // The "back" extra set to true is read by UsePlentiActivity, which is launched from the
        // authorize flow here.
        intentUsePlentiPoints.putExtra("back", true);
        mActivity.startActivity(intentUsePlentiPoints);
    }

    @Override
    public void setMyAccountSettingTabs(TabHost mHost) {
        // Tabs 0 to 2 must already exist in the TabWidget; getChildTabViewAt with a missing index
        // returns null and the setPadding call would throw.
        mHost.setPadding(0, 0, 0, 0);
        final int height = (int) mActivity.getResources().getDimension(R.dimen.account_tab_height);
        mHost.getTabWidget().getChildTabViewAt(0).setPadding(10, 0, 10, 0);
        // The side tabs each take a third of the width minus 80 px and the middle tab a third plus
        // 160 px, so the three widths add up to the full width. Example: 1080 px gives 280, 520
        // and 280.
        mHost.getTabWidget().getChildTabViewAt(0).setLayoutParams(new LinearLayout.LayoutParams(getScreenWidth(mActivity) / 3 - 80, height));
        mHost.getTabWidget().getChildTabViewAt(1).setLayoutParams(new LinearLayout.LayoutParams(getScreenWidth(mActivity) / 3 + 160, height));
        mHost.getTabWidget().getChildTabViewAt(1).setPadding(10, 0, 10, 0);
        mHost.getTabWidget().getChildTabViewAt(2).setLayoutParams(new LinearLayout.LayoutParams(getScreenWidth(mActivity) / 3 - 80, height));
        mHost.getTabWidget().getChildTabViewAt(2).setPadding(10, 0, 10, 0);
    }

    public int getScreenWidth(Activity activity) {
        // Returns the width in pixels of the default display, read through Display.getSize into a
        // Point.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    @Override
    public RequestType getPromotionStateRequestType() {
        return RequestType.GET_PROMOTION_STATE_US;
    }

    @Override
    public RequestType getPromotionsRequestType() {
        return RequestType.GET_PROMOTIONS;
    }

    @Override
    public Boolean checkPromotions() {
        return true;
    }

    @Override
    public void setHomeRightPanel() {
        // The host Activity must implement IHomeActivityRules or this cast throws; nothing in this
        // method catches that.
        IHomeActivityRules mActivity1 = (IHomeActivityRules) mActivity;
        // Exactly one right-hand panel is chosen per call. The car-wash and survey checks only
        // apply when transaction data exists with a recent entry; otherwise only the card state
        // decides between LearnEsso and LoyaltyCard.
        if (TransactionSession.getTransactionData() != null && TransactionSession.getTransactionData().size() > 0 && TransactionSession.getRecentTransactionData() != null) {
            if (com.pelsania.speedpassplus.utilities.Utilities.getCarWashDetails()) {
                // Checked in order: inside the 0 to 3 window gives CarWash, inside 3 to 24 gives
                // Survey, a car wash expiring with 7 or less left gives CarWashExpiringSoon, then
                // an ACTIVE card gives LearnEsso, else LoyaltyCard.
                if (Utilities.checkTransactionTimeFrame(TransactionSession.getRecentTransactionData().getCreatedDate(), 0, 3)) {
                    mActivity1.showHideRightLayout(IHomeActivityRules.RightPanel.CarWash);
                } else if (Utilities.checkTransactionTimeFrame(TransactionSession.getRecentTransactionData().getCreatedDate(), 3, 24)) {
                    mActivity1.showHideRightLayout(IHomeActivityRules.RightPanel.Survey);
                } else if (TransactionSession.getExpiringCarWashData() != null && TransactionSession.getExpiringCarWashData().getTimeLeftInExpiry() <= 7) {
                    mActivity1.showHideRightLayout(IHomeActivityRules.RightPanel.CarWashExpiringSoon);
                } else if (TransactionSession.lstLoyaltyCards != null && TransactionSession.getEMRCardOrPlenti() != null && TransactionSession.getEMRCardOrPlenti().getLoyaltyCardStatus() == LoyaltyCardStatus.ACTIVE) {
                    mActivity1.showHideRightLayout(IHomeActivityRules.RightPanel.LearnEsso);
                } else {
                    mActivity1.showHideRightLayout(IHomeActivityRules.RightPanel.LoyaltyCard);
                }
            } else {
                // Without car-wash details the survey window is 0 to 24, and the CarWash panel is
                // never chosen.
                if (TransactionSession.getRecentTransactionData() != null && Utilities.checkTransactionTimeFrame(TransactionSession.getRecentTransactionData().getCreatedDate(), 0, 24)) {
                    mActivity1.showHideRightLayout(IHomeActivityRules.RightPanel.Survey);
                } else if (TransactionSession.getExpiringCarWashData() != null && TransactionSession.getExpiringCarWashData().getTimeLeftInExpiry() <= 7) {
                    mActivity1.showHideRightLayout(IHomeActivityRules.RightPanel.CarWashExpiringSoon);
                } else if (TransactionSession.lstLoyaltyCards != null && TransactionSession.getEMRCardOrPlenti() != null && TransactionSession.getEMRCardOrPlenti().getLoyaltyCardStatus() == LoyaltyCardStatus.ACTIVE) {
                    mActivity1.showHideRightLayout(IHomeActivityRules.RightPanel.LearnEsso);
                } else {
                    mActivity1.showHideRightLayout(IHomeActivityRules.RightPanel.LoyaltyCard);
                }
            }
        } else {
            if (TransactionSession.lstLoyaltyCards != null && TransactionSession.getEMRCardOrPlenti() != null && TransactionSession.getEMRCardOrPlenti().getLoyaltyCardStatus() == LoyaltyCardStatus.ACTIVE) {
                mActivity1.showHideRightLayout(IHomeActivityRules.RightPanel.LearnEsso);
            } else {
                mActivity1.showHideRightLayout(IHomeActivityRules.RightPanel.LoyaltyCard);
            }
        }
    }

    @Override
    public boolean loyaltyUnAvailable() {

        // Defaults to unavailable, so a missing station info, a null status or any exception
        // reports loyalty as unavailable.
        Boolean Unavailable = true;
        try {
            if(TransactionSession.isExxonRewardsEnabled()){
                // With rewards enabled, a selected EMR card is judged by the station's EMR status.
                // Any other selection, or none at all, is judged by the Plenti status, which is
                // also what the rewards-disabled branch uses.
                if(TransactionSession.selectedLoyaltyCard!=null && TransactionSession.selectedLoyaltyCard.getLoyaltyCardType()==LoyaltyCard.CardType.EMR){
                    if (TransactionSession.getStationInfo() != null && TransactionSession.getStationInfo().getEMRStatus() != null) {
                        Unavailable = StationEMRStatus.NOT_AVAILABLE.equals(TransactionSession.getStationInfo().getEMRStatus());
                    }
                }else{
                    if (TransactionSession.getStationInfo() != null && TransactionSession.getStationInfo().getPlentiStatus() != null) {
                        Unavailable = StationPlentiStatus.NOT_AVAILABLE.equals(TransactionSession.getStationInfo().getPlentiStatus());
                    }
                }
            }else{
                if (TransactionSession.getStationInfo() != null && TransactionSession.getStationInfo().getPlentiStatus() != null) {
                    Unavailable = StationPlentiStatus.NOT_AVAILABLE.equals(TransactionSession.getStationInfo().getPlentiStatus());
                }
            }
        }catch (Exception ex) {
            LogUtility.error("Exception in checking loyalty", ex);
        }
        return Unavailable;
    }

}
