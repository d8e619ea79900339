/*
 * Drives the loyalty-card and promotion display for a host Activity, reading and sometimes writing
 * the static state held in TransactionSession. The home-screen methods pick icons, messages and
 * right-hand panels from the first card's status, the latest transaction's earned points and its
 * time windows. The authorization methods write status text back to the host through
 * IAuthorizeLoyalty, and switch to EMR rules when the session's rewards flag is set. The
 * navigation methods start the account, points-redemption or pump-authorization activities.
 * Several methods return null or a default when session data is missing, and several log and
 * swallow exceptions, so callers must handle null panels.
 */
package com.pelsania.speedpassplus.business;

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
import com.pelsania.speedpassplus.activities.MyPlentiActivity;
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
import com.pelsania.speedpassplus.utilities.DialogUtility;

import java.util.List;

public class LoyaltyProgram implements ILoyaltyProgram {

    public static final String CloseOnXClick = "closeOnXClick";

    /**
     * Host Activity given at construction. Every method uses it for resources and intents.
     * initialiseLoyaltyOnAuthorizetion casts it to IAuthorizeLoyalty and setHomeRightPanel casts
     * it to IHomeActivityRules, so the host must implement whichever interface its callers use.
     */
    private Activity mActivity;

    public LoyaltyProgram(Activity activity){
        mActivity = activity;
    }

    @Override
    public boolean showLoyaltyIconOnHomeScreen() {
        // True when the session holds at least one card, whatever that card's status. A null list
        // counts as empty.
        return (TransactionSession.lstLoyaltyCards != null && TransactionSession.lstLoyaltyCards.size() > 0);
    }

    @Override
    public boolean showLoyaltyTab() {

        // Only the first card in the session list decides this. With no card, or with a first card
        // that is not ACTIVE, the tab is always shown.
        if (TransactionSession.lstLoyaltyCards != null && TransactionSession.lstLoyaltyCards.size() > 0 && (TransactionSession.lstLoyaltyCards.get(0).getLoyaltyCardStatus() == LoyaltyCardStatus.ACTIVE))	{
            // For an ACTIVE card the tab shows only when the latest transaction has a non-empty
            // points string other than "0". This is a string test, not a numeric one: "5" shows
            // the tab, while "0" or a null recent transaction hides it.
            if((TransactionSession.getRecentTransactionData() != null) && (TransactionSession.getRecentTransactionData().getPlentiPointsEarned() != null) && !(TransactionSession.getRecentTransactionData().getPlentiPointsEarned().isEmpty()) && !(TransactionSession.getRecentTransactionData().getPlentiPointsEarned().equals("0")))
                return true;
            else
                return false;
        }
        else
            return true;
    }

