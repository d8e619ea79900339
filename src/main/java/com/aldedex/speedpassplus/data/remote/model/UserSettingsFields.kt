/*
 * Holds a fixed set of string keys, one per property, all assigned in the init block the first
 * time the object is accessed. The private setters stop callers outside the object from changing a
 * key once it is set. Every lateinit property is assigned in init, so reading any of them never
 * throws an uninitialized-property error. Callers read these strings rather than typing the
 * literals themselves, which keeps the spelling in one place.
 */
package com.aldedex.speedpassplus.data.remote.model

object UserSettingsFields {
    /**
     * NM and VAL hold exactly the strings "NM" and "VAL", which match the names of the two
     * properties in UserSettings.
     */
    lateinit var NM: String private set
    lateinit var VAL: String private set
    lateinit var defaultSPay: String private set
    lateinit var defaultGPay: String private set
    lateinit var SHOW_GOOGLE_PAY_ANNOUNCEMENT: String private set
    lateinit var SHOW_EMR_ANNOUNCEMENT: String private set
    lateinit var OriginalReceiptPreference: String private set
    lateinit var OriginalCarWashPrompt: String private set
    lateinit var MyCarPreference: String private set
    /**
     * The explicit public modifier changes nothing, since Kotlin members are public by default;
     * these properties behave like the unmarked ones.
     */
    lateinit public var LowFuelThreshold: String private set
    lateinit public var LowFuelReminderTime: String private set
    lateinit public var LowFuelReminderCount: String private set
    lateinit public var LowFuelReminderFrequency: String private set
    lateinit public var OptInLangPref: String private set
    lateinit public var receiptPreference: String private set
    lateinit public var CarWashPrompt: String private set
    lateinit public var emailOptIn: String private set
    lateinit public var PromotionOptIn: String private set
    lateinit var HidePlentiFeatureScreen: String private set
    lateinit var IsFacebookUser: String private set
    lateinit var PrintAtThePump: String private set
    lateinit var Email: String private set
    lateinit var EmailAndPrintAtThePump: String private set
    lateinit var SaveInHistory: String private set
    lateinit var PassCode: String private set
    lateinit var passCode_Param: String private set
    lateinit var showRCFirstTimeUser: String private set
    lateinit var SSO_AUTO_LOGOUT: String private set
    lateinit var MIXPANEL_PREFIX: String private set


    /**
     * Runs once, on first access to the object, so every key is set before any caller can read it.
     */
    init {
        NM = "NM"
        VAL = "VAL"
        defaultSPay = "DefaultSPay"
        defaultGPay = "DefaultGooglePay"
        SHOW_GOOGLE_PAY_ANNOUNCEMENT = "showGPayAnnouncement"
        SHOW_EMR_ANNOUNCEMENT = "showEMRAnnouncement"
        // OriginalReceiptPreference and receiptPreference hold the same string, as do
        // OriginalCarWashPrompt and CarWashPrompt; either pair finds the same setting.
        OriginalReceiptPreference = "receiptPreference"
        OriginalCarWashPrompt = "carwashprompt"
        MyCarPreference = "mycarpreferences"
        // The four low-fuel strings do not repeat their property names, so search by the string
        // value when tracing where a key is used.
        LowFuelThreshold = "fuelindicator"
        LowFuelReminderTime = "alarmtime"
        LowFuelReminderCount = "maxreminder"
        LowFuelReminderFrequency = "fuelfrequency"
        OptInLangPref="optInLangPref"
        receiptPreference="receiptPreference"
        CarWashPrompt="carwashprompt"
        // These two strings use underscores and mixed case, unlike most keys here, and must be
        // matched exactly as written.
        emailOptIn="Email_Opt_In"
        PromotionOptIn="Earn_promotion_Opt_In"
        HidePlentiFeatureScreen="hidePlentiFeatureScreen"
        IsFacebookUser="fbUserNoPwd"
        PrintAtThePump="printatthepump"
        // Email holds lowercase "email", which is a different string from emailOptIn's
        // "Email_Opt_In" under any case-sensitive comparison.
        Email="email"
        EmailAndPrintAtThePump="emailandprintatthepump"
        SaveInHistory="saveinhistory"
        // PassCode and passCode_Param differ only by spaces and are separate keys, not
        // interchangeable.
        PassCode="logonpincd"
        passCode_Param="logon pin cd"
        showRCFirstTimeUser="ShowRCFirstTimeUser"
        SSO_AUTO_LOGOUT="ssoAutoLogout"
        // MIXPANEL_PREFIX is capitalized differently from the camel-case keys above, so copy its
        // value exactly.
        MIXPANEL_PREFIX="MixPanel"
    }
}
