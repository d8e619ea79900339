/*
 * Holds a user's settings, along with the string keys and lookup maps used to name those settings.
 * ReceiptPreferencesMap turns a setting key into an integer code, and ReverseReceiptPreferencesMap
 * turns the same code into a display label; the static initializer fills both once. Instance
 * fields mix primitive flags, which default to false or 0, with Boolean wrappers that stay null
 * until set. Low-fuel values are kept as strings, and the threshold setter strips any percent
 * suffix.
 */
package com.pelsania.speedpassplus.lib.account;

import com.pelsania.speedpassplus.lib.common.Language;

import java.util.HashMap;
import java.util.Map;

public class UserSettings {

    public static final String ID = "NM";
    public static final String VAL = "VAL";
    public static final String SaveInHistory = "saveinhistory";
    public static final String ReceiptPreference = "receiptpreference";
    public static final String PrintAtThePump = "printatthepump";
    public static final String Email = "email";
    public static final String EmailAndPrintAtThePump = "emailandprintatthepump";
    public static final String MyCarPreference = "mycarpreferences";
    public static final String CarWashPrompt = "carwashprompt";
    /**
     * Holds the same string as CarWashPrompt, so either constant names the same key.
     */
    public static final String OriginalCarWashPrompt = "carwashprompt";
    public static final String EmailOptIn = "email_opt_in";
    /**
     * Differs from EmailOptIn in letter case; string keys compare case-sensitively, so the two
     * never match each other.
     */
    public static final String OriginalEmailOptIn = "Email_Opt_In";
    public static final String DefaultSPay = "DefaultSPay";
    public static final String DefaultGPay = "DefaultGooglePay";
    public static final String IsFacebookUser = "fbUserNoPwd";
    public static final String LowFuelThreshold = "fuelindicator";
    public static final String LowFuelReminderTime = "alarmtime";
    public static final String LowFuelReminderCount = "maxreminder";
    public static final String LowFuelReminderFrequency = "fuelfrequency";
    public static final String CardSeen = "CardSeen";
    public static final String PromotionOptIn = "Earn_promotion_Opt_In";
    public static final String PassCode = "logonpincd";
    /**
     * Same letters as PassCode but with spaces, so it is a separate string from the PassCode key.
     */
    public static final String PassCode_Param = "logon pin cd";
    public static final String OptInLangPref="optInLangPref";
    public static final String HidePlentiFeatureScreen = "hidePlentiFeatureScreen";
    /**
     * Differs from ReceiptPreference only in the capital P; equals treats the two as different
     * keys.
     */
    public static final String OriginalReceiptPreference = "receiptPreference";


    private int receiptPreference;

    private Boolean carWashPrompt;

    private Boolean promotion_Opt_In;

    private boolean cardSeen;

    private Boolean email_Opt_In;

    private Language optIn_Language;

    private Boolean showPlentiNotAvailable;

    private String passcode;

    private String loginPin;

    private Boolean isFBUser;

    private String lowFuelThreshold;

    private String lowFuelReminderTime;

    private String lowFuelReminderFrequency;

    private String lowFuelReminderCount;

    /**
     * Starts false, unlike the Boolean fields, which start null.
     */
    private boolean enableLowFuelAlert = false;

    private boolean myCarPreference;

    public boolean isEnableLowFuelAlert() { return enableLowFuelAlert; }

    public void setEnableLowFuelAlert(boolean enableLowFuelAlert) { this.enableLowFuelAlert = enableLowFuelAlert; }

    public boolean isMyCarPreference() { return myCarPreference; }

    public void setMyCarPreference(boolean myCarPreference) { this.myCarPreference = myCarPreference; }

    public String getLowFuelThreshold() {
        return lowFuelThreshold;
    }

    /**
     * Keeps only the text before the first "%": "25%" becomes "25", "25% low" becomes "25", and
     * "25" is stored unchanged. A null argument throws NullPointerException from contains.
     */
    public void setLowFuelThreshold(String lowFuelThreshold) {
        if(lowFuelThreshold.contains("%")){
            lowFuelThreshold = lowFuelThreshold.substring(0, lowFuelThreshold.indexOf("%"));
        }
        this.lowFuelThreshold = lowFuelThreshold;
    }

    public String getLowFuelReminderTime() {
        return lowFuelReminderTime;
    }

    public void setLowFuelReminderTime(String lowFuelReminderTime) {
        this.lowFuelReminderTime = lowFuelReminderTime;
    }

    public String getLowFuelReminderFrequency() {
        return lowFuelReminderFrequency;
    }

    public void setLowFuelReminderFrequency(String lowFuelReminderFrequency) {
        this.lowFuelReminderFrequency = lowFuelReminderFrequency;
    }

