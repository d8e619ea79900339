/*
 * Decides which Rewards Plus dialogs to show for the given activity, based on the loyalty cards
 * held in TransactionSession. processRewardPlusPromptAnnouncement runs only when rewards are
 * enabled and the announcement flag is set. It picks a prompt from the card list and card status,
 * then calls UpdateUserProfile unless a status path cleared needUpdateShowEMRAnnouncement.
 * processEmailValidation separately shows an email validation dialog for an active EMR card with
 * an unvalidated email, and records in shared preferences, against the card's muid, that it was
 * shown.
 */
package com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus;

import android.app.Activity;

import com.pelsania.speedpassplus.fragments.SppCustomDialog;
import com.pelsania.speedpassplus.fragments.SppCustomEmailValidationDialog;
import com.pelsania.speedpassplus.lib.common.LoyaltyCardStatus;
import com.pelsania.speedpassplus.lib.models.LoyaltyCard;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import com.pelsania.speedpassplus.push.UpdateUserProfile;

import java.util.List;

public class RewardCardMigration {

    private Activity mActivity;
    /**
     * Only the ANONYMOUS and UNKNWON branches set this false. The other prompt paths set it back
     * to true.
     */
    private boolean needUpdateShowEMRAnnouncement = true;

    public RewardCardMigration(Activity activity) {
        mActivity = activity;
    }

    public void processRewardPlusPromptAnnouncement() {

        if (TransactionSession.isExxonRewardsEnabled() && TransactionSession.showEMRAnnouncement()) {
            // With no card list at all, prompt type 4 is shown. An empty list shows nothing but
            // still reaches the profile update while the flag is true.
            if (TransactionSession.lstLoyaltyCards == null) {
                displayPrompt(4);
                needUpdateShowEMRAnnouncement = true;
            } else if (TransactionSession.lstLoyaltyCards != null && !TransactionSession.lstLoyaltyCards.isEmpty()) {
                List<LoyaltyCard> loyaltyCards = TransactionSession.lstLoyaltyCards;
                // With several cards only EMR cards are processed; a single card is processed
                // whatever its type.
                if (loyaltyCards.size() > 1) {
                    for (LoyaltyCard card : loyaltyCards) {
                        if (card.getLoyaltyCardType().equals(LoyaltyCard.CardType.EMR)) {
                            processCard(card);
                        }
                    }
                } else {
                    processCard(loyaltyCards.get(0));
                }

            }
            // The update is skipped only when a technical-difficulties prompt has cleared the
            // flag.
            if (needUpdateShowEMRAnnouncement) {
                UpdateUserProfile.execute(mActivity, false);
            }

        }
    }

    public void processEmailValidation() {

        if (TransactionSession.isExxonRewardsEnabled()) {
            List<LoyaltyCard> loyaltyCards = TransactionSession.lstLoyaltyCards;
            if (loyaltyCards != null && !loyaltyCards.isEmpty()) {
                if (loyaltyCards.size() > 1) {
                    for (LoyaltyCard card : loyaltyCards) {
                        if (card.getLoyaltyCardType().equals(LoyaltyCard.CardType.EMR)) {
                            processCardForEmailValidation(card);

                        }
                    }
                } else {
                    processCardForEmailValidation(loyaltyCards.get(0));
                }

            }

        }
    }


    private void processCard(LoyaltyCard card) {
        if (card.getLoyaltyCardType().equals(LoyaltyCard.CardType.EMR)) {
            handleRewardPlusStatus(card);
        } else if (LoyaltyCardStatus.getLoyaltyCardStatus(card.getLoyaltyCardStatus().toString()) == LoyaltyCardStatus.REMOVED) {
            displayPrompt(3);
        }
    }

    private void processCardForEmailValidation(LoyaltyCard card) {

        // All five conditions must hold, so a null email or an already validated one suppresses
        // the dialog.
        if (card.getLoyaltyCardType().equals(LoyaltyCard.CardType.EMR) && canDisplayRewardEmailValidation(card)
                && LoyaltyCardStatus.getLoyaltyCardStatus(card.getLoyaltyCardStatus().toString()) == LoyaltyCardStatus.ACTIVE
                && !card.isEmailValidated() && card.getEmail() != null) {
            SppCustomEmailValidationDialog.newInstance(1).show(mActivity.getFragmentManager(), "SppCustomEmailValidationDialog");
            SharedPreferenceUtil.markRewardPlusEmailValidationAsDisplayed(mActivity, card.getMuid());

        }
    }

    private boolean canDisplayRewardEmailValidation(LoyaltyCard card) {
        return SharedPreferenceUtil.getCanDisplayRewardEmailValidation(mActivity, card.getMuid());
    }

    private void handleRewardPlusStatus(LoyaltyCard emrCard) {
        LoyaltyCardStatus loyaltyCardStatus = LoyaltyCardStatus.getLoyaltyCardStatus(emrCard.getLoyaltyCardStatus().toString());
        // Status text that maps to no LoyaltyCardStatus gives null and shows nothing.
        if (loyaltyCardStatus != null) {
            switch (loyaltyCardStatus) {
                case REMOVED:
                    needUpdateShowEMRAnnouncement = true;
                    displayPrompt(3);
                    break;
                case BLOCKED:
                    needUpdateShowEMRAnnouncement = true;
                    displayPrompt(7);
                    break;
                case CANCELED:
                    needUpdateShowEMRAnnouncement = true;
                    displayPrompt(6);
                    break;
                case PENDING:
                    needUpdateShowEMRAnnouncement = true;
                    displayPrompt(1);
                    break;
                case PARTIAL:
                    needUpdateShowEMRAnnouncement = true;
                    displayPrompt(2);
                    break;
                case ANONYMOUS:
                    // This session flag is shared with UNKNWON below. The prompt shows once, the
                    // session flag is then cleared so later calls skip it, and the profile update
                    // is suppressed.
                    if (TransactionSession.canDisplayTechnicalDifficulties()) {
                        needUpdateShowEMRAnnouncement = false;
                        displayPrompt(5);
                        TransactionSession.setDisplayTechnicalDifficulties(false);
                    }
                    break;
                case UNKNWON:
                    if (TransactionSession.canDisplayTechnicalDifficulties()) {
                        needUpdateShowEMRAnnouncement = false;
                        displayPrompt(5);
                        TransactionSession.setDisplayTechnicalDifficulties(false);
                    }
                    break;
                // Any other status, such as ACTIVE, shows no prompt and leaves the flag unchanged.
                default:
                    break;
            }
        }
    }

    private void displayPrompt(int type) {
        SppCustomDialog.newInstance(type).show(mActivity.getFragmentManager(), "SppCostumDialog");
    }


}
