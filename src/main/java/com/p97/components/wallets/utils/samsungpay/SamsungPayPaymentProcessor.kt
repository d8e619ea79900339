/*
 * Runs a Samsung Pay in-app payment through a custom payment sheet and keeps the outcome for later
 * reads. Each public request suspends in executePaymentRequest. That method builds a sheet with an
 * amount control and a billing address control, starts the SDK flow, and resumes with a Resource
 * when the SDK listener reports success or failure. On success the payload becomes
 * SamsungPaymentData and the billing postal code is copied; both stay in mutable fields that
 * callers read afterwards. The billing address field is rewritten whenever the sheet reports an
 * address change.
 */
package com.p97.components.wallets.utils.samsungpay

import android.app.Application
import android.os.Bundle
import android.util.Log

import com.p97.components.base.utils.ActivityProvider
import com.p97.components.stores.network.request.SamsungPaymentData
import com.p97.components.wallets.R
import com.p97.components.wallets.WalletsConfig
import com.p97.i18n.utils.getLocalizedString
import com.samsung.android.sdk.samsungpay.v2.SpaySdk
import com.samsung.android.sdk.samsungpay.v2.payment.CardInfo
import com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.AddressControl
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.AmountBoxControl
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.SheetControl
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.SheetItemType

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import org.koin.java.KoinJavaComponent

/**
 * A request must finish before its results are read. A later request overwrites paymentData and
 * techWalletPostalCode only when it succeeds.
 */
class SamsungPayPaymentProcessor(application: Application) {
    /**
     * Set only by a successful request and never cleared, so a later failed request leaves the
     * earlier result in place.
     */
    private var paymentData: SamsungPaymentData? = null

    /**
     * Resolved lazily from Koin on first access, which is when a sheet is built and tenantId
     * becomes the merchant id.
     */
    private val config: WalletsConfig by KoinJavaComponent.inject<WalletsConfig>(WalletsConfig::class.java)
    /**
     * Postal code of the billing address as last reported by the sheet when a request succeeded;
     * null if the sheet gave no address.
     */
    var techWalletPostalCode: String? = null
        private set

    /**
     * Read once at construction, so the PaymentManager below stays tied to whichever activity was
     * active then.
     */
    private val activity = ActivityProvider.getInstance(application).activeActivity

    internal var paymentManager: PaymentManager? =
        PaymentManager(activity, SamsungPayUtils.getPartnerInfo())

    //Address
    private var billingAddress: CustomSheetPaymentInfo.Address? = null