    public String getLowFuelReminderCount() {
        return lowFuelReminderCount;
    }

    public void setLowFuelReminderCount(String lowFuelReminderCount) {
        this.lowFuelReminderCount = lowFuelReminderCount;
    }

    /**
     * Returns the Boolean as stored, so null means the flag was never set.
     */
    public Boolean getFBUser(){
        return isFBUser;
    }

    public void setFBUser(Boolean flag){
        isFBUser=flag;
    }

    public boolean isCardSeen() {
        return cardSeen;
    }

    public void setCardSeen(boolean cardSeen) {
        this.cardSeen = cardSeen;
    }

    public Boolean getShowPlentiNotAvailable() {
        return showPlentiNotAvailable;
    }

    public void setShowPlentiNotAvailable(Boolean showPlentiNotAvailable) {
        this.showPlentiNotAvailable = showPlentiNotAvailable;
    }

    /**
     * Codes 0 to 3 are receipt choices, while 4 to 8 use the same map for the car preference and
     * low-fuel settings. Both maps are public, static, mutable HashMaps shared across the process.
     */
    public static final Map<String, Integer> ReceiptPreferencesMap = new HashMap<String, Integer>();
    public static final Map<Integer, String> ReverseReceiptPreferencesMap = new HashMap<Integer, String>();
    public static final String SHOW_PROMO_ENROLL_FAILED = "showPromoEnrolFailedMsg";
    public static final String SHOW_EMR_ANNOUNCEMENT = "showEMRAnnouncement";
    public static final String SHOW_GOOGLE_PAY_ANNOUNCEMENT = "showGPayAnnouncement";

    static {
        // Each code here has a matching label in ReverseReceiptPreferencesMap, so a key maps to a
        // code and back to text: Email gives 1, and 1 gives "Email".
        ReceiptPreferencesMap.put(PrintAtThePump, 0 );
        ReceiptPreferencesMap.put(Email, 1 );
        ReceiptPreferencesMap.put(EmailAndPrintAtThePump, 2 );
        ReceiptPreferencesMap.put(SaveInHistory, 3 );
        ReceiptPreferencesMap.put(MyCarPreference, 4 );
        ReceiptPreferencesMap.put(LowFuelThreshold, 5 );
        ReceiptPreferencesMap.put(LowFuelReminderTime, 6 );
        ReceiptPreferencesMap.put(LowFuelReminderCount, 7 );
        ReceiptPreferencesMap.put(LowFuelReminderFrequency, 8 );

        ReverseReceiptPreferencesMap.put( 0, "Print at the Pump" );
        ReverseReceiptPreferencesMap.put( 1, "Email");
        ReverseReceiptPreferencesMap.put( 2, "Email and Print at the Pump" );
        ReverseReceiptPreferencesMap.put( 3, "Save in History" );
        ReverseReceiptPreferencesMap.put( 4, "My Car Preference" );
        ReverseReceiptPreferencesMap.put( 5, "Low Fuel Threshold" );
        ReverseReceiptPreferencesMap.put( 6, "Low Fuel Reminder Time" );
        ReverseReceiptPreferencesMap.put( 7, "Low Fuel Reminder Count" );
        ReverseReceiptPreferencesMap.put( 8, "Low Fuel Reminder Frequency" );

    }

    public String getPasscode() {
        return passcode;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public String getLoginPin() {
        return loginPin;
    }

    public void setLoginPin(String loginPin) {
        this.loginPin = loginPin;
    }


    public int getReceiptPreference() {
        return receiptPreference;
    }

    public void setReceiptPreference(int receiptPreference) {
        this.receiptPreference = receiptPreference;
    }

    /**
     * Unboxes the Boolean field, so calling this before setCarWashPrompt, or after it was set to
     * null, throws NullPointerException.
     */
    public boolean getCarWashPrompt() {
        return carWashPrompt;
    }

    public void setCarWashPrompt(Boolean carWashPrompt) {
        this.carWashPrompt = carWashPrompt;
    }

    public Boolean getPromotion_Opt_In() {
        return promotion_Opt_In;
    }

    public void setPromotion_Opt_In(Boolean promotion_Opt_In) {
        this.promotion_Opt_In = promotion_Opt_In;
    }

    /**
     * Unboxes like getCarWashPrompt: a null email_Opt_In throws NullPointerException here, whereas
     * getPromotion_Opt_In returns its null as is.
     */
    public boolean getEmail_Opt_In() {
        return email_Opt_In;
    }

    public void setOptInLangPref(Language optIn_Language){
        this.optIn_Language=optIn_Language;
    }

    public  Language getOptInLangPref(){
        return  optIn_Language;
    }

    public void setEmail_Opt_In(Boolean email_Opt_In) {
        this.email_Opt_In = email_Opt_In;
    }
}
