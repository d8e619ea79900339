/*
 * Interprets the response of the user info request and, on success, writes the returned account
 * into local storage. The pair holds either a WLResponse or a ServiceFailResponse. The handler
 * checks the envelope code, parses the data object with Gson and TransactionHistoryDeserializer,
 * and checks the payload's own code. It then stores loyalty cards, apply-and-buy text, application
 * status, the account, cards, settings, transactions and car wash codes through userAccountDao,
 * and updates analytics, announcements and first-time rewards state. The result is either an
 * account with a null error or a null account with an error string.
 */
package com.aldedex.speedpassplus.ui.common

import com.aldedex.speedpassplus.data.remote.TransactionHistoryDeserializer
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.ApplyAndBuyText
import com.aldedex.speedpassplus.data.remote.model.Application
import com.aldedex.speedpassplus.data.remote.model.RewardsFTModel
import com.aldedex.speedpassplus.data.remote.model.SmartCardStatus
import com.aldedex.speedpassplus.data.remote.model.UserAccountInfo
import com.aldedex.speedpassplus.data.remote.model.UserSettingsFields
import com.aldedex.speedpassplus.data.remote.worklight.ServiceFailResponse
import com.aldedex.speedpassplus.util.DateUtils
import com.aldedex.speedpassplus.util.WLUtilities
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.worklight.wlclient.api.WLResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Turns the raw pair from the user info request into a result pair: account info on success,
 * otherwise null with an error code string.
 */