    /**
     * Suspends until the SDK listener calls onSuccess or onFailure, and each of these resumes the
     * continuation once with a Resource. The billing control is built before the sheet info on
     * every call, which also resets billingAddress.
     */
    private suspend fun executePaymentRequest(isPayAtPump: Boolean, cardTypeSupport: List<String?>?): Resource<String?> {
        return suspendCancellableCoroutine { cancellableContinuation ->

            paymentManager?.startInAppPayWithCustomSheet(
                makeCustomSheetPaymentInfo(isPayAtPump, makeBillingAddressControl(), cardTypeSupport),
                object : PaymentManager.CustomSheetTransactionInfoListener {
                    override fun onCardInfoUpdated(cardInfo: CardInfo?, updateSheet: CustomSheet) {
                        // Looks the control up by id; if the sheet holds no AmountBoxControl under
                        // this id, the cast throws.
                        val amountBoxControl = updateSheet.getSheetControl("amountControlId") as AmountBoxControl

                        if(isPayAtPump){
                            //Update Fuel title
                            amountBoxControl.updateTitle("amountFuelId", "Fuel`")
                        }

                        //Update Total Amount
                        amountBoxControl.setAmountTotal(0.0, "Amount pending")

                        // Writes the edited control back into the sheet before the sheet is pushed
                        // to the SDK below.
                        updateSheet.updateControl(amountBoxControl)

                        // Errors from updateSheet are only printed, so the sheet stays open and
                        // the continuation is not resumed here.
                        try {
                            paymentManager?.updateSheet(updateSheet)
                        } catch (illegalStateException: IllegalStateException) {
                            illegalStateException.printStackTrace()
                        } catch (nullPointerException: NullPointerException) {
                            nullPointerException.printStackTrace()
                        }
                    }

                    override fun onSuccess(
                        custom: CustomSheetPaymentInfo?,
                        payload: String?,
                        extraPaymentData: Bundle?
                    ) {
                        // A null payload still counts as SUCCESS and is passed to
                        // SamsungPayUtils.generateRequest as is.
                        cancellableContinuation.resume(Resource.success(payload))
                    }

                    override fun onFailure(errorCode: Int, extraPaymentData: Bundle?) {
                        // Maps the SDK error code to a user-facing message. Two codes share one
                        // message, -1 gets fixed English text, and any code not listed, for
                        // example -2, gets the generic choose-a-different-payment message.
                        val errorMessage: String = when (errorCode) {
                            -1 -> {
                                "Samsung Pay is not available. Please choose a different payment method."
                            }

                            -7, -309 -> {
                                getLocalizedString(R.string.exxon_custom_samsung_pay_process_cancelled)
                            }

                            -109 -> {
                                getLocalizedString(R.string.exxon_custom_samsung_pay_error_session_locked)
                            }

                            -110 -> {
                                getLocalizedString(R.string.exxon_custom_samsung_pay_error_session_timed_out)
                            }

                            -111 -> {
                                getLocalizedString(R.string.exxon_custom_samsung_pay_error_transaction_timed_out)
                            }

                            -112 -> {
                                getLocalizedString(R.string.exxon_custom_samsung_pay_error_transaction_closed_out)
                            }

                            -113 -> {
                                getLocalizedString(R.string.exxon_custom_samsung_pay_error_address_updated_time_out)
                            }

                            -114 -> {
                                getLocalizedString(R.string.exxon_custom_samsung_pay_error_internal_address_updated)
                            }

                            -115 -> {
                                getLocalizedString(R.string.exxon_custom_samsung_pay_error_making_sheet_failed)
                            }

                            -116 -> {
                                getLocalizedString(R.string.exxon_custom_samsung_pay_error_reset)
                            }

                            else -> {
                                getLocalizedString(R.string.exxon_samsung_pay_choose_different_payment_message)

                            }
                        }
                        // Failures resume with null data, so callers receive only the message.
                        cancellableContinuation.resume(Resource.error(errorMessage,null))
                    }
                }
            )
        }
    }

    /**
     * Check Pay Inside with SamsungPay
     */
    suspend fun executePayInsideRequest(
        cardTypeSupport: List<String?>?,
        onSuccess: () -> Unit,
        onFailure: (String?) -> Unit
    ) {
        // Pay inside builds the sheet with isPayAtPump false, so the amount title is left
        // unchanged on card updates.
        val samsungPaymentInfo = executePaymentRequest(false, cardTypeSupport)
        if (samsungPaymentInfo.status == Status.SUCCESS) {
            paymentData =
                SamsungPayUtils.generateRequest(samsungPaymentInfo.data)
            // billingAddress holds the last address the sheet reported, or the control's initial
            // address if the user changed nothing.
            techWalletPostalCode = billingAddress?.postalCode
            onSuccess()
        } else {
            onFailure(samsungPaymentInfo.message)
        }
    }

    /**
     * Same flow as executePayInsideRequest, except isPayAtPump is true, which retitles the fuel
     * amount line whenever card info updates.
     */
    suspend fun executePayAtPumpRequest(
        cardTypeSupport: List<String?>?,
        onSuccess: () -> Unit,
        onFailure: (String?) -> Unit,
    ) {
        val samsungPaymentInfo = executePaymentRequest(true, cardTypeSupport)
        if (samsungPaymentInfo.status == Status.SUCCESS) {
            paymentData = SamsungPayUtils.generateRequest(samsungPaymentInfo.data)
            techWalletPostalCode = billingAddress?.postalCode
            onSuccess()
        } else {
            onFailure(samsungPaymentInfo.message)
        }


    }

