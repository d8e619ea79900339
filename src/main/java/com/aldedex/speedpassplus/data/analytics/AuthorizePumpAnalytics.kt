/*
 * Sends Mixpanel analytics for the pump authorization flow. startAuthorizePumpTracking records
 * which summary-screen choices changed and starts Mixpanel's timer for the "Authorize Pump" event.
 * It then tracks the pre-transaction summary and builds properties from receipt settings, site,
 * pump, payment, car wash and loyalty data, storing them in the shared AuthorizePump.dataHolder.
 * finishAuthorizePumpTracking is meant to run after that: it adds the response code to the stored
 * object and sends the timed event. Separate methods track the authorized pump and time the
 * Samsung Pay step, and most tracking calls only log exceptions through Timber.
 */
package com.aldedex.speedpassplus.data.analytics

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.authorizepump.AuthorizePumpRepository.AuthorizePumpParameters
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.remote.enums.LoyaltyCardStatus
import com.aldedex.speedpassplus.data.remote.enums.PaymentCardType
import com.aldedex.speedpassplus.data.remote.model.UserSettingsFields
import com.aldedex.speedpassplus.injection.ApplicationContext
import com.aldedex.speedpassplus.ui.account.notifications.NotificationsUtils
import com.mixpanel.android.mpmetrics.MixpanelAPI
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

