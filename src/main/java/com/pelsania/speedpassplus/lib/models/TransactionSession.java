/*
 * Keeps the signed-in user's session and the current fuel purchase as static fields, so every
 * caller reads and writes one shared copy without creating an instance, and no locking guards it.
 * Most members are plain getters and setters. A few methods derive answers from the stored
 * loyalty-card list: the first active card, whether any usable card exists, a preferred card to
 * show, whether redeem limits are set, and whether the selected EMR card is blocked. Three reset
 * methods clear different scopes. clearAll does everything resetData does and also drops the user
 * identity, while clearPayForFuelValues clears only the selections for one purchase.
 */
package com.pelsania.speedpassplus.lib.models;

import com.pelsania.speedpassplus.lib.account.UserSettings;
import com.pelsania.speedpassplus.lib.applyAndBuy.SmartCardStatus;
import com.pelsania.speedpassplus.lib.common.LoyaltyCardStatus;
import com.pelsania.speedpassplus.lib.history.CarWashData;
import com.pelsania.speedpassplus.lib.history.TransactionData;
import com.pelsania.speedpassplus.lib.samsungpay.SamsungPayStatus;

import com.aldedex.speedpassplus.payment_config.googlepay.GooglePayStatus;

import java.util.Date;
import java.util.List;

public class TransactionSession {

    public static String sessionToken;
    public static String firstName;
    public static String lastName;
    public static String passcode;
    public static String dataCenter;
    public static StationInfo stationInfo;
    /**
     * cuid and userID survive resetData and are cleared only by clearAll, so a resetData call
     * keeps these identifiers while dropping the rest of the session.
     */
    public static String cuid;
    public static String auid;
    /**
     * None of the three reset methods here touches bioToken, so it keeps its value until a caller
     * overwrites it.
     */
    public static String bioToken;
    public static String email;
    public static String carwashName;
    public static Double carwashPrice;
    public static UserSettings userSettings;
    /**
     * Both resetData and clearPayForFuelValues put this back to 0.
     */
    public static int selectedPumpNumber;
    public static String globalTransactionId;
    public static TransactionData transactionData;
    public static CarWashData carWashData;
    public static String qrCountryCd;
    public static String printReceiptValue;
    public static String emailReceiptValue;
    public static String userID;
    /**
     * Starts as null and becomes false only after resetData runs, so unboxing it before then
     * throws a NullPointerException.
     */
    public static Boolean isUserRegistered;
    /**
     * clearAll restores this default of None, but resetData on its own leaves the current status
     * in place.
     */
    public static SmartCardStatus smartCardStatus = SmartCardStatus.None;
    public static CarWashDetails selectedCarWashDetails;
    public static String fdcResponseCode;
    public static Card selectedDiscountCard;
    /**
     * Null until resetData or clearPayForFuelValues sets it to true.
     */
    public static Boolean fetchServerData;
    public static String feeNotification;
    public static CarWashData recentCarWashData;
    public static CarWashData expiringSoonCarWashData;
    /**
     * resetData nulls the list and zeroes both counts together, but nothing here recomputes the
     * counts when the list is replaced through setPaymentCardList.
     */
    public static List<PaymentCard> cardList;
    public static int creditCardsCount;
    public static int achCardsCount;
    public static String last4digit;
    /**
     * Only setAccountLastFetch writes a time here, and resetAccountLastFetch and resetData clear
     * it, so callers can read a null value as never fetched.
     */
    private static Date accountLastFetch;
    public static List<CarWashData> lstCarWashData;
    public static List<TransactionData> lstTransactionData;
    /**
     * Source for getActiveLoyaltyCard, hasLoyaltyCard, getEMRCardOrPlenti and
     * isRedeemValuesCorrect, each of which treats null and empty alike as having no cards.
     */
    public static List<LoyaltyCard> lstLoyaltyCards;
    public static List<DiscountCard> lstDiscountCards;
    public static List<CarWashCard> lstCarWashCards;
    public static TransactionData recentTransactionData;
    /**
     * Null until set, and resetData stores false rather than null, so callers of
     * getPromotionActive must handle both.
     */
    private static Boolean promotionActive;
    private static boolean refreshPlentiBalance;
    private static String applyAndBuyText;
    private static String takeActionText;
    private static String versionTile;
    private static boolean fetchPelsaNiaTile;
    public static Integer selectedPlentiValue;
    public static LoyaltyCard selectedLoyaltyCard;
    public static DiscountCard defaultDiscountCard;
    private static SamsungPayStatus samsungPayStatus = SamsungPayStatus.NotSupported;
    /**
     * resetData puts samsungPayStatus back to its default but never touches googlePayStatus, so
     * this one keeps whatever was last set.
     */
    private static GooglePayStatus googlePayStatus = GooglePayStatus.NOT_READY;
    private static SamsungPayDiscount samsungPayDiscount;
    private static GooglePayPromotion googlePayPromotion;
    private static boolean isSPayDefaultPaymentMethod;
    private static boolean isGooglePayDefaultPaymentMethod;
    public static boolean AppReviewPrompt;
    public static boolean isHomeLoaded;
    public static boolean isComarchError;
    private static AudiblePromotion audiblePromotion;
    private static RewardPromotion rewardPromtion;
    private static List<PromotionV2> promotionsList;
    private static ReadySetSavePromotion  readySetSavePromotion;
    /**
     * Each token and its time are stored by separate setters, and nothing here keeps a pair
     * consistent, so callers must set or clear both.
     */
    private static String logPayloadToken;
    private static Date logPayloadTokenTime;
    private static String customLogPayloadToken;
    private static Date customLogPayloadTokenTime;
    /**
     * Starts true and is not changed by any reset method here, so only
     * setDisplayTechnicalDifficulties turns it off.
     */
    private static boolean displayTechnicalDifficulties = true;
    private static CPGDiscount cpgDiscount;
    public static String latitude;
    public static String longitude;
    public static List<Announcement> announcementsList;
    public static List<Promo> promosList;
    public static String samsungPayLoad;
    public static boolean showPromoRowAtHomeScreen;
    private static NBAPromotion nbaPromo;
    private static PromotionState promotionState;
    private static boolean useExxonRewards;
    /**
     * These three flags start true, and resetData sets them back to true, so each new session
     * shows them again until a setter turns them off.
     */
    private static boolean showEMRAnnouncement = true;
    private static boolean showGPayAnnouncement = true;
    private static boolean showPCOptimumPanel;
    /**
     * Not touched by any reset method here, so the limit persists across sessions.
     */
    private static int maxCountForPCOptimumPanel;
    private static boolean showPCOptimumPanelOnce = true;
    public static int maxPaymentTypes;
    public static int maxPaymentTypesPerDay;
    public static int maxTimeFrame;


