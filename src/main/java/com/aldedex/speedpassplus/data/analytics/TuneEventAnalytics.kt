/*
 * Sends user-activity events to the Tune SDK without blocking the caller. Each public method
 * launches a coroutine in one shared scope, reads the stored account from UserAccountDao, and goes
 * on only when that account has user info with a non-null cuid. Tune calls sit inside try blocks
 * whose exceptions are swallowed, so analytics failures never reach callers. The methods share no
 * mutable state besides the scope, so they may be called in any order.
 */
package com.aldedex.speedpassplus.data.analytics

import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.enums.LoyaltyCardStatusEnum
import com.aldedex.speedpassplus.data.local.enums.SpeedpassPlusTuneEventEnum
import com.aldedex.speedpassplus.data.local.requests.TuneEventProperties
import com.aldedex.speedpassplus.data.remote.model.SmartCardStatus
import com.tune.Tune
import com.tune.TuneEvent
import java.text.DecimalFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One instance serves the whole injection graph, so every caller shares the same Job and scope
 * below.
 */
@Singleton
class TuneEventAnalytics @Inject constructor(var userAccountDao : UserAccountDao) {

    // Coroutine scope
    private val viewModelJob = Job()
    /**
     * Work runs on Dispatchers.Main under viewModelJob, so each measure method returns at once and
     * the DAO read and Tune call happen later.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    //Registration event
    fun measureRegistrationEvent(){
        // Fire-and-forget: the caller gets no result and never sees a failure.
        uiScope.launch{
            val userAccountInfo = userAccountDao.getUserAccountInfo()?.userInfo
            // Only a stored account with a cuid is reported; with no account or a null cuid
            // nothing is sent.
            if(userAccountInfo != null && userAccountInfo.cuid !=null) {
                try {
                    Tune.getInstance().userId = Tune.getInstance().userId
                    // Measured by name only, with no revenue or other attributes.
                    Tune.getInstance().measureEvent(TuneEvent("registration"))
                    val eventType = SpeedpassPlusTuneEventEnum.TUNE_EVENT_REGISTRATION
                }catch (e : Exception){
                    //Don't need to do anything tune not able to stable
                }
            }
        }
    }
    //Login event
    fun measureLoginEvent(){
        uiScope.launch{
            val userAccountInfo = userAccountDao.getUserAccountInfo()?.userInfo
            if(userAccountInfo != null && userAccountInfo.cuid !=null) {
                try {
                    Tune.getInstance().userId = Tune.getInstance().userId

                    Tune.getInstance().measureEvent(TuneEvent("login"))
                    val eventType = SpeedpassPlusTuneEventEnum.TUNE_EVENT_LOGIN
                }catch (e :Exception){
                    //Don't need to do anything tune not able to stable
                }
            }
        }
    }

    //Purchase event
    fun measurePurchaseEvent(amount: Double = 0.0,
                             advertiserRefId: String){
        // The amount defaults to 0.0, so a caller passing only advertiserRefId gets a revenue
        // value of zero.
        uiScope.launch{
            val userAccountInfo = userAccountDao.getUserAccountInfo()?.userInfo
            if(userAccountInfo != null && userAccountInfo.cuid != null) {
                try {
                    Tune.getInstance().userId = Tune.getInstance().userId
                    // Sends a plain "purchase" event with no fields attached.
                    Tune.getInstance().measureEvent(TuneEvent("purchase"))

                    // The currency code comes from the US locale's currency, so it is always USD
                    // whatever the device locale is.
                    val event = TuneEvent("purchase")
                        .withRevenue(amount)
                        .withCurrencyCode(
                            DecimalFormat.getCurrencyInstance(Locale.US).currency.currencyCode)
                        .withAdvertiserRefId(advertiserRefId)

                    val eventType = SpeedpassPlusTuneEventEnum.TUNE_EVENT_PURCHASE
                }catch (e : Exception){
                    //Don't need to do anything tune not able to stable
                }
            }
        }
    }

    //LoyaltyCardEvent
    fun measureADDLoyaltyEvent(){
        uiScope.launch{
            val userAccountInfo = userAccountDao.getUserAccountInfo()?.userInfo
            if(userAccountInfo != null && userAccountInfo.cuid != null) {
                try {
                    Tune.getInstance().userId = Tune.getInstance().userId
                    val eventProperties = TuneEventProperties()
                    // Loyalty status is fixed to GET regardless of the account's actual card
                    // state.
                    eventProperties.loyaltyCardStatus = LoyaltyCardStatusEnum.GET
                    val eventType = SpeedpassPlusTuneEventEnum.TUNE_EVENT_LOYALTY_CARD
                }catch (e :Exception){
                    //Don't need to do anything tune not able to stable
                }
            }
        }
    }

    //SmartCardEvent
    fun measureSmartCardEvent(){
        uiScope.launch{

            val userAccountInfo = userAccountDao.getUserAccountInfo()?.userInfo
            // These reads happen before the cuid check and outside the try, so an exception here
            // is not swallowed the way Tune errors are.
            val application = userAccountDao.getApplication()
            val statusOfSmartCard = application.status

            // A status string that getStatusIfPresent does not recognise returns null and falls
            // back to NONE; for example, an unexpected status value is recorded as NONE.
            var smartCardStatusCode = SmartCardStatus.getStatusIfPresent(statusOfSmartCard)
                ?: SmartCardStatus.NONE

            if(userAccountInfo != null && userAccountInfo.cuid != null) {
                try {
                    Tune.getInstance().userId = Tune.getInstance().userId

                    val eventProperties = TuneEventProperties()
                    // Carries the resolved status, NONE included, into the event properties.
                    eventProperties.smartCardStatus = smartCardStatusCode

                    val eventType = SpeedpassPlusTuneEventEnum.TUNE_EVENT_SMART_CARD
                }catch (e :Exception){
                    //Don't need to do anything tune not able to stable
                }
            }
        }
    }

}