    @Override
    public void callLoyaltyFlow(String name) {
        // A payload token is generated first only when the card list is null or empty.
        // MyPlentiActivity is started in either case.
        if (TransactionSession.lstLoyaltyCards == null || TransactionSession.lstLoyaltyCards.size() == 0)
            Utilities.generateInAuthPayloadToken(mActivity, false);
        Intent intent = new Intent(mActivity, MyPlentiActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public void callLoyaltyFlow() {
        // Same steps as the one-argument overload: token generation only for a null or empty card
        // list, then the activity start.
        if (TransactionSession.lstLoyaltyCards == null || TransactionSession.lstLoyaltyCards.size() == 0)
            Utilities.generateInAuthPayloadToken(mActivity, false);
        Intent intent = new Intent(mActivity, MyPlentiActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public void addLoyaltyCard() {

        try {
            Button btnLoyaltyCardIcon = new Button(mActivity);
            LoyaltyCardStatus cardStatus = LoyaltyCardStatus.NO_CARD;
            // The first card's null status is written back as NO_CARD on the shared session
            // object. Later readers such as getLoyaltyPanelData then see NO_CARD rather than null.
            if(TransactionSession.lstLoyaltyCards != null && TransactionSession.lstLoyaltyCards.size() > 0) {
                LoyaltyCard card = TransactionSession.lstLoyaltyCards.get(0);


                if (card.getLoyaltyCardStatus() == null) {
                    card.setLoyaltyCardStatus(LoyaltyCardStatus.NO_CARD);
                }
                cardStatus = card.getLoyaltyCardStatus();

            }


        } catch (Exception ex) {
            // Any exception during the card inspection is logged, and the flow still continues to
            // callLoyaltyFlow below.
            LogUtility.error("Tealeaf tag", ex);
        }

        // Runs whether or not the card inspection above succeeded.
        this.callLoyaltyFlow();
    }

    @Override
    public Activity getAddLoyaltyActivity() {
        // Returns a newly constructed AboutActivity object rather than starting one through an
        // Intent.
        return new AboutActivity();
    }

    @Override
    public com.pelsania.speedpassplus.common.LoyaltyPanel getLoyaltyPanelData() {

        // Defaults to NO_CARD for a null or empty list. A null status on the first card is also
        // written back as NO_CARD, so the switch below never receives null from this path.
        LoyaltyCardStatus cardStatus = LoyaltyCardStatus.NO_CARD;
        if (TransactionSession.lstLoyaltyCards != null && TransactionSession.lstLoyaltyCards.size() > 0) {
            if (TransactionSession.lstLoyaltyCards.get(0).getLoyaltyCardStatus() == null) {
                TransactionSession.lstLoyaltyCards.get(0).setLoyaltyCardStatus(LoyaltyCardStatus.NO_CARD);
            }

            cardStatus = TransactionSession.lstLoyaltyCards.get(0).getLoyaltyCardStatus();
        }



        LoyaltyPanel panel = new LoyaltyPanel();
        // Every status except NO_CARD and ACTIVE follows one pattern. When
        // earnedPlentiPointsInLastTransaction holds, the earned-points panel with receipt
        // navigation is used. Otherwise a status-specific icon and message are shown without
        // receipt navigation. IN_ACTIVE and CANCELED share the same icon and text.
        switch (cardStatus)	{
            // NO_CARD never checks earned points and always offers the add-card icon.
            case NO_CARD:

                panel.setIcon(R.drawable.ic_card_add);
                panel.setDescription(mActivity.getResources().getString(R.string.home_plenti_no_card));
                panel.setGoToReceipt(false);
                break;
            case BLOCKED:
                if (earnedPlentiPointsInLastTransaction()) {
                    panel = setValuesForEarnedPlenti();
                    panel.setGoToReceipt(true);
                } else {
                    panel.setIcon(R.drawable.ic_card_signup);
                    panel.setDescription(mActivity.getResources().getString(R.string.home_plenti_blocked));
                    panel.setGoToReceipt(false);
                }
                break;
            case ANONYMOUS:
                if (earnedPlentiPointsInLastTransaction()) {
                    panel = setValuesForEarnedPlenti();
                    panel.setGoToReceipt(true);
                } else {
                    panel.setIcon(R.drawable.ic_card_signup);
                    panel.setDescription(mActivity.getResources().getString(R.string.home_plenti_anonymous));
                    panel.setGoToReceipt(false);
                }
                break;
            case PARTIAL:
                if (earnedPlentiPointsInLastTransaction()) {
                    panel = setValuesForEarnedPlenti();
                    panel.setGoToReceipt(true);
                } else {
                    panel.setIcon(R.drawable.ic_card_signup);
                    panel.setDescription(mActivity.getResources().getString(R.string.home_plenti_partial));
                    panel.setGoToReceipt(false);
                }
                break;
            case PENDING:
                if (earnedPlentiPointsInLastTransaction()) {
                    panel = setValuesForEarnedPlenti();
                    panel.setGoToReceipt(true);
                } else {
                    panel.setIcon(R.drawable.ic_card_signup);
                    panel.setDescription(mActivity.getResources().getString(R.string.home_plenti_pending));
                    panel.setGoToReceipt(false);
                }
                break;
            case IN_ACTIVE:
                if (earnedPlentiPointsInLastTransaction()) {
                    panel = setValuesForEarnedPlenti();
                    panel.setGoToReceipt(true);
                } else {
                    panel.setIcon(R.drawable.ic_card_action);
                    panel.setDescription(mActivity.getResources().getString(R.string.home_plenti_cancelled));
                    panel.setGoToReceipt(false);
                }
                break;
            case CANCELED:
                if (earnedPlentiPointsInLastTransaction()) {
                    panel = setValuesForEarnedPlenti();
                    panel.setGoToReceipt(true);
                } else {
                    panel.setIcon(R.drawable.ic_card_action);
                    panel.setDescription(mActivity.getResources().getString(R.string.home_plenti_cancelled));
                    panel.setGoToReceipt(false);
                }
                break;
            // ACTIVE returns the earned-points panel only when the latest points string parses to
            // a positive integer. Unlike the other states, no time window applies here. Every
            // other outcome makes the method return null.
            case ACTIVE:
                panel.setGoToReceipt(false);
                try {
                    if((TransactionSession.getRecentTransactionData() != null) && (TransactionSession.getRecentTransactionData().getPlentiPointsEarned() != null)
                            && !(TransactionSession.getRecentTransactionData().getPlentiPointsEarned().isEmpty()) && (Integer.valueOf(TransactionSession.getRecentTransactionData().getPlentiPointsEarned()).compareTo(0) > 0)) {
                        panel = setValuesForEarnedPlenti();
                        panel.setGoToReceipt(true);
                    } else {
                        panel = null;
                    }
                } catch (NumberFormatException ex) {
                    // A non-numeric points string such as "abc" is logged here and also yields
                    // null.
                    LogUtility.error("Plenti Earned Points Error", ex);
                    panel = null;
                }
                break;
            // Any status not listed returns the blank panel created above, with no fields set.
            default:
                break;
        }

        return panel;
    }

    /**
     * Builds a new panel instead of editing the caller's, which is why each case assigns the
     * result to panel before setting the receipt flag. The extra text is the recent transaction's
     * formatted date, so the recent transaction must be non-null; both callers check this before
     * calling.
     */
    private LoyaltyPanel setValuesForEarnedPlenti() {
        LoyaltyPanel panel = new LoyaltyPanel();
        panel.setIcon(R.drawable.icon_plenti_earn_points);
        panel.setDescription(mActivity.getResources().getString(R.string.home_loyalty_points_earned));
        panel.setExtra(TransactionSession.getRecentTransactionData().getFormattedDate());
        return panel;
    }

    /**
     * True only when the most recent transaction earned a positive, numeric point count and was
     * created within the last seven days (168 hours). A parse failure is logged and counts as false.
     */
    private boolean earnedPlentiPointsInLastTransaction() {
        try {
            // The null and empty tests run before Integer.valueOf, and the time-window test also
            // runs before the parse. Example: points "25" on a transaction created 200 hours ago
            // fails the window and returns false without any parsing.
            if((TransactionSession.getRecentTransactionData() != null) && (TransactionSession.getRecentTransactionData().getPlentiPointsEarned() != null)
                    && !(TransactionSession.getRecentTransactionData().getPlentiPointsEarned().isEmpty()) && Utilities.checkTransactionTimeFrame(TransactionSession.getRecentTransactionData().getCreatedDate(), 0, 168)
                    && (Integer.valueOf(TransactionSession.getRecentTransactionData().getPlentiPointsEarned()).compareTo(0) > 0)
                    ) {
                return true;
            } else {
                return false;
            }

        } catch(Exception ex) {
            // Any exception, whether from the window check or from the parse, counts as no points
            // earned.
            LogUtility.error("Plenti Earned Points Error", ex);
            return false;
        }
    }

    @Override
    public com.pelsania.speedpassplus.common.LoyaltyPanel getPromotionStatus() {
        // Stays null unless every promotion precondition below passes and no exception is thrown.
        LoyaltyPanel loyaltyPanel = null;

        try {

            // Requires user settings with promotion opt-in, a promotion-active flag that is
            // non-null and true, and a non-null promotion state. If any of these is missing, the
            // method returns null.
            if (TransactionSession.getUserSettings() != null
                    && TransactionSession.getUserSettings().getPromotion_Opt_In() && (TransactionSession.getPromotionActive() != null)
                    && TransactionSession.getPromotionActive()
                    && (TransactionSession.getPromotionState() != null)) {


                // State 1 selects the two-left string, state 2 the one-left string and state 3 a
                // completion string. Any other value, including 0 or a negative number, falls to
                // the three-left default.
                int promotionState = TransactionSession.getPromotionState().getPromotionState();
                // Unlike getLoyaltyPanelData, a null status on the first card is copied as null
                // and not normalised.
                LoyaltyCardStatus cardStatus = LoyaltyCardStatus.NO_CARD;
                // Set only in state 3 for an ACTIVE card whose reward claim date lies outside the
                // window. It makes the method discard the built panel and return null.
                boolean returnEmpty = false;
                if (TransactionSession.lstLoyaltyCards != null
                        && TransactionSession.lstLoyaltyCards.size() > 0) {
                    cardStatus = TransactionSession.lstLoyaltyCards.get(0).getLoyaltyCardStatus();
                }

                LoyaltyPanel panel = new LoyaltyPanel();
                switch (promotionState) {
                    case 1:
                        panel.setDescription(Utilities.getStringResourceByName(mActivity,"home_promotion_two_left"));
                        break;
                    case 2:
                        panel.setDescription(Utilities.getStringResourceByName(mActivity,"home_promotion_one_left"));
                        break;
                    case 3:
                        // ACTIVE loyalty waits for the reward claim window, other card states get a status-specific completion message
                        if (cardStatus == LoyaltyCardStatus.ACTIVE) {
                            // Check for 21 days after receiving promotion reward, if user didn't receive yet then it is redeem for reward
                            if ((TransactionSession.getPromotionState().getRewardClaimDate() != null && Utilities.checkTransactionTimeFrame(Utilities.convertStringToDateTime(TransactionSession.getPromotionState().getRewardClaimDate()), 0, 504))
                                    || TransactionSession.getPromotionState().getRewardClaimDate() == null) {
                                panel.setDescription(Utilities.getStringResourceByName(mActivity,"home_promotion_complete_active"));
                            }
                            else {
                                // Reached only when a claim date exists and falls outside the
                                // window.
                                returnEmpty = true;
                            }
                        }
                        else if (cardStatus == LoyaltyCardStatus.ANONYMOUS) { //<--anonymous user
                            panel.setDescription(Utilities.getStringResourceByName(mActivity,"home_promotion_complete_anonymous"));
                        }
                        else if (cardStatus == LoyaltyCardStatus.NO_CARD) { //<--no user
                            panel.setDescription(Utilities.getStringResourceByName(mActivity,"home_promotion_complete_nocard"));
                        }
                        else if (cardStatus == LoyaltyCardStatus.IN_ACTIVE) { //<--inactive user
                            panel.setDescription(Utilities.getStringResourceByName(mActivity,"home_promotion_complete_inactive"));
                        }
                        else if (cardStatus == LoyaltyCardStatus.BLOCKED || cardStatus == LoyaltyCardStatus.PARTIAL || cardStatus == LoyaltyCardStatus.PENDING) { //<--other error user
                            panel.setDescription(Utilities.getStringResourceByName(mActivity,"home_promotion_complete_multi"));
                        }
                        // A CANCELED or null status matches none of the branches above. The
                        // description then stays unset, but the panel is still returned.
                        break;
                    default:
                        panel.setDescription(Utilities.getStringResourceByName(mActivity,"home_promotion_three_left"));
                        break;
                }


                // Every promotion panel returned here is clickable and shows the free icon,
                // whatever the state.
                panel.setClickable(true);
                panel.setFreeIconVisible(true);

                if (returnEmpty) {
                    loyaltyPanel = null;
                }
                else {
                    loyaltyPanel = panel;
                }
            }


        }
        catch (Exception ex) {
            // An exception from any session getter or resource lookup is logged and leaves the
            // result null.
            LogUtility.error("Promotion Status", ex);
        }

        return loyaltyPanel;
    }

    @Override
    public Class getActivityNextToCarwash() {
        // After car wash the next screen is UsePlentiActivity when point redemption applies to the
        // first card. Otherwise the flow goes straight to AuthorizePumpActivity.
        if(showPlentiPointsScreen())
            return UsePlentiActivity.class;
        else
            return AuthorizePumpActivity.class;
    }

    /*
   method to check for Plenti availability
    */
    public Boolean showPlentiPointsScreen(){
        // Only the first card is examined, because both branches of the loop body return on the
        // first pass. EMR cards defer to the redirect helper in the app's utilities, and other
        // cards go to displayPlentiPointsForCard. A null or empty list yields false.
        if (TransactionSession.lstLoyaltyCards != null && TransactionSession.lstLoyaltyCards.size() > 0) {
            for (LoyaltyCard card : TransactionSession.lstLoyaltyCards) {
                // getLoyaltyCardType must be non-null here, since equals is called on its result.
                if (card.getLoyaltyCardType().equals(LoyaltyCard.CardType.EMR))
                    return com.pelsania.speedpassplus.utilities.Utilities.shouldRedirectToRewardPlusRdemptionScreen(card);
                else
                    return displayPlentiPointsForCard(card);
            }
        }
        return false;
    }

    private boolean displayPlentiPointsForCard(LoyaltyCard card) {
        try {
            // The flags combine at the end. Display needs cardEligibleForAppPlenti to be true and
            // isMinMaxValueCorrect to be false.
            boolean cardEligibleForAppPlenti = false, isMinMaxValueCorrect = false, stationPlentiEnabled = false;

			/*
			 * Getting the minimum Plenti points for the selected Loyalty Card
			 */
            Integer minPlentiPoints = getMinimumPlentiPoints(card);
			
			/*
			 * Check for below conditions
			 * Card status is Active
			 * Card balance is at least the minimum Plenti points needed to redeem at pump
			 */
            if (card != null && card.getLoyaltyCardStatus() == LoyaltyCardStatus.ACTIVE
                    && card.getBalance() != null && (card.getBalance() >= minPlentiPoints)) {
				
				/*
				 * Sanitize the values from webservice
				 */
                if ( (card.getMaxRedeemUnits() == null) || (card.getMinRedeemUnits() == null) || (card.getConversionRatio() == null) ||
                        ( (card.getMaxRedeemUnits() != null) && (card.getMinRedeemUnits() != null)
                                && ( (card.getMaxRedeemUnits() < card.getMinRedeemUnits()) || (card.getMaxRedeemUnits() == 0) )
                        ) ) {
                    // This branch runs when max, min or ratio is null, when max is below min, or
                    // when max is 0. It sets isMinMaxValueCorrect, which blocks display. Example:
                    // min 200 with max 100 lands here and the method returns false.
                    cardEligibleForAppPlenti = true;
                    isMinMaxValueCorrect = true;
                } else {
                    // Reached only when all three values are present, max is at least min and max
                    // is non-zero. Example: min 200, max 1000 and a ratio present can display.
                    cardEligibleForAppPlenti = true;
                    isMinMaxValueCorrect = false;
                }
            } else {
                cardEligibleForAppPlenti = false;
                isMinMaxValueCorrect = false;
            }

            // A null station info throws here, and the catch below returns false.
            stationPlentiEnabled = StationPlentiStatus.ENABLED == (TransactionSession.getStationInfo().getPlentiStatus());

			/*
			 * Final condition to enable Plenti reward on pump
			 */
            boolean shouldPlentiPointsBeDisplayed = (TransactionSession.getStationInfo() != null) && stationPlentiEnabled && cardEligibleForAppPlenti && !isMinMaxValueCorrect;

            if (shouldPlentiPointsBeDisplayed) {
                return true;
            }
        } catch (Exception e) {
            // Failures are logged at debug level with only the exception message, and the method
            // returns false.
            LogUtility.debug("Error at showPlentiPointsScreen" + e.getMessage());
        }

        return false;
    }


    /*
    * Method to initialize loyalty program on Authorize pump screen
    */
    @Override
    public void initialiseLoyaltyOnAuthorizetion() {

        try {
            // The cast throws ClassCastException when the host does not implement
            // IAuthorizeLoyalty. The catch logs it and the screen text is left unchanged.
            mAuthorizeLoyalty = (IAuthorizeLoyalty)mActivity;

            //update the Authorize  screen
            processLoyaltyRules(mAuthorizeLoyalty);

        }
        catch (Exception ex) {
            LogUtility.error("On Initializating Authorization Loyalty", ex);
        }
    }

    private void processLoyaltyRules(IAuthorizeLoyalty mAuthorizeLoyalty) {

        // Defaults the shared selection to 0 so the later > 0 and == 0 comparisons never unbox
        // null.
        if(TransactionSession.selectedPlentiValue == null)
            TransactionSession.selectedPlentiValue = 0;

        // With the session's rewards flag on, the EMR rules replace every point rule below. The
        // return keeps the two paths exclusive.
        if (TransactionSession.isExxonRewardsEnabled()) {
            processRewardRules(mAuthorizeLoyalty);
            return;
        } else {

            // Both flags read the station's points status, so station info must be non-null.
            // NOT_AVAILABLE takes priority over any card state.
            Boolean isPlentiNotAvailable = (TransactionSession.getStationInfo().getPlentiStatus() == StationPlentiStatus.NOT_AVAILABLE);
            Boolean isPlentiCorporate = (TransactionSession.getStationInfo().getPlentiStatus() == StationPlentiStatus.CORPORATE_EARN);

            if(isPlentiNotAvailable) {
                mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_plenti_unavailable), false, mActivity.getString(R.string.authorize_plenti_unavailable_popup));
            } else if(TransactionSession.lstLoyaltyCards != null && TransactionSession.lstLoyaltyCards.size() > 0) {
                LoyaltyCard card = TransactionSession.lstLoyaltyCards.get(0);
                if(card != null) {
                    // Switches on the first card's status. A null status throws
                    // NullPointerException, which the caller's catch logs. NO_CARD, CANCELED and
                    // any unlisted status reach default and set no text.
                    switch (card.getLoyaltyCardStatus())    {
                        case BLOCKED:
                            mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_plenti_earn_points), false,mActivity.getString(R.string.authorize_plenti_blocked_card_popup));
                            break ;
                        case ANONYMOUS:
                            mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_plenti_earn_points), false, mActivity.getString(R.string.authorize_plenti_earn_points_popup));
                            break;
                        case PARTIAL:
                            mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_plenti_earn_points), false, mActivity.getString(R.string.authorize_plenti_earn_points_popup));
                            break;
                        case PENDING:
                            mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_plenti_earn_points),false, mActivity.getString(R.string.authorize_plenti_earn_points_popup));
                            break;
                        case IN_ACTIVE:
                            mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_plenti_cancelled_card),false, mActivity.getString(R.string.authorize_plenti_cancelled_card_popup));
                            break;

                        // For ACTIVE the checks run in order and the first match wins: invalid
                        // redeem values, then a low or missing balance, then a corporate-earn
                        // station, then the selected amount.
                        case ACTIVE:
							/*
							 * Getting the minimum Plenti points for the selected Loyalty Card
							 */
                            Integer minPlentiPoints = getMinimumPlentiPoints(card);

                            // When the session's redeem-values flag is false, the corporate-earn
                            // popup is shown with the minimum filled in.
                            if(!TransactionSession.isRedeemValuesCorrect()) {
                                mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_loyalty_earn_points), false, mActivity.getString(R.string.authorize_loyalty_earn_points_popup_corporate_earn, minPlentiPoints));
                            }
                            else if (card.getBalance() != null && Integer.valueOf(card.getBalance()) < minPlentiPoints || card.getBalance() == null) {
                                mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_plenti_earn_points), false, mActivity.getString(R.string.authorize_plenti_earn_points_popup_corporate_earn,minPlentiPoints));
                            }
                            else if (isPlentiCorporate && card.getBalance() != null && Integer.valueOf(card.getBalance()) >= minPlentiPoints) {
                                mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_plenti_earn_points), false, mActivity.getString(R.string.authorize_plenti_earn_points_popup_corporate_earn_larger_than_200));
                            } else {
                                // A positive selection shows the redeemed amount. The first format
                                // argument is the selected units times the card's conversion ratio
                                // and the second is the units; the HTML is rendered and flattened
                                // to plain text. Example: 400 units at ratio 2 format as 800 and
                                // 400.
                                if ( TransactionSession.selectedPlentiValue > 0 ) {
                                    mAuthorizeLoyalty.setLoyaltyText(Html.fromHtml(mActivity.getResources().getString(R.string.authorize_plenti_points, (TransactionSession.selectedPlentiValue * card.getConversionRatio()), TransactionSession.selectedPlentiValue)).toString(), true);
                                } else if (TransactionSession.selectedPlentiValue == 0 && card.getConversionRatio() != null && card.getMaxRedeemUnits() != null && card.getMinRedeemUnits() != null) {
                                    mAuthorizeLoyalty.setLoyaltyText(mActivity.getString(R.string.authorize_plenti_earn_points), true);
                                } else {
                                    mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_plenti_earn_points), false, mActivity.getString(R.string.authorize_plenti_earn_points_popup));
                                }
                            }
                            break;

                        default:
                            break;
                    }
                } else {
                    // Reached when the first list entry itself is null.
                    mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_plenti_no_card), false, mActivity.getString(R.string.authorize_plenti_no_card_popup));
                }
            } else {
                // Reached when the card list is null or empty.
                mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_plenti_no_card), false, mActivity.getString(R.string.authorize_plenti_no_card_popup));
            }

        }
    }

    /*
    * Method to process rewards on Authorize screen
    */
    private void processRewardRules(IAuthorizeLoyalty mAuthorizeLoyalty) {

        // Mirrors processLoyaltyRules, but uses the station's EMR status and the card chosen by
        // getEMRCardOrPlenti instead of the first list entry. CANCELED is handled here the same
        // way as IN_ACTIVE.
        Boolean isEMRNotAvailable = (TransactionSession.getStationInfo().getEMRStatus() == StationEMRStatus.NOT_AVAILABLE);
        Boolean isEMRCorporate = (TransactionSession.getStationInfo().getEMRStatus() == StationEMRStatus.CORPORATE_EARN);

        if(isEMRNotAvailable) {
            mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_loyalty_unavailable), false, mActivity.getString(R.string.authorize_loyalty_unavailable_popup));
        } else if(TransactionSession.lstLoyaltyCards != null && TransactionSession.lstLoyaltyCards.size() > 0) {
            // The list is already known to be non-empty, yet the selection may still be null. The
            // else branch below handles that case.
            LoyaltyCard selectedLoyaltyCard = TransactionSession.getEMRCardOrPlenti();
            if (selectedLoyaltyCard != null) {
                switch (selectedLoyaltyCard.getLoyaltyCardStatus()) {
                    case BLOCKED:
                        mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_loyalty_blocked), false,mActivity.getString(R.string.authorize_loyalty_blocked_card_popup));
                        break;
                    case ANONYMOUS:
                        mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_loyalty_earn_points), false, mActivity.getString(R.string.authorize_loyalty_earn_points_popup));
                        break;
                    case PARTIAL:
                        mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_loyalty_earn_points), false, mActivity.getString(R.string.authorize_loyalty_earn_points_popup));
                        break;
                    case PENDING:
                        mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_loyalty_earn_points),false, mActivity.getString(R.string.authorize_loyalty_earn_points_popup));
                        break;
                    case IN_ACTIVE:
                        mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_loyalty_cancelled_card),false, mActivity.getString(R.string.authorize_loyalty_cancelled_card_popup));
                        break;
                    case CANCELED:
                        mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_loyalty_cancelled_card),false, mActivity.getString(R.string.authorize_loyalty_cancelled_card_popup));
                        break;

                    case ACTIVE:

							/*
							 * Getting the minimum Plenti points for the selected Loyalty Card
							 */
                        Integer minPlentiPoints = getMinimumPlentiPoints(selectedLoyaltyCard);

                        // Same ordered checks as the points path, using the loyalty strings and
                        // the minimum from getMinimumPlentiPoints.
                        if(!TransactionSession.isRedeemValuesCorrect()) {
                            mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_loyalty_earn_points), false, mActivity.getString(R.string.authorize_loyalty_earn_points_popup_corporate_earn, minPlentiPoints));
                        }
                        else if (selectedLoyaltyCard.getBalance() != null && Integer.valueOf(selectedLoyaltyCard.getBalance()) < minPlentiPoints || selectedLoyaltyCard.getBalance() == null) {
                            mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_loyalty_earn_points), false, mActivity.getString(R.string.authorize_loyalty_earn_points_popup_corporate_earn,minPlentiPoints));
                        }
                        else if (isEMRCorporate && selectedLoyaltyCard.getBalance() != null && Integer.valueOf(selectedLoyaltyCard.getBalance()) >= minPlentiPoints) {
                            mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_loyalty_earn_points), false, mActivity.getString(R.string.authorize_loyalty_earn_points_popup_corporate_earn_larger_than_200));
                        } else {
                            if ( TransactionSession.selectedPlentiValue > 0 ) {
                                // Same formula as the points path: selected units times the chosen
                                // card's conversion ratio, followed by the units.
                                mAuthorizeLoyalty.setLoyaltyText(Html.fromHtml(mActivity.getResources().getString(R.string.authorize_loyalty_points, (TransactionSession.selectedPlentiValue * selectedLoyaltyCard.getConversionRatio()), TransactionSession.selectedPlentiValue)).toString(), true);
                            } else if (TransactionSession.selectedPlentiValue == 0 && selectedLoyaltyCard.getConversionRatio() != null && selectedLoyaltyCard.getMaxRedeemUnits() != null && selectedLoyaltyCard.getMinRedeemUnits() != null) {
                                mAuthorizeLoyalty.setLoyaltyText(mActivity.getString(R.string.authorize_loyalty_earn_points), true);
                            } else {
                                mAuthorizeLoyalty.setLoyaltyTextWithErrorMessage(mActivity.getString(R.string.authorize_loyalty_earn_points), false, mActivity.getString(R.string.authorize_loyalty_earn_points_popup));
                            }
                        }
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
     * Set only by initialiseLoyaltyOnAuthorizetion. processLoyaltyRules and processRewardRules
     * receive the callback as a parameter of the same name, which shadows this field inside them.
     */
    private IAuthorizeLoyalty	mAuthorizeLoyalty;

    /*
	 * Method to get minimum Plenti points amount to be entered by user
	 * 
	 * Returns the minimum redeem units of the {@link LoyaltyCard}, or 200 when unset
	 * 
	 */
    private Integer getMinimumPlentiPoints(LoyaltyCard card) {
        // A zero minimum is treated as unset. A null card throws inside the try and also yields
        // 200. Example: a minimum of 500 returns 500, while 0 or null returns 200.
        Integer minPlentiPoints = 0;

        try {
            minPlentiPoints = card.getMinRedeemUnits();
            if(minPlentiPoints == null || minPlentiPoints == 0)
                minPlentiPoints = 200;
        }catch (Exception e) {
            minPlentiPoints = 200;
        }
        return minPlentiPoints;
    }


    @Override
    public void onLoyaltySelection() {
        Intent intent = new Intent(mActivity, UsePlentiActivity.class);
        // The started UsePlentiActivity receives a boolean "back" extra set to true.
        intent.putExtra("back", true);
        mActivity.startActivity(intent);
    }

    @Override
    public void setMyAccountSettingTabs(TabHost host) {

        // Assumes at least three tabs. With fewer tabs, the child lookups below fail.
        host.setPadding(0, 0, 0, 0);
        int tabHeight = (int)mActivity.getResources().getDimension(R.dimen.account_tab_height);
        host.getTabWidget().getChildTabViewAt(0).setPadding(10, 0, 10, 0); //set padding
        // The side tabs lose 80 pixels each and the middle tab gains 160, so together they still
        // fill about the screen width. Example: a 1080-pixel screen gives 280, 520 and 280.
        host.getTabWidget().getChildTabViewAt(0).setLayoutParams(new LinearLayout.LayoutParams((getScreenWidth(mActivity)/3)-80, tabHeight));

        host.getTabWidget().getChildTabViewAt(1).setLayoutParams(new LinearLayout.LayoutParams((getScreenWidth(mActivity)/3)+160, tabHeight));
        host.getTabWidget().getChildTabViewAt(1).setPadding(10, 0, 10, 0); //set padding


        host.getTabWidget().getChildTabViewAt(2).setLayoutParams(new LinearLayout.LayoutParams((getScreenWidth(mActivity)/3)-80, tabHeight));
        host.getTabWidget().getChildTabViewAt(2).setPadding(10, 0, 10, 0); //set padding
    }

    public int getScreenWidth(Activity activity)   {

        // Width in pixels of the default display, read through Display.getSize into a Point.
        Display display = activity.getWindowManager().getDefaultDisplay(); Point size = new Point();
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
        // Always true, so promotion checks run for this implementation.
        return true;
    }

    @Override
    public void setHomeRightPanel() {
        // The cast throws ClassCastException if the host does not implement IHomeActivityRules,
        // and nothing in this method catches it.
        IHomeActivityRules mHomeActivity = (IHomeActivityRules)mActivity;

        // With transaction history and a recent transaction, the panel depends on how recent that
        // transaction is. Otherwise only the first card's status chooses the panel.
        if ((TransactionSession.getTransactionData() != null) && (TransactionSession.getTransactionData().size() > 0) && (TransactionSession.getRecentTransactionData() != null) ) {
            // When car-wash details apply, the checks run in order: the 0–3 window, then the 3–24
            // window (same units as the 168 used in earnedPlentiPointsInLastTransaction), then a
            // car wash expiring within 7, then the card status. Example: a transaction 10 units
            // old shows Survey.
            if (com.pelsania.speedpassplus.utilities.Utilities.getCarWashDetails()) {

                if (Utilities.checkTransactionTimeFrame(TransactionSession.getRecentTransactionData().getCreatedDate(), 0, 3)) {
                    mHomeActivity.showHideRightLayout(IHomeActivityRules.RightPanel.CarWash);
                }
                else if (Utilities.checkTransactionTimeFrame(TransactionSession.getRecentTransactionData().getCreatedDate(), 3, 24)) {
                    mHomeActivity.showHideRightLayout(IHomeActivityRules.RightPanel.Survey);
                }
                else if ((TransactionSession.getExpiringCarWashData() != null) && (TransactionSession.getExpiringCarWashData().getTimeLeftInExpiry() <= 7)) {
                    mHomeActivity.showHideRightLayout(IHomeActivityRules.RightPanel.CarWashExpiringSoon);

                }
                else if (TransactionSession.lstLoyaltyCards != null && TransactionSession.lstLoyaltyCards.size() > 0) {
                    if (TransactionSession.lstLoyaltyCards.get(0) != null && TransactionSession.lstLoyaltyCards.get(0).getLoyaltyCardStatus() == LoyaltyCardStatus.ACTIVE) {

                        mHomeActivity.showHideRightLayout(IHomeActivityRules.RightPanel.LearnEsso);
                    }
                    else {
                        mHomeActivity.showHideRightLayout(IHomeActivityRules.RightPanel.LoyaltyCard);
                    }
                }
                else {

                    mHomeActivity.showHideRightLayout(IHomeActivityRules.RightPanel.LoyaltyCard);
                }
            }
            else {
                // Without car-wash details, any transaction inside the 0–24 window shows Survey
                // directly.
                if ((TransactionSession.getRecentTransactionData() != null) && (Utilities.checkTransactionTimeFrame(TransactionSession.getRecentTransactionData().getCreatedDate(), 0, 24))) {
                    mHomeActivity.showHideRightLayout(IHomeActivityRules.RightPanel.Survey);
                }
                else if ((TransactionSession.getExpiringCarWashData() != null) && (TransactionSession.getExpiringCarWashData().getTimeLeftInExpiry() <= 7)) {
                    mHomeActivity.showHideRightLayout(IHomeActivityRules.RightPanel.CarWashExpiringSoon);
                } else {

                    // Once the survey and expiry checks have failed, showPlentiTileAfterSurvey
                    // chooses between the card tile and the panel used for active cards.
                    boolean showPlentiTileAfterSurvey = showPlentiTileAfterSurvey();
                    if (showPlentiTileAfterSurvey) {
                        mHomeActivity.showHideRightLayout(IHomeActivityRules.RightPanel.LoyaltyCard);
                    }  else

                        mHomeActivity.showHideRightLayout(IHomeActivityRules.RightPanel.LearnEsso);
                }

            }
        }
        else {
            // With no history, an ACTIVE first card gets the panel used for active cards. A
            // missing, null or non-active first card gets the card tile.
            if (TransactionSession.lstLoyaltyCards != null && TransactionSession.lstLoyaltyCards.size() > 0) {
                if (TransactionSession.lstLoyaltyCards.get(0) != null && TransactionSession.lstLoyaltyCards.get(0).getLoyaltyCardStatus() == LoyaltyCardStatus.ACTIVE) {

                    mHomeActivity.showHideRightLayout(IHomeActivityRules.RightPanel.LearnEsso);
                } else
                    mHomeActivity.showHideRightLayout(IHomeActivityRules.RightPanel.LoyaltyCard);
            }
            else {
                mHomeActivity.showHideRightLayout(IHomeActivityRules.RightPanel.LoyaltyCard);
            }
        }

    }

    /**
     * Check the return code from Authorize and display alert if necessary
     */
    @Override
    public void checkLoyaltyOnAuthorizePumpReturnCode() {
        // Only this response code string, compared ignoring case, triggers the alert. Clearing the
        // field afterwards stops the alert from repeating for the same response.
        if ((TransactionSession.fdcResponseCode != null) && TransactionSession.fdcResponseCode.equalsIgnoreCase("0001")) {
            DialogUtility.createAlertDialog(mActivity, mActivity.getResources().getString(R.string.authorize_plenti_unavailable), mActivity.getResources().getString(R.string.loyalty_error_message_plenti_unavailable));
            TransactionSession.fdcResponseCode = null;
        }
    }

    @Override
    public void addLoyaltyCards(ViewGroup parent, List<LoyaltyCard> lstRightInfo) {

    }

    @Override
    public boolean showPlentiPointsHistory() {
        return true;
    }

    /** Decide whether the loyalty card tile is shown on the Home screen */
    private boolean showPlentiTileAfterSurvey() {
        try {
            // When the first card is missing or not ACTIVE, the tile is always shown.
            if (TransactionSession.lstLoyaltyCards != null && TransactionSession.lstLoyaltyCards.size() > 0 && TransactionSession.lstLoyaltyCards.get(0) != null
                    && TransactionSession.lstLoyaltyCards.get(0).getLoyaltyCardStatus() == LoyaltyCardStatus.ACTIVE) {
                // For an ACTIVE card, the tile shows only when the recent transaction is not the
                // latest car-wash transaction and it earned a positive point count. Global IDs are
                // compared ignoring case, so matching IDs return false even when points were
                // earned.
                if ((TransactionSession.getRecentTransactionData() != null)
                        && ((TransactionSession.getRecentCarWashData() == null)
                        || ((TransactionSession.getRecentCarWashData() != null)
                        && !TransactionSession.getRecentTransactionData().getGlobalTransactionID()
                        .equalsIgnoreCase(TransactionSession.getRecentCarWashData().getGlobalTransactionID())))
                        && (TransactionSession.getRecentTransactionData().getPlentiPointsEarned() != null)
                        && !(TransactionSession.getRecentTransactionData().getPlentiPointsEarned().isEmpty()) && (Integer
                        .valueOf(TransactionSession.getRecentTransactionData().getPlentiPointsEarned())
                        .compareTo(0) > 0)) {
                    return true;
                } else
                    return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            // Any exception, such as a non-numeric points string or a null global ID on the recent
            // transaction, logs a debug line and returns false.
            LogUtility.debug("Plenti Card Points Error");
        }
        return false;
    }

    /***
     * Plenti points earned on the most recent transaction
     * @return boolean 
     */
    private boolean earnedPlentiPoints() {
        try {
            // Requires a non-null first card whose status is not NO_CARD, plus a positive parsed
            // point count. The list size is not checked, so an empty list throws
            // IndexOutOfBoundsException, which the catch turns into false.
            if (TransactionSession.lstLoyaltyCards != null && TransactionSession.lstLoyaltyCards.get(0) != null
                    && (TransactionSession.lstLoyaltyCards.get(0).getLoyaltyCardStatus() != LoyaltyCardStatus.NO_CARD) && (TransactionSession
                    .getRecentTransactionData() != null)
                    && (TransactionSession.getRecentTransactionData().getPlentiPointsEarned() != null)
                    && !(TransactionSession.getRecentTransactionData().getPlentiPointsEarned().isEmpty())
                    && (Integer.valueOf(TransactionSession.getRecentTransactionData().getPlentiPointsEarned())
                    .compareTo(0) > 0)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            LogUtility.error("Plenti Earned Points Error", ex);
            return false;
        }
    }

    @Override
    public boolean checkLoyaltySupport() {

        return true;

    }

    @Override
    public boolean loyaltyUnAvailable() {
        /*
         * Flag to indicate loyalty is not available for the station
         */
        Boolean isLoyaltyUnAvailable = true;
        // The result starts as true, so missing station info, a missing status or any exception
        // reports loyalty as unavailable.
        try {
            if (TransactionSession.isExxonRewardsEnabled()) {
                // With the rewards flag on, an EMR selected card is judged by the station's EMR
                // status. Any other selected card, or none, is judged by the points status.
                if (TransactionSession.selectedLoyaltyCard != null && (TransactionSession.selectedLoyaltyCard.getLoyaltyCardType() == LoyaltyCard.CardType.EMR)) {
                    if (TransactionSession.getStationInfo() != null && TransactionSession.getStationInfo().getEMRStatus() != null) {
                        StationEMRStatus emrStatusAtStation = TransactionSession.getStationInfo().getEMRStatus();
                        isLoyaltyUnAvailable = StationEMRStatus.NOT_AVAILABLE.equals(emrStatusAtStation);
                    }
                } else {
                    if (TransactionSession.getStationInfo() != null && TransactionSession.getStationInfo().getPlentiStatus() != null) {
                        StationPlentiStatus plentiStatusAtStation = TransactionSession.getStationInfo().getPlentiStatus();
                        isLoyaltyUnAvailable = StationPlentiStatus.NOT_AVAILABLE.equals(plentiStatusAtStation);
                    }
                }
            } else {
                // With the rewards flag off, only the station's points status counts.
                if (TransactionSession.getStationInfo() != null && TransactionSession.getStationInfo().getPlentiStatus() != null) {
                    StationPlentiStatus plentiStatusAtStation = TransactionSession.getStationInfo().getPlentiStatus();
                    isLoyaltyUnAvailable = StationPlentiStatus.NOT_AVAILABLE.equals(plentiStatusAtStation);
                }
            }

        } catch (Exception e) {
            LogUtility.error("Exception in checking loyalty", e);
        }

        return isLoyaltyUnAvailable;
    }

    @Override
    public boolean enableOrientation(Context context) {
        // Always false in this implementation.
        return false;
    }

    @Override
    public boolean showPromotions() {
        return true;
    }
}