    public static boolean isExxonRewardsEnabled() {
        return useExxonRewards;
    }

    public static boolean showEMRAnnouncement() {
        return showEMRAnnouncement;
    }

    public static boolean showGPayAnnouncement() {
        return showGPayAnnouncement;
    }

    /**
     * isSlectedEMRCardBlocked also reads this flag, and none of the reset methods clear it.
     */
    public static void setExxonRewardsEnabled(boolean isExxonRewardsEnabled) {
        TransactionSession.useExxonRewards = isExxonRewardsEnabled;
    }

    public static void setShowEMRAnnouncement(boolean showEMRAnnouncement) {
        TransactionSession.showEMRAnnouncement = showEMRAnnouncement;
    }

    public static void setShowGPayAnnouncement(boolean showGPayAnnouncement) {
        TransactionSession.showGPayAnnouncement = showGPayAnnouncement;
    }

    public static boolean showPCOptimumPanel() {
        return showPCOptimumPanel;
    }

    public static void setShowPCOptimumPanel(boolean showPCOptimumPanel) {
        TransactionSession.showPCOptimumPanel = showPCOptimumPanel;
    }

    public static int maxCountForPCOptimumPanel() {
        return maxCountForPCOptimumPanel;
    }

    public static void setMaxCountForPCOptimumPanel(int maxCountForPCOptimumPanel) {
        TransactionSession.maxCountForPCOptimumPanel = maxCountForPCOptimumPanel;
    }