class AuthorizePumpAnalytics @Inject constructor(
    @ApplicationContext var context: Context,
    private val accountDao: UserAccountDao
) {

    /**
     * One Mixpanel instance is fetched when this object is built, using the project key from
     * string resources.
     */
    private val mixPanelAPI: MixpanelAPI = MixpanelAPI.getInstance(context, context.getString(R.string.mixPanelKey))

    /**
     * Four flags for which summary-screen choices the user changed, made Parcelable so the value
     * can travel in a Parcel.
     */
    data class TransactionChanges(
        var carWashChanged: Boolean,
        var paymentChanged: Boolean,
        var loyaltyChanged: Boolean,
        var pumpChanged: Boolean
    ) : Parcelable {
        // These "Yes"/"No" values differ from the "Y"/"N" values that AuthorizePump properties
        // use.
        companion object {
            val yes = "Yes"
            val no = "No"
            val eventName = "Pre-Transaction Summary Screen Change"
            val pumpKey = "Pump Changed"
            val washKey = "Car Wash Changed"
            val paymentKey = "Payment Changed"
            val loyaltykey = "Loyalty Changed"

            @JvmField
            val CREATOR: Parcelable.Creator<TransactionChanges> = object : Parcelable.Creator<TransactionChanges> {
                // Reads four ints in the order writeToParcel writes them: car wash, payment,
                // loyalty, pump. Any nonzero int becomes true, so a change of order on either side
                // swaps flags.
                override fun createFromParcel(parcel: Parcel) = TransactionChanges(
                    parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                    parcel.readInt() != 0)

                override fun newArray(size: Int) = arrayOfNulls<TransactionChanges>(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        // Each flag is written as 1 or 0, in constructor order.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (carWashChanged) 1 else 0)
            dest.writeInt(if (paymentChanged) 1 else 0)
            dest.writeInt(if (loyaltyChanged) 1 else 0)
            dest.writeInt(if (pumpChanged) 1 else 0)
        }
    }

    interface AuthorizePump {

        /**
         * Fixed and fallback values for Authorize Pump properties when data is absent or comes
         * from a wallet.
         */
        interface PropertyValue {
            companion object {
                val yes = "Y"
                val no = "N"
                val defaultprice = "0.00"
                val default = "None"
                val defaultValue = 0
                val sPayPaymentMethod = "Samsung Pay"
                val googlePayPaymentMethod = "Google Pay"
                val missing = "Missing"
            }
        }

        companion object {
            val eventName = "Authorize Pump"

            val txIdKey = "globalTransactionID"

            val paymentTypeKey = "Payment Type"
            val loyaltyCardSelectedKey = "Loyalty Card Selected"
            val carWashSelectedKey = "Car wash selected"
            val emrStatusKey = "EMR Status"
            val emrBalanceKey = "EMR Balance"
            val emrRedemptionKey = "EMR Redemption"
            val discountSelectedKey = "Discount Card Selected"

            val pumpNumberKey = "Pump Number"
            val siteIdKey = "Site ID"

            val zipPostalKey = "Site Zip/Postal"
            val emailReceiptKey = "Email Receipt"
            val printReceiptKey = "Print Receipt"

            val responseCode = "Response Code"

            /**
             * Lives in a companion object, so every instance shares it. It holds the last set
             * built by saveMixPanelData until finishAuthorizePumpTracking adds to it and sends it.
             * Before any save it is empty, so a finish alone sends only the response code.
             */
            var dataHolder = JSONObject()
        }
    }

    /**
     * The timer starts before the properties are gathered, so the later track in
     * finishAuthorizePumpTracking measures from this point. It suspends because the receipt step
     * reads user settings from the DAO.
     */
    suspend fun startAuthorizePumpTracking(
        transactionChanges: TransactionChanges,
        params: AuthorizePumpParameters
    ) {
        trackTransactionChanges(transactionChanges)
        trackAuthorizePumpDuration()
        trackPreTransactionSummary()
        saveMixPanelData(params)
    }

    /**
     * Sends the payment, pump and car wash flags under the event name from
     * MixPanelAnalytics.TransactionChanges, not the one in this class's companion.
     */
    private fun trackTransactionChanges(changes: TransactionChanges) {
            val prop = JSONObject()
            try {
                prop.put(TransactionChanges.paymentKey, result(changes.paymentChanged))
                prop.put(TransactionChanges.pumpKey, result(changes.pumpChanged))
                prop.put(TransactionChanges.washKey, result(changes.carWashChanged))
                mixPanelAPI.track(MixPanelAnalytics.TransactionChanges.eventName, prop)
            } catch (e: Exception) {
                Timber.d(e)
            }
    }

    private fun result(hasChanged: Boolean): String {
        return if (hasChanged) TransactionChanges.yes else TransactionChanges.no
    }

    /**
     * After timeEvent, the next track of the same event name makes Mixpanel attach the elapsed
     * time.
     */
    private fun trackAuthorizePumpDuration() {
        try {
            mixPanelAPI.timeEvent(AuthorizePump.eventName)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    private fun trackPreTransactionSummary() {
        // Sends the event with no properties, and it has no try block of its own.
        mixPanelAPI.track(MixPanelAnalytics.PreTransactionSummary.eventName)
    }

    /**
     * Fills a new object and only assigns it to the shared holder once every part is added,
     * replacing any earlier set.
     */
    internal suspend fun saveMixPanelData(params: AuthorizePumpParameters) {
        val mixpanelData = JSONObject()

        saveReceiptData(mixpanelData)
        saveSiteAndPumpData(mixpanelData, params)
        savePaymentData(params, mixpanelData)
        saveCarWashData(params, mixpanelData)
        saveLoyaltyData(params, mixpanelData)

        AuthorizePump.dataHolder = mixpanelData
    }

    internal suspend fun saveReceiptData(mixpanelData: JSONObject) {
        // Takes the VAL of the first setting whose NM equals the receipt preference field, or null
        // if there is no such setting.
        val savedEmailKey = accountDao.getUserSettings().firstOrNull { settings ->
            settings.NM.equals(UserSettingsFields.receiptPreference)
        }?.VAL

        // The result is split into email and print flags, and each is stored as "Y" or "N".
        val (allowEmail, allowPrint) = NotificationsUtils.getStatusFromResponse(savedEmailKey)
        mixpanelData.put(AuthorizePump.emailReceiptKey,
            if (allowEmail)AuthorizePump.PropertyValue.yes
            else AuthorizePump.PropertyValue.no)
        mixpanelData.put(AuthorizePump.printReceiptKey,
            if (allowPrint)AuthorizePump.PropertyValue.yes
            else AuthorizePump.PropertyValue.no)
    }

    private fun saveSiteAndPumpData(mixpanelData: JSONObject, params: AuthorizePumpParameters) {

        mixpanelData.put(AuthorizePump.pumpNumberKey, params.selectedPump)
        mixpanelData.put(AuthorizePump.siteIdKey, params.siteInfo.locationId)
        // The zip becomes "Missing" when either the address or its zip is null.
        mixpanelData.put(AuthorizePump.zipPostalKey, params.siteInfo.address?.zip ?: AuthorizePump.PropertyValue.missing)
    }

    private fun savePaymentData(params: AuthorizePumpParameters, mixpanelData: JSONObject) {
        // The card's muid is compared to enum names. Google Pay and Samsung Pay get fixed labels.
        // Any other card uses cardSubType, then cardType, then "Missing", so a null subtype with
        // cardType "VISA" records "VISA".
        when(params.paymentCard.muid) {
            PaymentCardType.GOOGLE_PAY.name -> {
                mixpanelData.put(AuthorizePump.paymentTypeKey, AuthorizePump.PropertyValue.googlePayPaymentMethod)
            }

            PaymentCardType.SAMSUNG_PAY.name -> {
                mixpanelData.put(AuthorizePump.paymentTypeKey, AuthorizePump.PropertyValue.sPayPaymentMethod)
            }

            else -> mixpanelData.put(AuthorizePump.paymentTypeKey, params.paymentCard.cardSubType ?: params.paymentCard.cardType ?: AuthorizePump.PropertyValue.missing)
        }
    }

    private fun saveCarWashData(params: AuthorizePumpParameters, mixpanelData: JSONObject) {
        val selectedCarWash = params.selectedCarWash
        // A wash counts only when its posCode is non-null, and then its item price is recorded.
        // Otherwise, including a null wash, "0.00" is stored.
        if (selectedCarWash?.posCode != null)
            mixpanelData.put(AuthorizePump.carWashSelectedKey, selectedCarWash.itemPrice)
        else
            mixpanelData.put(AuthorizePump.carWashSelectedKey, AuthorizePump.PropertyValue.defaultprice)
    }

    private fun saveLoyaltyData(params: AuthorizePumpParameters, mixpanelData: JSONObject) {
        val selectedLoyaltyCard = params.loyaltyCard
        // The card is used when present and its status is not the IN_ACTIVE status. Otherwise all
        // four loyalty keys are set to "None".
        if(selectedLoyaltyCard != null && !selectedLoyaltyCard.status.equals(LoyaltyCardStatus.IN_ACTIVE.status)) {
            mixpanelData.put(AuthorizePump.loyaltyCardSelectedKey, selectedLoyaltyCard.cardSchema)
            mixpanelData.put(AuthorizePump.emrStatusKey, selectedLoyaltyCard.status)
            mixpanelData.put(AuthorizePump.emrBalanceKey, selectedLoyaltyCard.cardBalance)

            val selectedDetails = params.selectedLoyaltyDetails
            // A redeemValue of -1 marks no redemption, which records 0. If name or conversionRatio
            // is null, the !! throws, and nothing here catches it. For example, a name of 4 with a
            // ratio of 2 records 8.
            if(selectedDetails != null && selectedDetails.redeemValue != -1) {
                // Redeemed amount is the selected reward multiplied by the card's conversion ratio
                val result = selectedDetails.name!! * selectedLoyaltyCard.conversionRatio!!
                mixpanelData.put(AuthorizePump.emrRedemptionKey, result)

            } else {
                mixpanelData.put(AuthorizePump.emrRedemptionKey, AuthorizePump.PropertyValue.defaultValue)
            }
        } else {
            mixpanelData.put(AuthorizePump.loyaltyCardSelectedKey, AuthorizePump.PropertyValue.default)
            mixpanelData.put(AuthorizePump.emrStatusKey, AuthorizePump.PropertyValue.default)
            mixpanelData.put(AuthorizePump.emrBalanceKey, AuthorizePump.PropertyValue.default)
            mixpanelData.put(AuthorizePump.emrRedemptionKey, AuthorizePump.PropertyValue.default)
        }
    }

    /**
     * A null code is stored as "N/A". The holder is changed in place, so a second call resends the
     * same properties with the code overwritten.
     */
    fun finishAuthorizePumpTracking(responseCode: String?) {
        try {
            AuthorizePump.dataHolder.put(AuthorizePump.responseCode, responseCode ?: "N/A")
            mixPanelAPI.track(AuthorizePump.eventName, AuthorizePump.dataHolder)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    fun trackPumpIsAuthorized() {
        try {
            mixPanelAPI.track(MixPanelAnalytics.PumpIsAuthorized.eventName)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Starts Mixpanel's timer for the Samsung Pay event, which finishSamsungDurationTracking later
     * ends by tracking that name.
     */
    fun startSamsungDurationTracking() {
        try {
            mixPanelAPI.timeEvent(MixPanelAnalytics.SamsungPayDuration.eventName)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * The default is success. The response code property records the success or failure value, and
     * tracking the event closes the timer started earlier.
     */
    fun finishSamsungDurationTracking(success: Boolean = true) {
        val properties = JSONObject()
        try {
            if(success) {
                properties.put(MixPanelAnalytics.SamsungPayDuration.responseCodeKey,
                    MixPanelAnalytics.SamsungPayDuration.PropertyValue.success)
            } else {
                properties.put(MixPanelAnalytics.SamsungPayDuration.responseCodeKey,
                    MixPanelAnalytics.SamsungPayDuration.PropertyValue.failure)
            }
            mixPanelAPI.track(MixPanelAnalytics.SamsungPayDuration.eventName, properties)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
