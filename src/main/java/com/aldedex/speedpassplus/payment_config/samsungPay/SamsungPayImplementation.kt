/*
 * Wraps the Samsung Pay SDK for in-app payment. It lazily builds a PartnerInfo from the productID
 * stored in the app.properties asset, then uses it to check wallet readiness, open the activation
 * or update pages, or run a custom-sheet payment. The status, activation, update and payment entry
 * points each load the partner info first if it is still null. The cached mPartnerInfo is the only
 * state shared across calls. Readiness goes back through SamsungPayStatusResponse as a
 * SamsungPayStatus, and the payment flow returns the 3DS data string through SamsungPayResponse.
 */
package com.aldedex.speedpassplus.payment_config.samsungPay

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.samsung.android.sdk.samsungpay.v2.PartnerInfo
import com.samsung.android.sdk.samsungpay.v2.SamsungPay
import com.samsung.android.sdk.samsungpay.v2.SpaySdk
import com.samsung.android.sdk.samsungpay.v2.StatusListener
import com.samsung.android.sdk.samsungpay.v2.payment.CardInfo
import com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.AmountBoxControl
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Properties
import java.util.Random

class SamsungPayImplementation {

    /**
     * Stays null until setPartnerInfo runs. Once set, it is never replaced.
     */
    private var mPartnerInfo: PartnerInfo? = null

    val partnerInfo: PartnerInfo?
        get() =
            mPartnerInfo


    /**
     * A new control is built on every read, so the sheet setup and onCardInfoUpdated each get
     * their own instance. Both carry the id "id_amount" and a total of 0.0 USD shown as "Amount
     * pending".
     */
    private val amount: AmountBoxControl
        get() {
            val mAmountBoxControl =
                AmountBoxControl("id_amount", "USD")
            mAmountBoxControl.setAmountTotal(
                (0.00).toDouble(),
                "Amount pending"
            )
            return mAmountBoxControl
        }

    /**
     * Only the first call builds the partner info, tagged with the in-app payment service type.
     * Later calls ignore productID and return the cached instance.
     */
    fun setPartnerInfo(productID: String): PartnerInfo? {
        if (mPartnerInfo == null) {
            val bundle = Bundle()
            bundle.putString(SpaySdk.PARTNER_SERVICE_TYPE, SpaySdk.ServiceType.INAPP_PAYMENT.toString())
            mPartnerInfo = PartnerInfo(productID, bundle)
        }
        return mPartnerInfo
    }