    public static boolean showPCOptimumPanelOnce() {
        return showPCOptimumPanelOnce;
    }

    public static void setShowPCOptimumPanelOnce(boolean showPCOptimumPanelOnce) {
        TransactionSession.showPCOptimumPanelOnce = showPCOptimumPanelOnce;
    }

    public static void setDisplayTechnicalDifficulties(boolean displayTechnicalDifficulties){
        TransactionSession.displayTechnicalDifficulties = displayTechnicalDifficulties;
    }

    public static boolean canDisplayTechnicalDifficulties(){
        return displayTechnicalDifficulties;
    }

    public static AudiblePromotion getAudiblePromotion() { return audiblePromotion; }

    public static void setAudiblePromotion(AudiblePromotion audiblePromotion) {
        TransactionSession.audiblePromotion = audiblePromotion;
    }

    /**
     * Stores into rewardPromtion, which getRewardPromotion returns.
     */
    public static void setRewardPromtion(RewardPromotion rewardPromotion) {
        TransactionSession.rewardPromtion = rewardPromotion;
    }

    public static ReadySetSavePromotion getReadySetSavePromotion() {
        return readySetSavePromotion;
    }

    public static void setReadySetSavePromotion(ReadySetSavePromotion readySetSavePromotion) {
        TransactionSession.readySetSavePromotion = readySetSavePromotion;
    }

    public static void setPromotionsList(List<PromotionV2> list) { promotionsList = list; }

    public static List<PromotionV2> getPromotionsList() { return promotionsList; }

    public static RewardPromotion getRewardPromotion() {
        return rewardPromtion;
    }

    public static GooglePayPromotion getGooglePayPromotion() {
        return googlePayPromotion;
    }

    /**
     * The argument must not be null, because the status update is called on the stored object
     * straight away and would throw a NullPointerException.
     */
    public static void setGooglePayPromotion(GooglePayPromotion promotion) {
        googlePayPromotion = promotion;
        googlePayPromotion.updateGooglePayPromotionStatus();
    }

    public static NBAPromotion getNbaPromo() {
        return nbaPromo;
    }

    public static void setNBAPromo(NBAPromotion promo) {
        TransactionSession.nbaPromo = promo;
    }

    public static CPGDiscount getCPGDiscount() {return cpgDiscount;}
    public static void setCPGDiscount(CPGDiscount cpgDiscount) {  TransactionSession.cpgDiscount = cpgDiscount;}

    public static PromotionState getPromotionState() {
        return promotionState;
    }

    public static void setPromotionState(PromotionState promoState) {
        promotionState = promoState;
    }

    public static void setSamsungPayStatus(SamsungPayStatus samsungPayStatus) {
        TransactionSession.samsungPayStatus = samsungPayStatus;
    }

    public static SamsungPayStatus getSamsungPayStatus() {
        return samsungPayStatus;
    }

    public static void setGooglePayStatus(GooglePayStatus googlePayStatus) {
        TransactionSession.googlePayStatus = googlePayStatus;
    }

    public static GooglePayStatus getGooglePayStatus() {
        return googlePayStatus;
    }

    public static void setSamsungPayDiscount(SamsungPayDiscount discount) {
        samsungPayDiscount = discount;
    }

    public static SamsungPayDiscount getSamsungPayDiscount() {
        return samsungPayDiscount;
    }

    public static void setSPayDefaultPaymentMethod(boolean defaultPayment) {
        isSPayDefaultPaymentMethod = defaultPayment;
    }

    public static boolean getSPayDefaultPaymentMethod() {
        return isSPayDefaultPaymentMethod;
    }

    public static void setGooglePayDefaultPaymentMethod(boolean defaultPayment) {
        isGooglePayDefaultPaymentMethod = defaultPayment;
    }

    public static boolean isGooglePayDefaultPaymentMethod() {
        return isGooglePayDefaultPaymentMethod;
    }

    public static String getPasscode() {
        return passcode;
    }

    public static void setPasscode(String passcode) {
        TransactionSession.passcode = passcode;
    }

    public static StationInfo getStationInfo() {
        return stationInfo;
    }

