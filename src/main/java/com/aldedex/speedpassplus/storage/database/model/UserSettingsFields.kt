/*
 * Gathers the string keys used for user settings in one object. Nearly all of them are private,
 * and only a few are exposed through getter functions or as a public constant.
 */
package com.aldedex.speedpassplus.storage.database.model

object UserSettingsFields {
  private const val VAL = "VAL"
  private const val NM = "NM"

  private const val DefaultSPay = "DefaultSPay"
  private const val DefaultGPay = "DefaultGooglePay"
  private const val SHOW_GOOGLE_PAY_ANNOUNCEMENT = "showGPayAnnouncement"
  private const val SHOW_EMR_ANNOUNCEMENT = "showEMRAnnouncement"
  /**
   * This has the same text as ReceiptPreference, so both names stand for one key;
   * OriginalCarWashPrompt and CarWashPrompt likewise share "carwashprompt".
   */
  private const val OriginalReceiptPreference = "receiptPreference"
  private const val OriginalCarWashPrompt = "carwashprompt"
  private const val MyCarPreference = "mycarpreferences"
  private const val LowFuelThreshold ="fuelindicator"
  private const val LowFuelReminderTime = "alarmtime"
  private const val LowFuelReminderCount = "maxreminder"
  private const val LowFuelReminderFrequency = "fuelfrequency"
  private const val OptInLangPref = "optInLangPref"
  private const val ReceiptPreference = "receiptPreference"
  private const val CarWashPrompt = "carwashprompt"
  private const val EmailOptIn = "Email_Opt_In"
  private const val PromotionOptIn = "Earn_promotion_Opt_In"
  private const val HidePlentiFeatureScreen = "hidePlentiFeatureScreen"
  private const val IsFacebookUser = "fbUserNoPwd"
  private const val PrintAtThePump = "printatthepump"
  private const val Email = "email"
  private const val EmailAndPrintAtThePump = "emailandprintatthepump"
  private const val SaveInHistory = "saveinhistory"
  /**
   * The two passcode constants differ only by spaces, and only the spaced form is returned by a
   * getter.
   */
  private const val PassCode = "logonpincd"
  private const val PassCode_Param = "logon pin cd"
  private const val ShowRCFirstTimeUser = "ShowRCFirstTimeUser"
  private const val SSO_AUTO_LOGOUT = "ssoAutoLogout"
  private const val MIXPANEL_PREFIX = "MixPanel"

  /**
   * As a public const it can be used directly, unlike the private keys, and the compiler inlines
   * its value at each use.
   */
  const val DELETE_ACCOUNT_REQUEST = "deleteAccountRequest"

  /**
   * Each getter returns its private constant unchanged, giving outside code read access to that
   * one key.
   */
  fun getDefaultSPay(): String {
    return DefaultSPay
  }

  fun getSsoAutoLogout(): String {
    return SSO_AUTO_LOGOUT
  }

  fun getShowRCFirstTimeUser(): String {
    return ShowRCFirstTimeUser
  }

  fun getMixpanelPrefix(): String {
    return MIXPANEL_PREFIX
  }

  fun getEmailOptIn(): String {
    return EmailOptIn
  }

  fun getPassCodeParam() : String {
    return PassCode_Param
  }

  fun getReceiptPreference() : String {
    return ReceiptPreference
  }

  fun getDefaultGPay(): String {
    return DefaultGPay
  }
}
