/*
 * Holds one user's account snapshot as a mutable object whose fields start at empty, null or false
 * and are filled by assignment after construction. Several fields have private setters, so outside
 * code can read them but not replace them. equals, hashCode and toString each cover every field,
 * private ones included, so equality spans the whole snapshot.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.aldedex.speedpassplus.data.remote.model.Announcement

class UserAccountInfo {

  var id: String = ""

  var responseCode: String? = null
    private set
  /**
   * Has no accessor, yet equals, hashCode and toString include it, so two objects that differ only
   * here are unequal.
   */
  private var responseMessage: String? = null
  var authRequired: Boolean? = null
  private var isTempPassword: Boolean = false

  /**
   * These limits are kept as text, so equals compares them as strings: "5" and "05" count as
   * different.
   */
  var maxPaymentTypes: String? = null
  var maxAddVelocityNumber: String? = null
  var maxAddVelocityTimeframe: String? = null
  var showAppReviewPrompt: Boolean = false
  var useExxonRewards: Boolean = false
  var RCMaxMileStonePoints: String? = null
  var RCMaxPointsCashValue: String? = null
  /**
   * The reference can be replaced, and as an ArrayList its contents can also be changed in place;
   * either change alters the results of equals and hashCode.
   */
  var lastCarWashCodes: ArrayList<CarWashCodes> = ArrayList()
  var transactionHistoryList: ArrayList<TransactionData> = ArrayList()

  /**
   * The private setter stops callers from swapping the list, but they can still add or remove
   * items through the getter.
   */
  var cardList: ArrayList<PaymentCard> = ArrayList()
    private set
  var userSettings: ArrayList<UserSettings> = ArrayList()
    private set
  var loyaltyList: ArrayList<LoyaltyCard> = ArrayList()
    private set

  var announcements: List<Announcement> = emptyList()
    private set

  var userInfo: UserInfo? = null

  // applications
  var application: Application? = null
  var applyAndBuyText: ApplyAndBuyText? = null
  /**
   * These flags default to false and, with private setters, can be read from outside but assigned
   * only inside this class.
   */
  var enablePhoenix = false
    private set
  var enablePlccNOB: Boolean = false
    private set
  var enableDeleteAccUS: Boolean = false
    private set
  var enableGarsatia: Boolean = false
    private set
  var enableACHwithBIM: Boolean = false
    private set

  /**
   * Prints every field, including private ones and whole lists, so the output grows with list
   * sizes.
   */
  override fun toString(): String {
    return "UserAccountInfo(id=$id, " +
        "responseCode=$responseCode, " +
        "responseMessage=$responseMessage, " +
        "authRequired=$authRequired, "+
        "isTempPassword=$isTempPassword, " +
        "maxPaymentTypes=$maxPaymentTypes, "+
        "maxAddVelocityNumber=$maxAddVelocityNumber, "+
        "maxAddVelocityTimeframe=$maxAddVelocityTimeframe, "+
        "showAppReviewPrompt=$showAppReviewPrompt, "+
        "useExxonRewards=$useExxonRewards, "+
        "RCMaxMileStonePoints=$RCMaxMileStonePoints, "+
        "RCMaxPointsCashValue=$RCMaxPointsCashValue, "+
        "lastCarWashCodes=$lastCarWashCodes, " +
        "transactionHistoryList=$transactionHistoryList, " +
        "cardList=$cardList, " +
        "userSettings=$userSettings, " +
        "loyaltyList=$loyaltyList, " +
        "announcements=$announcements, " +
        "userInfo=$userInfo, " +
        "application=$application, "+
        "applyAndBuyText=$applyAndBuyText, "+
        "enablePhoenix=$enablePhoenix, "+
        "enablePlccNOB=$enablePlccNOB, "+
        "enableDeleteAccUS=$enableDeleteAccUS, " +
        "enableGarsatia=$enableGarsatia, " +
        "enableACHwithBIM=$enableACHwithBIM" +
        ")"
  }


  /**
   * Compares field by field and returns false at the first difference. Lists are compared element
   * by element in order, so the same items in a different order make the objects unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserAccountInfo) return false

    if (id != other.id) return false
    if (responseCode != other.responseCode) return false
    if (responseMessage != other.responseMessage) return false
    if (authRequired != other.authRequired) return false
    if (isTempPassword != other.isTempPassword) return false
    if (maxPaymentTypes != other.maxPaymentTypes) return false
    if (maxAddVelocityNumber != other.maxAddVelocityNumber) return false
    if (maxAddVelocityTimeframe != other.maxAddVelocityTimeframe) return false
    if (showAppReviewPrompt != other.showAppReviewPrompt) return false
    if (useExxonRewards != other.useExxonRewards) return false
    if (RCMaxMileStonePoints != other.RCMaxMileStonePoints) return false
    if (RCMaxPointsCashValue != other.RCMaxPointsCashValue) return false
    if (lastCarWashCodes != other.lastCarWashCodes) return false
    if (transactionHistoryList != other.transactionHistoryList) return false
    if (cardList != other.cardList) return false
    if (userSettings != other.userSettings) return false
    if (loyaltyList != other.loyaltyList) return false
    if (announcements != other.announcements) return false
    if (userInfo != other.userInfo) return false
    if (application != other.application) return false
    if (applyAndBuyText != other.applyAndBuyText) return false
    if (enablePhoenix != other.enablePhoenix) return false
    if (enablePlccNOB != other.enablePlccNOB) return false
    if (enableDeleteAccUS != other.enableDeleteAccUS) return false
    if (enableGarsatia != other.enableGarsatia) return false
    if (enableACHwithBIM != other.enableACHwithBIM) return false

    return true
  }

  /**
   * Folds each field into the result as result = 31 * result + h, in the same order that equals
   * checks them, and Int overflow wraps. For example, if result is 3 and the next field is null,
   * this step gives 93.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + (responseCode?.hashCode() ?: 0)
    result = 31 * result + (responseMessage?.hashCode() ?: 0)
    // On the JVM, a Boolean hashes to 1231 for true and 1237 for false, while null gives 0, so
    // null and false hash differently here.
    result = 31 * result + (authRequired?.hashCode() ?: 0)
    result = 31 * result + (if (isTempPassword) 1 else 0)
    result = 31 * result + (maxPaymentTypes?.hashCode() ?: 0)
    result = 31 * result + (maxAddVelocityNumber?.hashCode() ?: 0)
    result = 31 * result + (maxAddVelocityTimeframe?.hashCode() ?: 0)
    result = 31 * result + (if (showAppReviewPrompt) 1 else 0)
    result = 31 * result + (if (useExxonRewards) 1 else 0)
    result = 31 * result + (RCMaxMileStonePoints?.hashCode() ?: 0)
    result = 31 * result + (RCMaxPointsCashValue?.hashCode() ?: 0)
    // The hash depends on mutable fields and list contents, so an instance changed after being
    // used as a HashMap key or HashSet element may no longer be found.
    result = 31 * result + lastCarWashCodes.hashCode()
    result = 31 * result + transactionHistoryList.hashCode()
    result = 31 * result + cardList.hashCode()
    result = 31 * result + userSettings.hashCode()
    result = 31 * result + (loyaltyList?.hashCode() ?: 0)
    result = 31 * result + (announcements?.hashCode() ?: 0)
    result = 31 * result + (userInfo?.hashCode() ?: 0)
    result = 31 * result + (application?.hashCode() ?: 0)
    result = 31 * result + (applyAndBuyText?.hashCode() ?: 0)
    result = 31 * result + (if (enablePhoenix) 1 else 0)
    result = 31 * result + (if (enablePlccNOB) 1 else 0)
    result = 31 * result + (if (enableDeleteAccUS) 1 else 0)
    result = 31 * result + (if (enableGarsatia) 1 else 0)
    result = 31 * result + (if (enableACHwithBIM) 1 else 0)

    return result
  }
}