    public static void setStationInfo(StationInfo info) {
        stationInfo = info;
    }

    public static UserSettings getUserSettings() {
        return userSettings;
    }

    public static void setUserSettings(UserSettings settings) {
        userSettings = settings;
    }

    public static List<PaymentCard> getPaymentCardList() {
        return cardList;
    }

    public static void setPaymentCardList(List<PaymentCard> list) {
        cardList = list;
    }

    public static List<CarWashData> getCarWashData() {
        return lstCarWashData;
    }

    public static void setCarWashData(List<CarWashData> list) {
        lstCarWashData = list;
    }

    public static List<TransactionData> getTransactionData() {
        return lstTransactionData;
    }

    public static void setTransactionData(List<TransactionData> list) {
        lstTransactionData = list;
    }

    public static TransactionData getSelectedTransactionData() {
        return transactionData;
    }

    public static void setSelectedTransactionData(TransactionData transactionData) {
        TransactionSession.transactionData = transactionData;
    }

    public static TransactionData getRecentTransactionData() {
        return recentTransactionData;
    }

    public static void setRecentTransactionData(TransactionData transactionData) {
        recentTransactionData = transactionData;
    }

    public static CarWashData getSelectedCarWashData() {
        return carWashData;
    }

    public static void setSelectedCarWashData(CarWashData carWashData) {
        TransactionSession.carWashData = carWashData;
    }

    public static CarWashData getRecentCarWashData() {
        return recentCarWashData;
    }

    public static void setRecentCarWashData(CarWashData carWashData) {
        recentCarWashData = carWashData;
    }

    public static CarWashData getExpiringCarWashData() {
        return expiringSoonCarWashData;
    }

    public static void setExpiringCarWashData(CarWashData carWashData) {
        expiringSoonCarWashData = carWashData;
    }

    /**
     * Stamps the current time only when logout is true or no time is stored yet. For example, a
     * first call with false stores now, a later call with false keeps that first time, and a call
     * with true replaces it. A null argument throws a NullPointerException on unboxing.
     */
    public static void setAccountLastFetch(Boolean logout) {
        if (logout || accountLastFetch == null) {
            accountLastFetch = new Date();
        }
    }

    /**
     * After this the next setAccountLastFetch(false) stamps a fresh time, because the stored value
     * is null again.
     */
    public static void resetAccountLastFetch() {
        accountLastFetch = null;
    }

    public static Date getAccountLastFetch() {
        return accountLastFetch;
    }

    public static Boolean getPromotionActive() {
        return promotionActive;
    }

    public static void setPromotionActive(Boolean active) {
        promotionActive = active;
    }

    public static boolean getRefreshPlentiBalance() {
        return refreshPlentiBalance;
    }

    public static void setRefreshPlentiBalance(boolean refresh) {
        refreshPlentiBalance = refresh;
    }

    public static String getApplyAndBuyText() {
        return applyAndBuyText;
    }

    public static void setApplyAndBuyText(String applyAndBuyText) {
        TransactionSession.applyAndBuyText = applyAndBuyText;
    }

    public static String getTakeActionText() {
        return takeActionText;
    }

    public static void setTakeActionText(String takeActionText) {
        TransactionSession.takeActionText = takeActionText;
    }

    public static String getVersionTile() {
        return versionTile;
    }

    public static void setVersionTile(String versionTile) {
        TransactionSession.versionTile = versionTile;
    }

    public static boolean getFetchPelsaNiaTile() {
        return fetchPelsaNiaTile;
    }

    public static void setFetchPelsaNiaTile(boolean fetchPelsaNiaTile) {
        TransactionSession.fetchPelsaNiaTile = fetchPelsaNiaTile;
    }

    public static String getLogPayloadToken() {
        return logPayloadToken;
    }

    public static void setLogPayloadToken(String logPayloadToken) {
        TransactionSession.logPayloadToken = logPayloadToken;
    }

    public static Date getLogPayloadTokenTime() {
        return logPayloadTokenTime;
    }

    public static void setLogPayloadTokenTime(Date logPayloadTokenTime) {
        TransactionSession.logPayloadTokenTime = logPayloadTokenTime;
    }