    /**
     * Any failure, such as a missing asset or an I/O error, is logged and swallowed. In that case
     * mPartnerInfo stays null, and the caller goes on to build SDK objects with null partner info.
     */
    private fun readAndSetProductID(context: Context) {
        try {
            val assetManager = context.assets

            val properties = Properties()
            val inputStream: InputStream = assetManager.open("app.properties")
            properties.load(inputStream)
            val productID = properties.getProperty("productID")
            inputStream.close()
            setPartnerInfo(productID)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The result arrives through the listener, or through onFailure(Unknown) at once if building
     * or querying SamsungPay throws.
     */
    fun getSamsungPayStatus(
        context: Context,
        samsungPayStatusResponse: SamsungPayStatusResponse
    ) {
        if (mPartnerInfo == null) {
            readAndSetProductID(context)
        }
        val samsungPay: SamsungPay
        try {
            samsungPay = SamsungPay(context, mPartnerInfo)
            if (mPartnerInfo != null) {
                Timber.d(" Spay Error 3 Not NULL")
            } else {
                Timber.d(" Spay Error 3  NULL")
            }
            samsungPay.getSamsungPayStatus(object : StatusListener {
                override fun onSuccess(status: Int, bundle: Bundle) {
                    Log.d(" Spay Error 3 ", status.toString())
                    // SPAY_READY maps to onSuccess and SPAY_NOT_SUPPORTED to NotSupported.
                    // SPAY_NOT_READY is refined from the bundle, and any other status code becomes
                    // Unknown.
                    when (status) {
                        SpaySdk.SPAY_NOT_SUPPORTED ->
                            samsungPayStatusResponse.onFailure(SamsungPayStatus.NotSupported)

                        SpaySdk.SPAY_NOT_READY -> samsungPayStatusResponse.onFailure(
                            checkErrorWhenSPayNotSetup(
                                bundle
                            )
                        )

                        SpaySdk.SPAY_READY -> samsungPayStatusResponse.onSuccess()
                        else -> samsungPayStatusResponse.onFailure(SamsungPayStatus.Unknown)
                    }
                }

                // Any SDK failure is collapsed to Unknown, and the errorCode is not passed on.
                override fun onFail(errorCode: Int, bundle: Bundle) {
                    samsungPayStatusResponse.onFailure(SamsungPayStatus.Unknown)
                }
            })
        } catch (e: Exception) {
            samsungPayStatusResponse.onFailure(SamsungPayStatus.Unknown)
        }
    }

    /**
     * Only ERROR_SPAY_APP_NEED_TO_UPDATE gives NeedToBeUpdated. Every other reason gives
     * SetupNotCompleted, including a missing extra, which getInt reads as 0.
     */
    private fun checkErrorWhenSPayNotSetup(bundle: Bundle): SamsungPayStatus {
        // Error reason -357 means the Samsung Pay app has to be updated
        if (bundle.getInt(SpaySdk.EXTRA_ERROR_REASON) == SpaySdk.ERROR_SPAY_APP_NEED_TO_UPDATE) {
            return SamsungPayStatus.NeedToBeUpdated
        } else {
            return SamsungPayStatus.SetupNotCompleted
        }
    }

    /**
     * Opens the SDK's activation flow; this method reports no result to the caller.
     */
    fun activateSamsungPay(activity: Activity) {
        if (mPartnerInfo == null) {
            readAndSetProductID(activity)
        }
        val samsungPay = SamsungPay(activity, mPartnerInfo)
        samsungPay.activateSamsungPay()
    }

    /**
     * Opens the Samsung Pay update page, the action matching a NeedToBeUpdated status.
     */
    fun updateSamsungPay(activity: Activity) {
        if (mPartnerInfo == null) {
            readAndSetProductID(activity)
        }
        val samsungPay = SamsungPay(activity, mPartnerInfo)
        samsungPay.goToUpdatePage()
    }


    /**
     * Starts the payment sheet; the outcome arrives later through samsungPayResponse. Exceptions
     * thrown while building the request or starting the sheet are reported as "Error in SPay".
     */
    fun generateAppPayload(
        siteName: String,
        context: Context,
        samsungPayResponse: SamsungPayResponse
    ) {
        if (mPartnerInfo == null) {
            readAndSetProductID(context)
        }


        val paymentManager = PaymentManager(context, mPartnerInfo)

        try {
            paymentManager.startInAppPayWithCustomSheet(
                makeTransactionDetails(siteName),
                object : PaymentManager.CustomSheetTransactionInfoListener {
                    // On each card change, the amount control is sent again and the sheet
                    // refreshed. An IllegalStateException from the update is ignored, so the sheet
                    // keeps its current state.
                    override fun onCardInfoUpdated(cardInfo: CardInfo, customSheet: CustomSheet) {
                        // Update amount control
                        try {
                            customSheet.updateControl(amount)
                            paymentManager.updateSheet(customSheet)
                        } catch (e: IllegalStateException) {
                        }
                    }

                    // Takes the "data" string under the "3DS" key of the credential JSON. For
                    // example, {"3DS":{"data":"abc"}} passes "abc" to onSuccess.
                    override fun onSuccess(
                        customSheetPaymentInfo: CustomSheetPaymentInfo,
                        paymentCredential: String,
                        extraPaymentData: Bundle
                    ) {
                        var samsungPay3DS: String? = null
                        try {
                            samsungPay3DS =
                                JSONObject(paymentCredential).getJSONObject("3DS")
                                    .getString("data")

                        } catch (e: JSONException) {
                            samsungPayResponse.onFailure("error parsing Sumsung pay response")
                        }


                        // A parse error or an absent value leaves samsungPay3DS null, which is
                        // reported as "null payload data".
                        if (samsungPay3DS != null)
                            samsungPayResponse.onSuccess(samsungPay3DS)
                        else
                            samsungPayResponse.onFailure("null payload data")


                    }

                    // A failed or cancelled sheet is reported to samsungPayResponse as a failure.
                    override fun onFailure(errorCode: Int, errorData: Bundle) {
                        samsungPayResponse.onFailure("Error in SPay")
                    }
                })
        } catch (e: NullPointerException) {
            samsungPayResponse.onFailure("Error in SPay")
        } catch (e: IllegalStateException) {
            samsungPayResponse.onFailure("Error in SPay")
        } catch (e: NumberFormatException) {
            samsungPayResponse.onFailure("Error in SPay")
        } catch (e: IllegalArgumentException) {
            samsungPayResponse.onFailure("Error in SPay")
        } catch (e: Exception) {
            samsungPayResponse.onFailure("Error in SPay")
        }


    }

    /**
     * Accepts Visa, Mastercard, American Express and Discover cards over the 3DS protocol. The
     * sheet shows no address and no cardholder name, and holds only the placeholder amount
     * control.
     */
    private fun makeTransactionDetails(siteName: String): CustomSheetPaymentInfo {
        val allowedBrands = ArrayList<SpaySdk.Brand>()
        allowedBrands.add(SpaySdk.Brand.VISA)
        allowedBrands.add(SpaySdk.Brand.MASTERCARD)
        allowedBrands.add(SpaySdk.Brand.AMERICANEXPRESS)
        allowedBrands.add(SpaySdk.Brand.DISCOVER)

        val customSheet = CustomSheet()
        customSheet.addControl(amount)

        // An empty siteName becomes "Not Available" as the merchant name.
        val merchantName =
            if (siteName != null && siteName.isNotEmpty()) siteName else "Not Available"

        // Build transaction information with Custom Sheet
        return CustomSheetPaymentInfo.Builder().setMerchantName(merchantName)
            .setOrderNumber(generateOrderNumber())
            .setPaymentProtocol(CustomSheetPaymentInfo.PaymentProtocol.PROTOCOL_3DS)
            .setAddressInPaymentSheet(CustomSheetPaymentInfo.AddressInPaymentSheet.DO_NOT_SHOW)
            .setAllowedCardBrands(allowedBrands)
            .setCardHolderNameEnabled(false)  // set true, if collecting card holder's name in the payment sheet
            .setCustomSheet(customSheet).build()
    }

    /**
     * Appends a random number to a 14-digit timestamp taken in the default time zone.
     */
    fun generateOrderNumber(): String {
        val r = Random()
        val Low = 0
        val High = 100000
        // Gives a value from 0 to 99999 with no zero padding, so the suffix has 1 to 5 digits and
        // the whole order number has 15 to 19 characters.
        val random_int = r.nextInt(High - Low) + Low

        val dateFormat =
            SimpleDateFormat("yyyyMMddHHmmss")
        return dateFormat.format(Date()) + random_int
    }
}
