/*
 * Sends the app's analytics events to Mixpanel through one MixpanelAPI client that the constructor
 * obtains and identifies, so every later call reports under the same distinct id. Each public
 * method builds a JSONObject of properties from its arguments, maps booleans and enums to fixed
 * display strings, and calls track. Most methods wrap this in a try block that logs failures with
 * Timber instead of throwing. Duration metrics come in start/finish pairs: the start method calls
 * timeEvent on an event name, and the matching finish method tracks that same name so the library
 * attaches the elapsed time. The nested interfaces at the bottom hold the event names, property
 * keys and property values these methods send.
 */
package com.aldedex.speedpassplus.data.analytics

import android.content.Context
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.model.LoyaltyCard
import com.aldedex.speedpassplus.data.remote.model.UserAccountInfo
import com.aldedex.speedpassplus.data.remote.model.UserSettings
import com.aldedex.speedpassplus.data.remote.model.UserSettingsFields
import com.aldedex.speedpassplus.injection.ApplicationContext
import com.mixpanel.android.mpmetrics.MixpanelAPI
import javax.inject.Singleton
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Keeps the Mixpanel client as shared mutable state for all tracking methods. The methods here
 * read the injected Context only during init, to look up the token and create the client.
 */
@Singleton
class MixPanelAnalytics(@ApplicationContext var context: Context) {

    /**
     * Assigned in init, so it is set before any tracking method can run. Because it is a public
     * var, anything assigned to it from outside is the client that all later calls use.
     */
    lateinit var mixPanelAPI: MixpanelAPI

    init {
        // During construction the property has not been assigned yet, so the first branch runs and
        // fetches the client for the token stored in R.string.mixPanelKey. MixpanelAPI.getInstance
        // hands out one instance per token, so separate MixPanelAnalytics objects would share a
        // client.
        mixPanelAPI = if (!::mixPanelAPI.isInitialized) {
            MixpanelAPI.getInstance(context, context.getString(R.string.mixPanelKey))
        } else {
            mixPanelAPI
        }
        // Events and the people profile share the same distinct id
        mixPanelAPI.identify(mixPanelAPI.distinctId)

        // setUserProfile later writes its profile properties through this same people handle.
        mixPanelAPI.people.identify(mixPanelAPI.distinctId)
    }

    /**
     * Writes two profile properties: the account's user id under the reserved $distinct_id key,
     * and $unsubscribed as the inverse of the email opt-in setting. The user id is null when
     * userInfo is null, and it is passed to people.set unchanged either way.
     */
    fun setUserProfile(userAccountInfo: UserAccountInfo) {
        val userId = userAccountInfo.userInfo?.userId
        // The backslash escapes the dollar sign, so Kotlin sends the literal key "$distinct_id"
        // instead of reading it as a string template.
        mixPanelAPI.people.set("\$distinct_id", userId)
        // Example: an opt-in value of "1" gives $unsubscribed = false, and a list with no opt-in
        // entry gives $unsubscribed = true.
        mixPanelAPI.people.set("\$unsubscribed", !isEmailMarketingSettingEnabled(userAccountInfo.userSettings))
    }

    /**
     * Returns true only when the first setting whose NM equals UserSettingsFields.emailOptIn has
     * VAL equal to "1". An empty list, no matching entry or a null VAL falls back to "0" and
     * yields false, and any other value also yields false. Only the first match is read, so a
     * later duplicate entry has no effect.
     */
    private fun isEmailMarketingSettingEnabled(userSettings: List<UserSettings>): Boolean {
        val settings = userSettings.firstOrNull() { userSetting: UserSettings ->
            userSetting.NM == UserSettingsFields.emailOptIn
        }
        // Elvis binds tighter than ==, so this compares (settings?.VAL ?: "0") with "1" and is
        // false whenever no setting was found.
        return if (settings?.VAL ?: "0" == "1") true else false
    }