    public static String getCustomLogPayloadToken() {
        return customLogPayloadToken;
    }

    public static void setCustomLogPayloadToken(String customLogPayloadToken) {
        TransactionSession.customLogPayloadToken = customLogPayloadToken;
    }

    public static Date getCustomLogPayloadTokenTime() {
        return customLogPayloadTokenTime;
    }

    public static void setCustomLogPayloadTokenTime(Date customLogPayloadTokenTime) {
        TransactionSession.customLogPayloadTokenTime = customLogPayloadTokenTime;
    }

    public static SmartCardStatus getSmartCardStatus() {
        return smartCardStatus;
    }

    public static void setSmartCardStatus(SmartCardStatus status) {
        smartCardStatus = status;
    }

    /**
     * Returns the first ACTIVE card in list order, or null when the list is null, empty or has no
     * ACTIVE card.
     */
    public static LoyaltyCard getActiveLoyaltyCard() {
        if (lstLoyaltyCards != null && lstLoyaltyCards.size() > 0) {
            for (LoyaltyCard loyaltyCard1: lstLoyaltyCards) {
                if (loyaltyCard1.getLoyaltyCardStatus() == LoyaltyCardStatus.ACTIVE) {
                    return loyaltyCard1;
                }
            }
        }
        return null;
    }