    /**
     * Returns the last successful payment data, or a new default SamsungPaymentData when no
     * request has succeeded yet.
     */
    fun getSamsungPaymentData(): SamsungPaymentData {
        return paymentData ?: SamsungPaymentData()
    }

    /**
     * Creates and returns an {@link com.samsung.android.sdk.samsungpay.v2.payment.sheet.AddressControl}
     * to be added to {@link com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo }
     *
     *
     * @return AddressControl
     */
    private fun makeBillingAddressControl(): SheetControl {
        val addressControl = AddressControl(
            "billingAddressId",
            SheetItemType.BILLING_ADDRESS
        )
        addressControl.setAddressTitle("Billing Address")
        // Seeds billingAddress with whatever the new control holds before any user edit.
        billingAddress = addressControl.getAddress()

        // Keeps the billing address in sync with the updated sheet
        addressControl.setSheetUpdatedListener { updatedControlId, updatedSheet ->
            Log.d("SAMSUNG_PAY_PROCESSOR", "onResult billingAddressControl updatedControlId: $updatedControlId")
            // The sheet passes back the id of the changed control; the cast throws if that control
            // is not an AddressControl.
            val addressControl =
                updatedSheet.getSheetControl(
                    updatedControlId
                ) as AddressControl
            billingAddress = addressControl.address

            try {
                // The updated sheet must be handed back to the SDK. A null paymentManager throws
                // NullPointerException here, which the catch below only prints.
                paymentManager!!.updateSheet(updatedSheet)
            } catch (illegalStateException: IllegalStateException) {
                illegalStateException.printStackTrace()
            } catch (nullPointerException: NullPointerException) {
                nullPointerException.printStackTrace()
            }
        }
        return addressControl
    }

    /**
     * Create CustomSheetPaymentInfo object to be used in {@link PaymentManager#startInAppPayWithCustomSheet }
     *
     * A Change on the CustomSheet must also have a CustomSheetTransactionUpdateListener
     * and use {@link PaymentManager#updateSheet } in {@link CustomSheetTransactionInfoListener#onCardInfoUpdated }
     */
    private fun makeCustomSheetPaymentInfo(isPayAtPump: Boolean, addressControl: SheetControl, cardTypeSupport: List<String?>?): CustomSheetPaymentInfo {
        val paymentInfoBuilder = CustomSheetPaymentInfo.Builder()

        // Names match case-insensitively, and null or unknown names are skipped. Repeats add the
        // brand again, so ["visa", "VISA", "Amex"] gives [VISA, VISA].
        val brandsList: MutableList<SpaySdk.Brand> = mutableListOf()
        cardTypeSupport?.forEach {
            if(it.equals("Visa",true)){
                brandsList.add(SpaySdk.Brand.VISA)
            }
            else if(it.equals("Mastercard",true)){
                brandsList.add(SpaySdk.Brand.MASTERCARD)
            }
            else if(it.equals("Discover",true)){
                brandsList.add(SpaySdk.Brand.DISCOVER)
            }else if(it.equals("AmericanExpress",true)){
                brandsList.add(SpaySdk.Brand.AMERICANEXPRESS)
            }
        }

        val customSheet = CustomSheet()

        // The amount control is added first, then the billing address control passed in by the
        // caller.
        customSheet.addControl(SamsungPayUtils.makeAmountControl(isPayAtPump))
        customSheet.addControl(addressControl)

        // The merchant id comes from the configured tenant id. The billing address is required in
        // the sheet, and the card holder name field is enabled.
        return paymentInfoBuilder.setMerchantId(config.tenantId)
            .setMerchantName("Acme Fuel Club ")
            .setOrderNumber("AMZ007MAR")
            .setAddressInPaymentSheet(CustomSheetPaymentInfo.AddressInPaymentSheet.NEED_BILLING_SPAY)
            .setPaymentProtocol(CustomSheetPaymentInfo.PaymentProtocol.PROTOCOL_3DS)
            .setAllowedCardBrands(brandsList)
            .setCardHolderNameEnabled(
                true
            )
            .setRecurringEnabled(
                false
            )
            .setCustomSheet(customSheet)
            .build()
    }
}