    /**
     * Records an account creation under the caller's event name with two properties. The creation
     * type is one of two fixed strings chosen by isEmail, and the flow is "Regular" unless the
     * caller passes another value.
     */
    fun trackUserCreation(event: String, isEmail: Boolean, flow: String = "Regular") {
        val props = JSONObject()
        try {
            props.put(
                "Account Creation Type",
                if (isEmail) "Email" else "Facebook"
            )
            props.put(
                "Account Creation Flow",
                flow
            )
            mixPanelAPI.track(event, props)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * Both parameters have defaults, so a bare call tracks EventName.Add_EMR with the not-added
     * text. Passing isPhysicalCard = true switches the property to the physical card text.
     */
    fun trackEmrCardCreationFlow(event:String = EventName.Add_EMR, isPhysicalCard: Boolean = false) {
        val props = JSONObject()
        try {
            props.put(
                "Add EMR Method",
                if (isPhysicalCard) "Physical card added" else " Maybe later"
            )
            mixPanelAPI.track(event, props)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * The default event name comes from EventName and holds the same text as
     * PaymentMethodAdded.EventName, so events sent through either constant share one name in
     * reports. paymentType is sent exactly as given.
     */
    fun trackPaymentMethodAdded(event:String = EventName.PAYMENT_METHOD_ADDED, paymentType: String){
        val props = JSONObject()
        try{
            props.put("Payment Type", paymentType)
            mixPanelAPI.track(event, props)
        }
        catch(ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * response is sent unchecked under the "Response" key. AddPaymentType.PropertyValue holds the
     * success, failure and closed strings for this key.
     */
    fun trackAddPaymentType(response: String) {
        val props = JSONObject()
        try {
            props.put(AddPaymentType.ResponseKey, response)
            mixPanelAPI.track(AddPaymentType.EventName, props)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * decision is sent as given. AppReviewPrompt.PropertyValue holds the three answer strings for
     * this key.
     */
    fun trackReviewPromptDecision(decision: String) {
        val props = JSONObject()
        try {
            props.put(AppReviewPrompt.ResponseKey, decision)
            mixPanelAPI.track(AppReviewPrompt.EventName, props)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * timeEvent sends nothing by itself; it only starts the library's timer for this event name.
     * The duration is reported only when finishAppLaunchDurationTracking later tracks the same
     * name.
     */
    fun startAppLaunchDurationTracking() {
        try {
            mixPanelAPI.timeEvent(AppLaunchDuration.EventName)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * Tracking the name that the start call timed closes the timer and adds the elapsed time.
     * Example: CONTEXTUAL_HOME with firstTimeLaunch = true sends Landed = "Contextual Home" and
     * First Launch = "Y"; with false, First Launch is "N".
     */
    fun finishAppLaunchDurationTracking(screen: AppLaunchDuration.Property, firstTimeLaunch: Boolean) {
        val props = JSONObject()
        try {
            props.put(AppLaunchDuration.LandedKey, screen.screenName)
            if (firstTimeLaunch) {
                props.put(AppLaunchDuration.FirstLaunchKey, AppLaunchDuration.PropertyValue.Yes)
            } else {
                props.put(AppLaunchDuration.FirstLaunchKey, AppLaunchDuration.PropertyValue.No)
            }
            mixPanelAPI.track(AppLaunchDuration.EventName, props)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * Starts the timer that finishSiteCheckInDurationTracking closes. Both methods use
     * SiteCheckinDuration.EventName, so the names match.
     */
    fun startSiteCheckInDurationTracking() {
        try {
            mixPanelAPI.timeEvent(SiteCheckinDuration.EventName)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * The defaults describe a failed QR scan, so a call with no arguments sends Response Code "QR
     * Code Scan Fail", Type "QR Code" and Site ID "Failed". A geolocation check-in needs isQrCode
     * = false passed explicitly; otherwise it is reported as a QR code check-in.
     */
    fun finishSiteCheckInDurationTracking(
        responseCode: String = "QR Code Scan Fail",
        isQrCode: Boolean = true,
        siteId: String = "Failed"
    ) {
        val props = JSONObject()
        try {
            props.put(SiteCheckinDuration.ResponseCodeKey, responseCode)
            if (isQrCode) {
                props.put(
                    SiteCheckinDuration.TypeKey,
                    SiteCheckinDuration.PropertyValue.QrCode
                )
            } else {
                props.put(
                    SiteCheckinDuration.TypeKey,
                    SiteCheckinDuration.PropertyValue.GeoLocation
                )
            }
            props.put(SiteCheckinDuration.SiteIdKey, siteId)
            mixPanelAPI.track(
                SiteCheckinDuration.EventName,
                props
            )
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * This pair and the three after it each time one step under its own event name. Each finish
     * method takes success, which defaults to true, and sends "Success" or "Failure" under
     * "Response Code". A caller that omits the argument therefore reports success.
     */
    fun startInAuthPayloadDurationTrackting() {
        try {
            mixPanelAPI.timeEvent(InAuthHandlePayloadDuration.EventName)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * Closes the timer started by startInAuthPayloadDurationTrackting. If no timer was started,
     * the event is still sent, just without a duration.
     */
    fun finishInAuthPayloadDurationtracking(success: Boolean = true) {
        val props = JSONObject()
        try {
            if (success) {
                props.put(InAuthHandlePayloadDuration.ResponseCodeKey, InAuthHandlePayloadDuration.PropertyValue.Success)
            } else {
                props.put(InAuthHandlePayloadDuration.ResponseCodeKey, InAuthHandlePayloadDuration.PropertyValue.Failure)
            }
            mixPanelAPI.track(
                InAuthHandlePayloadDuration.EventName,
                props
            )
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * Times a separate event name from the payload pair, so both timers can run at the same time
     * without resetting each other.
     */
    fun startInAuthSDKDurationDurationTrackting() {
        try {
            mixPanelAPI.timeEvent(InAuthSDKDuration.EventName)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    fun finishInAuthSDKDurationtracking(success: Boolean = true) {
        val props = JSONObject()
        try {
            if (success) {
                props.put(InAuthSDKDuration.ResponseCodeKey, InAuthSDKDuration.PropertyValue.Success)
            } else {
                props.put(InAuthSDKDuration.ResponseCodeKey, InAuthSDKDuration.PropertyValue.Failure)
            }
            mixPanelAPI.track(
                InAuthSDKDuration.EventName,
                props
            )
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * The generate and refresh registration pairs use different event names, so their timers are
     * independent. Each finish call must match its own start call.
     */
    fun startInAuthRegistrationPayloadDurationTracking() {
        try {
            mixPanelAPI.timeEvent(InAuthGenerateRegistrationPayloadDuration.EventName)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    fun finishInAuthRegistrationPayloadDurationTracking(success: Boolean = true) {
        val props = JSONObject()
        try {
            if (success) {
                props.put(
                    InAuthGenerateRegistrationPayloadDuration.ResponseCodeKey,
                    InAuthGenerateRegistrationPayloadDuration.PropertyValue.Success
                )
            } else {
                props.put(
                    InAuthGenerateRegistrationPayloadDuration.ResponseCodeKey,
                    InAuthGenerateRegistrationPayloadDuration.PropertyValue.Failure
                )
            }
            mixPanelAPI.track(
                InAuthGenerateRegistrationPayloadDuration.EventName,
                props
            )
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    fun startInAuthRefreshRegistrationPayloadDurationTracking() {
        try {
            mixPanelAPI.timeEvent(InAuthRefreshRegistrationPayloadDuration.EventName)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    fun finishInAuthRefreshRegistrationPayloadDurationTracking(success: Boolean = true) {
        val props = JSONObject()
        try {
            if (success) {
                props.put(
                    InAuthRefreshRegistrationPayloadDuration.ResponseCodeKey,
                    InAuthRefreshRegistrationPayloadDuration.PropertyValue.Success
                )
            } else {
                props.put(
                    InAuthRefreshRegistrationPayloadDuration.ResponseCodeKey,
                    InAuthRefreshRegistrationPayloadDuration.PropertyValue.Failure
                )
            }
            mixPanelAPI.track(
                InAuthRefreshRegistrationPayloadDuration.EventName,
                props
            )
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * Screen-view events such as this one carry only the event name, with no properties.
     */
    fun trackSpPasscodeScreenShown() {
        try {
            mixPanelAPI.track(SpPasscodeScreen.EventName)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * Sends the enum's display string under the "Contextual Home" key. The enum limits the value
     * to the two home screen variants.
     */
    fun trackHomeScreenAppearing(screen: HomeScreen.Property) {
        val props = JSONObject()
        try {
            props.put(HomeScreen.WhichHomeKey, screen.screenName)
            mixPanelAPI.track(HomeScreen.EventName, props)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * The promotion type is always the single constant. isHomeScreen picks the screen value: true
     * gives "Rewards Center" and false gives "Pay for Fuel". These match the display strings in
     * HomeScreen.Property, so both events label screens the same way.
     */
    fun trackPromotionTileClicked(isHomeScreen: Boolean) {
        try {
            val props = JSONObject()
            props.put(
                PromotionTile.PromotionKey,
                PromotionTile.PropertyValue.CitiApplyAndBuy
            )
            if(isHomeScreen) {
                props.put(PromotionTile.ScreenKey, PromotionTile.PropertyValue.RewardsCenter)
            } else {
                props.put(PromotionTile.ScreenKey, PromotionTile.PropertyValue.PayForFuel)
            }

            mixPanelAPI.track(PromotionTile.EventName, props)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    fun trackAccountSettingsScreenAppearing() {
        try {
            mixPanelAPI.track(Settings.EventName)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    fun trackFaqScreenAppearing() {
        try {
            mixPanelAPI.track(FAQs.EventName)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    fun trackLoyaltyScreenAppearing() {
        try {
            mixPanelAPI.track(LoyaltyScreen.EventName)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    fun trackFullReceiptHistoryAppearing() {
        try {
            mixPanelAPI.track(ReceiptHistory.EventName)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    fun trackLoyaltyCardAdded(oldCardList: List<LoyaltyCard>, newCardList: List<LoyaltyCard>) {
        val props = JSONObject()
        try {
            props.put(LoyaltyCardAdded.CardTypeKey, "blah fixme")
            mixPanelAPI.track(LoyaltyCardAdded.EventName, props)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * A null card, which is also the default, sends the "No Card" status. A non-null card reports
     * its own status instead.
     */
    fun trackLoyaltyCardStatus(card: LoyaltyCard? = null) {
        val props = JSONObject()
        try {
            if (card == null) {
                props.put(
                    LoyaltyCardStatus.StatusKey,
                    LoyaltyCardStatus.PropertyValue.NO_CARD
                )
                mixPanelAPI.track(LoyaltyCardStatus.EventName, props)
            } else {
                // A card whose status is null sends no event at all. A non-null status is
                // lowercased and then has its first letter upper-cased, so "ACTIVE" becomes
                // "Active" and "PENDING_REVIEW" becomes "Pending_review".
                card.status?.let {
                    props.put(
                        LoyaltyCardStatus.StatusKey,
                        it.lowercase().capitalize()
                    )
                    mixPanelAPI.track(LoyaltyCardStatus.EventName, props)
                }
            }
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * The enum's reportingName becomes the Flow value; for example, FINISH_ENROLLMENT sends Flow =
     * "Finish Enrollment".
     */
    fun trackLoyaltyCardActive(value: LoyaltyCardActive.LoyaltyCardActiveProperty) {
        val props = JSONObject()
        try {
            props.put(LoyaltyCardActive.FlowKey, value.reportingName)
            mixPanelAPI.track(LoyaltyCardActive.EventName, props)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * success selects "Success" or "Failure" under "Response". This method has no try block, so
     * any exception from put or track reaches the caller.
     */
    fun trackPaymentMethodAddedResponse(cardType: String="", success: Boolean) {
        val props = JSONObject()
        props.put(PaymentMethodAddedResponse.ResponseKey, if (success)
            PaymentMethodAddedResponse.PropertyValue.Success
        else
            PaymentMethodAddedResponse.PropertyValue.Failure
        )
        props.put(PaymentMethodAddedResponse.PaymentTypeKey, cardType)
        mixPanelAPI.track(PaymentMethodAddedResponse.EventName, props)
    }

    fun trackPayForFuelClicked() {
        try {
            mixPanelAPI.track(PayForFuel.EventName)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    fun trackQrReaderOpened() {
        try {
            mixPanelAPI.track(QrCodeReader.EventName)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * All three values are sent as strings, and numberOfPumps defaults to "0". Only JSONException
     * is caught here, so any other exception from track reaches the caller.
     */
    fun trackPumpListMismatch(stationId: String, pumpNumber: String, numberOfPumps: String = "0") {
        val props = JSONObject()
        try {
            props.put(PumpListMismatch.StationIdKey, stationId)
            props.put(PumpListMismatch.PumpNumberKey, pumpNumber)
            props.put(PumpListMismatch.NumberOfPumpsKey, numberOfPumps)
            mixPanelAPI.track(PumpListMismatch.EventName, props)
        } catch (ex: JSONException) {
            Timber.d(ex)
        }
    }

    fun trackFuelingStart() {
        try {
            mixPanelAPI.track(Fueling.EventName)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    fun trackMenuFindStation() {
        try {
            mixPanelAPI.track(StationFinder.EventName)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    fun trackTransactionComplete() {
        try {
            mixPanelAPI.track(TransactionComplete.EventName)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * Every argument may be null, and each gets a fallback so all six keys are always present.
     * Text fields become "unknown", loyalty units become "none", and a null fuelCost becomes -1.0
     * so the total stays numeric. Example: fuelCost = null and siteId = "123" send Transaction
     * Total -1.0 and Site ID "123".
     */
    fun trackTransactionCompletionStatusReceived(
        volumeTotal: String?,
        siteId: String?,
        paymentMethod: String?,
        fuelCost: Double?,
        redeemUnits: String?,
        rewardUnits: String?
    ) {
        val props = JSONObject()
        try {
            props.put(TransactionCompleteStatusReceived.PaymentMethodKey, paymentMethod ?: "unknown")
            props.put(TransactionCompleteStatusReceived.SiteIdKey, siteId ?: "unknown")
            // After the elvis the value is a non-null Double, so this call resolves to
            // JSONObject.put(String, double). That overload throws JSONException for NaN or
            // infinity, and the catch below then drops the whole event.
            props.put(TransactionCompleteStatusReceived.TransactionTotalKey, fuelCost ?: -1.0)
            props.put(TransactionCompleteStatusReceived.VolumeTotalKey, volumeTotal ?: "unknown")
            props.put(TransactionCompleteStatusReceived.LoyaltyRedeemUnitsKey, redeemUnits ?: "none")
            props.put(TransactionCompleteStatusReceived.LoyaltyRewardUnitsKey, rewardUnits ?: "none")
            mixPanelAPI.track(TransactionCompleteStatusReceived.EventName, props)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    fun trackPumpIsAuthorizedCancel() {
        try {
            mixPanelAPI.track(PumpIsAuthorizedCancel.EventName)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    fun trackPumpSelection() {
        try {
            mixPanelAPI.track(PumpSelection.EventName)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    fun trackHamburgerMenuPressed() {
        try {
            mixPanelAPI.track(Hamburger.EventName)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * Despite its track prefix, this method only starts the timer. finishLocationServiceDuration
     * sends the event that carries the duration.
     */
    fun trackLocationServiceDuration() {
        try {
            mixPanelAPI.timeEvent(LocationServiceDuration.EventName)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    fun finishLocationServiceDuration() {
        try {
            mixPanelAPI.track(LocationServiceDuration.EventName)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * true sends "Enable" and false sends "Maybe Later" under the "Enable Location Services" key.
     */
    fun trackLocationServicesPermissions(enable: Boolean) {
        val props = JSONObject()
        try {
            if(enable) {
                props.put(LocationServicesPermissions.LocationServicesKey, LocationServicesPermissions.PropertyValue.Enable)
            } else {
                props.put(LocationServicesPermissions.LocationServicesKey, LocationServicesPermissions.PropertyValue.MaybeLater)
            }
            mixPanelAPI.track(LocationServicesPermissions.EventName, props)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * This method has no try block, so an exception from track propagates. The two click methods
     * at the end of the class behave the same way.
     */
    fun trackForgotPassword() {
        mixPanelAPI.track(ForgotPassword.EventName)
    }

    /**
     * Overload that takes the card type directly and sends any string as given.
     * LoyaltyCardAdded.PropertyValue holds the card type strings for this key.
     */
    fun trackLoyaltyCardAdded(cardType: String){
        val props = JSONObject()
        try{
            props.put(LoyaltyCardAdded.CardTypeKey, cardType)
            mixPanelAPI.track(LoyaltyCardAdded.EventName, props)
        }
        catch(ex: Exception){
            Timber.d(ex)
        }
    }

    /**
     * Sends the enum's display string, "Details Preview" or "Full Details", under the "Screen
     * Type" key.
     */
    fun trackGetDirections(screen: StationFinderGetDirections.Property) {
        val props = JSONObject()
        try {
            props.put(StationFinderGetDirections.WhichHomeKey, screen.screenName)
            mixPanelAPI.track(StationFinderGetDirections.EventName, props)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    fun trackStationDetailsClicked() {
        try {
            mixPanelAPI.track(StationDetailsClicked.EventName)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    fun trackStationDetailsSeeMoreFeatures() {
        try {
            mixPanelAPI.track(StationDetailsSeeMoreFeatures.EventName)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * The OS property is always the fixed Android value, so this event carries no input from the
     * caller.
     */
    fun trackNfcWebRedirect() {
        val props = JSONObject()
        try {
            props.put(NfcWebLink.OsKey, NfcWebLink.PropertyValue.Android)
            mixPanelAPI.track(NfcWebLink.EventName, props)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    fun trackClickOnPremiumStatusTrophy() {
        mixPanelAPI.track(PremiumStatusTrophyClick.EventName)
    }

    fun trackClickOnPointsInHeader() {
        mixPanelAPI.track(HeaderLoyaltyPointsClick.EventName)
    }

    /**
     * Holds the same "Settings" text as Settings.EventName. trackAccountSettingsScreenAppearing
     * reads Settings.EventName.
     */
    interface ScreenEvent {
        companion object {
            val Settings = "Settings"
        }
    }

    /**
     * Each interface from here on serves as a namespace. Its companion object holds plain val
     * strings, read from Kotlin as StationFinder.EventName and so on.
     */
    interface StationFinder {
        companion object {
            val EventName = "Find Station"
        }
    }

    interface PumpSelection {
        companion object {
            val EventName = "Pump Selection"
        }
    }

    interface Hamburger {
        companion object {
            val EventName = "Hamburger Menu"
        }
    }

    interface LocationServiceDuration {
        companion object {
            val EventName = "Location Service Duration"
        }
    }

    /**
     * The two values correspond to the enable and false branches of
     * trackLocationServicesPermissions.
     */
    interface LocationServicesPermissions {
        companion object {
            val EventName = "Location Services Permissions"
            val LocationServicesKey = "Enable Location Services"
        }

        interface PropertyValue {
            companion object {
                val Enable = "Enable"
                val MaybeLater = "Maybe Later"
            }
        }
    }

    interface ForgotPassword {
        companion object {
            val EventName = "Forgot Password"
        }
    }

    interface PumpIsAuthorizedCancel {
        companion object {
            val EventName = "Pump is Authorized Cancel"
        }
    }

    /**
     * Keys for the six properties that trackTransactionCompletionStatusReceived always fills.
     */
    interface TransactionCompleteStatusReceived {
        companion object {
            val EventName = "Transaction Complete Status Received"
            val TransactionTotalKey = "Transaction Total"
            val VolumeTotalKey = "Volume Total"
            val SiteIdKey = "Site ID"
            val PaymentMethodKey = "Payment Method"
            val LoyaltyRewardUnitsKey = "Loyalty Reward Units"
            val LoyaltyRedeemUnitsKey = "Loyalty Redeem Units"
        }
    }

    interface TransactionComplete {
        companion object {
            val EventName = "Transaction Complete"
        }
    }

    interface Fueling {
        companion object {
            val EventName = "Fueling"
        }
    }

    interface PumpIsAuthorized {
        companion object {
            val eventName = "Pump is Authorized"
        }
    }

    /**
     * Four change keys that share one Yes/No value set.
     */
    interface TransactionChanges {
        companion object {
            val eventName = "Pre-Transaction Summary Screen Change"
            val pumpKey = "Pump Changed"
            val washKey = "Car Wash Changed"
            val paymentKey = "Payment Changed"
            val Loyaltykey = "Loyalty Changed"
        }

        interface PropertyValue {
            companion object {
                val Yes = "Yes"
                /**
                 * Properties named Yes and yes would both compile to a getter named getYes, which
                 * clashes on the JVM. Renaming this getter to yesAlias lets both spellings exist,
                 * and both return the same string. The other *Alias annotations below resolve the
                 * same clash.
                 */
                @get:JvmName("yesAlias")
                val yes = Yes
                val No = "No"
                @get:JvmName("noAlias")
                val no = No
            }
        }
    }

    interface PreTransactionSummary {
        companion object {
            val eventName = "Pre-transaction Summary"
        }
    }

    /**
     * Keys for the three string values sent by trackPumpListMismatch.
     */
    interface PumpListMismatch {
        companion object {
            val EventName = "Pump List Mismatch"
            val StationIdKey = "Station Id"
            val PumpNumberKey = "Pump Number Scanned"
            val NumberOfPumpsKey = "Number of Pumps"
        }
    }

    interface QrCodeReader {
        companion object {
            val EventName = "QR Code Reader"
        }
    }

    interface AddPaymentType {
        companion object {
            val EventName = "Add Payment Type"
            val ResponseKey = "Response"
        }

        interface PropertyValue {
            companion object {
                val Success = "Success"
                @get:JvmName("successAlias")
                val success = Success
                val Failure = "Failure"
                @get:JvmName("failureAlias")
                val failure = Failure
                val closed = "Closed"
            }
        }
    }

    interface PayForFuel {
        companion object {
            val EventName = "Pay for Fuel"
        }
    }

    /**
     * Its event name differs from PaymentMethodAdded's, so response events and added events stay
     * separate in reports even though both use a "Payment Type" key.
     */
    interface PaymentMethodAddedResponse {
        companion object {
            val EventName = "Payment Method Added Response"
            val ResponseKey = "Response"
            val PaymentTypeKey = "Payment Type"
        }

        interface PropertyValue {
            companion object {
                val Success = "Success"
                @get:JvmName("successAlias")
                val success = Success
                val Failure = "Failure"
                @get:JvmName("failureAlias")
                val failure = Failure
            }
        }
    }

    /**
     * EventName here is the same text as EventName.PAYMENT_METHOD_ADDED, the default used by
     * trackPaymentMethodAdded. The two payment method strings are the same texts held in
     * PaymentMethod.
     */
    interface PaymentMethodAdded {
        companion object {
            val EventName = "Payment Method Added"
            val ResponseKey = "Response"
            val PaymentTypeKey = "Payment Type"
        }

        interface PropertyValue {
            companion object {
                val Success = "Success"
                @get:JvmName("successAlias")
                val success = Success
                val Failure = "Failure"
                @get:JvmName("failureAlias")
                val failure = Failure
                val sPayPaymentMethod = "Samsung Pay"
                val googlePayPaymentMethod = "Google Pay"
            }
        }
    }

    /**
     * The enum constrains trackLoyaltyCardActive to three flows. Each flow's reportingName is the
     * text that gets sent.
     */
    interface LoyaltyCardActive {
        companion object {
            val EventName = "Loyalty Card Active"
            val FlowKey = "Flow"
        }

        enum class LoyaltyCardActiveProperty(val reportingName: String) {
            ADD("Add"),
            GET("Get"),
            FINISH_ENROLLMENT("Finish Enrollment")
        }
    }

    /**
     * NO_CARD is sent only for a null card; real statuses come from the card itself.
     */
    interface LoyaltyCardStatus {
        companion object {
            val EventName = "Loyalty Card Status"
            val StatusKey = "Status"
        }

        interface PropertyValue {
            companion object {
                val NO_CARD = "No Card"
            }
        }
    }

    interface ReceiptHistory {
        companion object {
            val EventName = "Receipt History"
        }
    }

    interface AppReviewPrompt {
        companion object {
            val EventName = "App Review Prompt"
            val ResponseKey = "Response"
        }

        interface PropertyValue {
            companion object {
                val rateNow = "Rate Now"
                val rateRemindMeLater = "Remind Me Later"
                val rateNo = "No Thanks"
            }
        }
    }

    interface LoyaltyScreen {
        companion object {
            val EventName = "Loyalty Screen"
        }
    }

    interface FAQs {
        companion object {
            val EventName = "FAQs"
        }
    }

    interface Settings {
        companion object {
            val EventName = "Settings"
        }
    }

    interface LoyaltyCardAdded {
        companion object {
            val EventName = "Loyalty Card Added"
            val CardTypeKey = "Loyalty Card Type"
        }

        /**
         * These values are sent verbatim, so their mixed casing is exactly what reports show.
         */
        interface PropertyValue {
            companion object {
                val EMR = "EMR+"
                val PC_OPTIMUM = "PC_OPTIMUM"
                val EssoExtra = "essoextra"
            }
        }
    }

    interface PromotionTile {
        companion object {
            val EventName = "Promotion Tile"
            val PromotionKey = "Promotion Type"
            val ScreenKey = "Screen"
        }

        interface PropertyValue {
            companion object {
                val CitiApplyAndBuy = "Citi Apply and Buy"
                val RewardsCenter = "Rewards Center"
                val PayForFuel = "Pay for Fuel"
            }
        }
    }

    /**
     * The display strings are the values of the "Contextual Home" property sent by
     * trackHomeScreenAppearing.
     */
    interface HomeScreen {
        enum class Property(val screenName: String) {
            REWARDS_CENTER("Rewards Center"),
            PAY_FOR_FUEL("Pay for Fuel")
        }
        companion object {
            val EventName = "Home screen"
            val WhichHomeKey = "Contextual Home"
        }
    }

    interface SpPasscodeScreen {
        companion object {
            val EventName = "SP+ Passcode Screen"
        }
    }

    /**
     * EventName is used by both startAppLaunchDurationTracking and
     * finishAppLaunchDurationTracking, and that shared name is what links the timer to the tracked
     * event.
     */
    interface AppLaunchDuration {
        companion object {
            val EventName = "App Launch Duration"
            val FirstLaunchKey = "First Launch"
            val LandedKey = "Landed"
        }

        enum class Property(val screenName: String) {
            CONTEXTUAL_HOME("Contextual Home"),
            WELCOME("Welcome")
        }

        /**
         * The values here are the single letters "Y" and "N", unlike the full words in
         * TransactionChanges. The same getter rename applies.
         */
        interface PropertyValue {
            companion object {
                val Yes = "Y"
                @get:JvmName("yesAlias")
                val yes = Yes
                val No = "N"
                @get:JvmName("noAlias")
                val no = No
            }
        }
    }

    /**
     * SiteIdKey has the same text as TransactionCompleteStatusReceived.SiteIdKey, so both events
     * report the site under one property name.
     */
    interface SiteCheckinDuration {
        companion object {
            val EventName = "Site Checkin Duration"
            val TypeKey = "Type"
            val SiteIdKey = "Site ID"
            val ResponseCodeKey = "Response Code"
        }

        /**
         * isQrCode in finishSiteCheckInDurationTracking picks between these two values.
         */
        interface PropertyValue {
            companion object {
                val QrCode = "QR Code"
                val GeoLocation = "GeoLocation"
            }
        }
    }

    interface InAuthSDKDuration {
        companion object {
            val EventName = "InAuth SDK Duration"
            val ResponseCodeKey = "Response Code"
        }

        interface PropertyValue {
            companion object {
                val Success = "Success"
                @get:JvmName("successAlias")
                val success = Success
                val Failure = "Failure"
                @get:JvmName("failureAlias")
                val failure = Failure
            }
        }
    }

    interface InAuthHandlePayloadDuration {
        companion object {
            val EventName = "InAuth Handle Payload Duration"
            val ResponseCodeKey = "Response Code"
        }

        interface PropertyValue {
            companion object {
                val Success = "Success"
                @get:JvmName("successAlias")
                val success = Success
                val Failure = "Failure"
                @get:JvmName("failureAlias")
                val failure = Failure
            }
        }
    }

    interface SamsungPayDuration {
        companion object {
            val eventName = "Samsung Pay Duration"
            val responseCodeKey = "Response Code"
        }

        interface PropertyValue {
            companion object {
                val Success = "Success"
                @get:JvmName("successAlias")
                val success = Success
                val Failure = "Failure"
                @get:JvmName("failureAlias")
                val failure = Failure
            }
        }
    }

    interface InAuthGenerateRegistrationPayloadDuration {
        companion object {
            val EventName = "InAuth Generate Registration Payload Duration"
            val ResponseCodeKey = "Response Code"
        }

        interface PropertyValue {
            companion object {
                val Success = "Success"
                @get:JvmName("successAlias")
                val success = Success
                val Failure = "Failure"
                @get:JvmName("failureAlias")
                val failure = Failure
            }
        }
    }

    interface InAuthRefreshRegistrationPayloadDuration {
        companion object {
            val EventName = "InAuth Refresh Registration Payload Duration"
            val ResponseCodeKey = "Response Code"
        }

        interface PropertyValue {
            companion object {
                val Success = "Success"
                @get:JvmName("successAlias")
                val success = Success
                val Failure = "Failure"
                @get:JvmName("failureAlias")
                val failure = Failure
            }
        }
    }

    /**
     * Unlike the other holders, these are const val, so the strings are inlined at compile time
     * into the default arguments that use them.
     */
    interface EventName {
        companion object {
            const val Add_EMR = "Add EMR"
            const val PAYMENT_METHOD_ADDED = "Payment Method Added"
        }
    }

    /**
     * Holds the same two texts as PaymentMethodAdded.PropertyValue under different property names.
     * Either can be passed as paymentType.
     */
    interface PaymentMethod {
        companion object{
            val sPayPaymentMethod = "Samsung Pay"
            val gPayPaymentMethod = "Google Pay"
        }
    }

    /**
     * The enum gives the two display strings sent by trackGetDirections.
     */
    interface StationFinderGetDirections {
        companion object {
            val EventName = "Get Directions"
            val WhichHomeKey = "Screen Type"
        }

        enum class Property(val screenName: String) {
            STATION_PREVIEW("Details Preview"),
            FULL_DETAILS("Full Details")
        }
    }

    interface StationDetailsClicked {
        companion object {
            val EventName = "Station Details"
        }
    }

    interface StationDetailsSeeMoreFeatures {
        companion object {
            val EventName = "See more station features"
        }
    }

    /**
     * The event name differs from the interface name. Reports list it under "App Deeplink".
     */
    interface NfcWebLink {
        companion object {
            val EventName = "App Deeplink"
            val OsKey = "OS"
        }

        interface PropertyValue {
            companion object {
                val Android = "Android"
            }
        }
    }

    /**
     * Sent by trackClickOnPremiumStatusTrophy without a try block.
     */
    interface PremiumStatusTrophyClick {
        companion object {
            val EventName = "Premium Status"
        }
    }

    /**
     * Sent by trackClickOnPointsInHeader without a try block.
     */
    interface HeaderLoyaltyPointsClick {
        companion object {
            val EventName = "Loyalty from Home"
        }
    }
}