    /**
     * Counts ACTIVE, PARTIAL and PENDING cards as held, so a list holding only a BLOCKED or
     * REMOVED card returns false.
     */
    public static Boolean hasLoyaltyCard() {
        if (lstLoyaltyCards != null && lstLoyaltyCards.size() > 0) {
            for (LoyaltyCard loyaltyCard1: lstLoyaltyCards) {
                if (loyaltyCard1.getLoyaltyCardStatus() == LoyaltyCardStatus.ACTIVE ||
                        loyaltyCard1.getLoyaltyCardStatus() == LoyaltyCardStatus.PARTIAL ||
                        loyaltyCard1.getLoyaltyCardStatus() == LoyaltyCardStatus.PENDING) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Prefers a card that is neither EMR nor REMOVED, and falls back to the first card in the
     * list. It returns null only when the list is null or empty.
     */
    public static LoyaltyCard getEMRCardOrPlenti() {
        LoyaltyCard card = null;
        if (lstLoyaltyCards != null && lstLoyaltyCards.size() > 0) {
            // With several cards the loop does not stop at a match, so the last qualifying card
            // wins. For [EMR, A active, B pending], it returns B.
            if (lstLoyaltyCards.size() > 1) {
                for (LoyaltyCard loyaltyCard1: lstLoyaltyCards) {
                    if (!loyaltyCard1.getLoyaltyCardType().equals(LoyaltyCard.CardType.EMR)
                            && loyaltyCard1.getLoyaltyCardStatus() !=LoyaltyCardStatus.REMOVED) {
                        card = loyaltyCard1;
                    }
                }
            } else {
                // A single card is returned whatever its type or status, even an EMR or REMOVED
                // one.
                card = lstLoyaltyCards.get(0);
            }
            // Reached when no card qualified. For [EMR, A removed], the loop finds nothing and the
            // first card, the EMR one, is returned.
            if (card == null && lstLoyaltyCards.size() > 0) {
                card = lstLoyaltyCards.get(0);
            }
        }
        return card;
    }

    /**
     * Checks the card from getActiveLoyaltyCard, so with no ACTIVE card it returns false. Only
     * zero is rejected, so negative values still count as correct.
     */
    public static boolean isRedeemValuesCorrect(){
        boolean isValueCorrect = false;
        LoyaltyCard loyaltyCard = TransactionSession.getActiveLoyaltyCard();
        if(loyaltyCard!=null) {
            int conversionRatio = loyaltyCard.getConversionRatio();
            int minRedeemUnits = loyaltyCard.getMinRedeemUnits();
            int maxRedeemUnits = loyaltyCard.getMaxRedeemUnits();
            /*Note:
            * If any of these values is 0, redeem values are not considered correct
            * */
            if (conversionRatio != 0 && minRedeemUnits != 0 && maxRedeemUnits != 0)
                isValueCorrect = true;
        }
        return isValueCorrect;
    }

    /**
     * Reads selectedLoyaltyCard rather than the first active card, and is true only when all four
     * conditions hold: a card is selected, the rewards flag is on, its type is EMR and its status
     * is BLOCKED.
     */
    public static boolean isSlectedEMRCardBlocked(){
        return selectedLoyaltyCard!=null && isExxonRewardsEnabled() && selectedLoyaltyCard.getLoyaltyCardType() == LoyaltyCard.CardType.EMR &&
                selectedLoyaltyCard.getLoyaltyCardStatus() == LoyaltyCardStatus.BLOCKED;

    }

    /**
     * resetData must run first, because the lines after it clear the identity and home-screen
     * fields that resetData leaves alone.
     */
    public static void clearAll() {
        resetData();
        cuid = null;
        userID = null;
        // Set here because resetData does not restore the smart card status.
        smartCardStatus = SmartCardStatus.None;
        isHomeLoaded = false;
    }

    /**
     * Clears account and purchase data and restores some defaults. It leaves cuid, userID,
     * bioToken, googlePayStatus, qrCountryCd, selectedPlentiValue, the promotion objects and the
     * payment limits as they are.
     */
    public static void resetData() {
        firstName = null;
        lastName = null;
        sessionToken = null;
        dataCenter = null;
        // Sets false rather than null, so unboxing after a reset is defined.
        isUserRegistered = false;
        email = null;
        cardList = null;
        stationInfo = null;
        carwashName = null;
        carwashPrice = null;
        selectedPumpNumber = 0;
        globalTransactionId = null;
        userSettings = null;
        transactionData = null;
        carWashData = null;
        lstTransactionData = null;
        lstCarWashData = null;
        recentCarWashData = null;
        expiringSoonCarWashData = null;
        recentTransactionData = null;
        passcode = null;
        lstLoyaltyCards = null;
        lstDiscountCards = null;
        lstCarWashCards = null;
        selectedLoyaltyCard = null;
        selectedDiscountCard = null;
        defaultDiscountCard = null;
        accountLastFetch = null;
        last4digit = null;
        promotionState = null;
        // Like isUserRegistered, this Boolean becomes false, not null.
        promotionActive = false;
        fdcResponseCode = null;
        // Set to true rather than cleared, so code that reads it after a reset gets true.
        fetchServerData = true;
        creditCardsCount = 0;
        achCardsCount = 0;
        refreshPlentiBalance = false;
        // Only the first status returns to its default here, and googlePayStatus keeps its last
        // value.
        samsungPayStatus = SamsungPayStatus.NotSupported;
        isSPayDefaultPaymentMethod = false;
        isGooglePayDefaultPaymentMethod = false;
        auid = null;
        // Assigns the field declared at the bottom of the class, which Java allows inside a method
        // whatever the declaration order.
        selectedPaymentCard = null;
        logPayloadToken = null;
        logPayloadTokenTime = null;
        customLogPayloadToken = null;
        customLogPayloadTokenTime = null;
        showEMRAnnouncement = true;
        customLogPayloadToken = null;
        customLogPayloadTokenTime = null;
        showPCOptimumPanelOnce = true;
        showGPayAnnouncement = true;
    }

    /**
     * Clears only the choices tied to one fuel purchase, such as station, pump, car wash, selected
     * cards and response code, and leaves the user, card lists and session token in place.
     * selectedPaymentCard is not cleared here.
     */
    public static void clearPayForFuelValues() {
        stationInfo = null;
        carwashName = null;
        carwashPrice = null;
        selectedPumpNumber = 0;
        qrCountryCd = null;
        selectedCarWashDetails = null;
        selectedLoyaltyCard = null;
        selectedPlentiValue = null;
        fdcResponseCode = null;
        selectedDiscountCard = null;
        // Set to true here as well as in resetData, so every purchase reset ends with
        // fetchServerData true.
        fetchServerData = true;
    }

    /**
     * Cleared by resetData but not by clearPayForFuelValues, so the chosen payment card carries
     * over from one purchase to the next within a session.
     */
    public static PaymentCard selectedPaymentCard;
}