internal class UserInfoUseCaseGetUserInfoResponseHandler(
        private val userInfoUseCase: UserInfoUseCase,
        private val response: Pair<Any?, Any?>
) {

    /**
     * The scope parameter is not used here; all work runs in the caller's coroutine.
     */
    suspend operator fun invoke(scope: CoroutineScope): Pair<UserAccountInfo?, String?> {

        // A non-null first element is treated as the server response; only when it is null is the
        // second element read as a failure.
        if (response.first != null) {
            // A non-null first element that is not a WLResponse throws ClassCastException; casting
            // to the nullable type only lets null through.
            val responseJson = (response.first as WLResponse?)?.responseJSON
            // responseJSON may be null. Which branch runs then depends on what getResponseCode
            // returns for null.
            val code = userInfoUseCase.getResponseCode(responseJson)
            // The outer response code is checked before parsing, so a non-success envelope returns
            // its numeric code as text.
            if (code != ResponseCode.SUCCESS.value) {
                return Pair(null, code.toString())
            } else {
                // getJSONObject throws JSONException if "data" is missing or is not an object. A
                // null responseJson makes dataObject null, and toString() then gives the text
                // "null", which Gson parses to a null result, reaching the two-null pair below.
                val dataObject = responseJson?.getJSONObject("data")
                val gsonBuilder = GsonBuilder()
                // The deserializer is registered for the UserAccountInfo type itself, so it, not
                // Gson's reflection, decides how the account object is built.
                gsonBuilder.registerTypeAdapter(UserAccountInfo::class.java, TransactionHistoryDeserializer())
                val gson = gsonBuilder.create()

                // A null parse result yields a pair of two nulls, which callers cannot tell apart
                // from "no error".
                when (val userAccountInfo = gson.fromJson(dataObject.toString(), UserAccountInfo::class.java)) {
                    null -> {
                        return Pair(null, null)
                    }
                    else -> {
                        // The payload carries its own response code; it must be present and equal
                        // to success before anything is stored.
                        if (userAccountInfo.responseCode != null && userAccountInfo.responseCode!!.toInt() == ResponseCode.SUCCESS.value) {
                            // The email becomes the id that ties the account, cards and settings
                            // together, so it is set before any of them are written.
                            userInfoUseCase.email = userAccountInfo.userInfo!!.email
                            // The account row takes that same email as its id. If the payload had
                            // no userInfo, userInfo!! has already thrown at this point, before
                            // anything was stored.
                            userAccountInfo.id = userInfoUseCase.email
                            // A null loyalty list becomes an empty list, so the update always
                            // receives a list. The application row that follows uses id 0. It
                            // stores a missing or empty status as SmartCardStatus.NONE's name and
                            // any other status in upper case, for example "approved" becomes
                            // "APPROVED". A missing promo flag becomes false.
                            userInfoUseCase.userAccountDao.updateLoyaltyCards(userAccountInfo.loyaltyList?.toList()
                                    ?: emptyList())
                            //APPLY AND BUY TEXT
                            userInfoUseCase.userAccountDao.insertApplyBuyText(ApplyAndBuyText(0,
                                    userAccountInfo.applyAndBuyText?.takeActionText,
                                    userAccountInfo.applyAndBuyText?.applyText
                            ))
                            //APPLICATION
                            userInfoUseCase.userAccountDao.updateApplication(
                                    Application(0,
                                            userAccountInfo.application?.auid,
                                            if (userAccountInfo.application?.status.isNullOrEmpty()
                                            ) SmartCardStatus.NONE.name
                                            else userAccountInfo.application?.status?.uppercase(),
                                            userAccountInfo.application?.showPromoRowAtHomeScreen
                                                    ?: false,
                                            userAccountInfo.application?.startDate,
                                            userAccountInfo.application?.endDate
                                    )
                            )
                            //USER ACC
                            userInfoUseCase.userAccountDao.insertUserAccountInfo(userAccountInfo)
                            // Each card is stamped with the user's email before the batch update
                            // so the stored rows belong to this user.
                            for (card in userAccountInfo.cardList) {
                                card.userId = userInfoUseCase.email
                            }
                            // updateCards receives the same card objects whose userId was just set
                            // to the email.
                            userInfoUseCase.userAccountDao.updateCards(userAccountInfo.cardList)
                            for (setting in userAccountInfo.userSettings) {
                                setting.userId = userInfoUseCase.email
                            }
                            userInfoUseCase.userAccountDao.updateUserSettings(userAccountInfo.userSettings)
                            userInfoUseCase.mixPanelAnalytics.setUserProfile(userAccountInfo)
                            // Display date, time and timestamp are derived from createdDate here,
                            // before the transactions are saved below.
                            for (history in userAccountInfo.transactionHistoryList) {
                                // When createdDate is null, createdAtTimestamp becomes null, and
                                // the two formatted strings depend on how DateUtils handles null.
                                history.formattedDate = DateUtils.convertDateToString(history.createdDate)
                                history.formattedTime = DateUtils.convertDateToTime(history.createdDate)
                                history.createdAtTimestamp = history.createdDate?.time
                            }
                            // Announcements are read and saved only when the payload includes
                            // them; without them, this handler makes no announcement call.
                            if (userAccountInfo.announcements != null) {
                                userInfoUseCase.readAndSaveAnnouncements(userAccountInfo.announcements!!)
                            }
                            userInfoUseCase.userAccountDao.updateUserTransactions(userAccountInfo.transactionHistoryList)
                            userInfoUseCase.userAccountDao.updateUserLastCarWashCodes(userAccountInfo.lastCarWashCodes)
                            // The first-time rewards update runs when the setting is missing or
                            // "true"; its argument is "true" only for an empty transaction
                            // history.
                            val setting = userAccountInfo.userSettings.firstOrNull { it.NM == UserSettingsFields.showRCFirstTimeUser }
                            // For example, with the setting absent or VAL "true" and an empty
                            // history, the call is execute("true"). With three transactions it is
                            // execute("false"). With VAL "false" the call is skipped.
                            if (setting?.VAL == null || setting.VAL == "true")
                                userInfoUseCase.updateFirstTimeRcUseCase.execute(userAccountInfo.transactionHistoryList.isEmpty().toString())

                            val firstTimeRewardsListGSON =
                                    userInfoUseCase.deviceSpecificPreferences.firstTimeRewardsList
                            // The preference holds the rewards list as a JSON string. The
                            // TypeToken subclass keeps the element type, so Gson rebuilds
                            // RewardsFTModel objects rather than plain maps.
                            val type = UserInfoUseCaseRewardsFirstTimeModelListType().getType()
                            val rewardsFTList: ArrayList<RewardsFTModel> =
                                    Gson().fromJson(firstTimeRewardsListGSON, type)

                            // Each limit comes from the payload when present and otherwise from
                            // the app property of the same name.
                            val rcMaxMileStonePoints = userAccountInfo.RCMaxMileStonePoints
                                    ?: WLUtilities.readAppProperty(userInfoUseCase.context, "RCMaxMileStonePoints")
                            val rcMaxPointsCashValue = userAccountInfo.RCMaxPointsCashValue
                                    ?: WLUtilities.readAppProperty(userInfoUseCase.context, "RCMaxPointsCashValue")
                            // A rewards entry is added and saved only once per email; an existing
                            // entry is left unchanged.
                            val rewardsListItem=    rewardsFTList.firstOrNull { it.email == userAccountInfo.userInfo!!.email }
                            // For example, a stored list with entries for two other emails gains a
                            // third entry for this email, holding the two limits and true, and the
                            // whole list is written back as JSON. A later sign-in with the same
                            // email finds that entry and writes nothing.
                            if (rewardsListItem == null) {
                                rewardsFTList.add(RewardsFTModel(userAccountInfo.userInfo!!.email, rcMaxMileStonePoints.toInt(), rcMaxPointsCashValue.toInt(), true))
                                userInfoUseCase.deviceSpecificPreferences.firstTimeRewardsList =
                                        Gson().toJson(
                                                rewardsFTList
                                        )
                            }
                            if (!userAccountInfo.loyaltyList.isNullOrEmpty())
                                // Only the first loyalty card is tracked; with none, the
                                // no-argument call is made instead.
                                userInfoUseCase.mixPanelAnalytics.trackLoyaltyCardStatus(userAccountInfo.loyaltyList!![0])
                            else userInfoUseCase.mixPanelAnalytics.trackLoyaltyCardStatus()

                            // Only this path returns an account, and only after all the writes
                            // above have run.
                            return Pair(userAccountInfo, null)
                        } else {
                            // A parsed payload with a non-success or missing code returns that
                            // code, which may be null.
                            return Pair(null, userAccountInfo.responseCode)
                        }

                    }
                }
            }
        } else {
            // This is the failure path: there is no WLResponse, so the second element carries the
            // service error, if any.
            if (response.second != null) {
                // The second element is cast without a check; anything other than
                // ServiceFailResponse throws here.
                val errorCode = (response.second as ServiceFailResponse).errorCode.name
                // The error is reported as the enum constant's name rather than as a numeric code.
                return Pair(null, errorCode)
            } else {
                // With both elements null the error is the fixed string "UNKNOWN", so this branch
                // never returns a null error.
                return Pair(null, "UNKNOWN")
            }
        }
    }
}
