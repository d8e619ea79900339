/*
 * Builds the objects a Samsung Pay in-app payment flow needs: the partner info handed to the SDK,
 * a zero-valued amount box for the payment sheet, parsed payment data and a Wallet entry.
 * isSamsungPayPresent asks the SDK for its status through a callback wrapped as a suspend call,
 * then stores the answer as a boolean preference. getPartnerInfo reuses one shared Bundle and
 * reads the service id from the injected WalletsConfig.
 */
package com.p97.components.wallets.utils.samsungpay

import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.preference.PreferenceManager

import com.google.gson.Gson
import com.p97.components.stores.network.request.SamsungPaymentData
import com.p97.components.wallets.WalletsConfig
import com.p97.components.wallets.network.response.Payload
import com.p97.components.wallets.network.response.Wallet
import com.samsung.android.sdk.samsungpay.v2.PartnerInfo
import com.samsung.android.sdk.samsungpay.v2.SamsungPay
import com.samsung.android.sdk.samsungpay.v2.SpaySdk
import com.samsung.android.sdk.samsungpay.v2.StatusListener
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.AmountBoxControl

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import org.koin.java.KoinJavaComponent

object SamsungPayUtils {
    data class SamsungPayStatus(val status: Int, val bundle: Bundle?)

    /**
     * Resolved lazily through Koin on first access, so Koin must already be started when
     * getPartnerInfo first runs.
     */
    private val config: WalletsConfig by KoinJavaComponent.inject(WalletsConfig::class.java)
    /**
     * Shared by every PartnerInfo this object creates; getPartnerInfo fills it once and nothing
     * clears it.
     */
    private val bundle = Bundle()

    fun makeAmountControl(isPayAtPump: Boolean): AmountBoxControl {
        val currencyCode = "USD"
        val amountControlId = "amountControlId"
        val amountControl = AmountBoxControl(amountControlId, currencyCode)
        /**
         * Pay-at-pump adds a FUEL line of 0.0; the total is 0.0 in both cases, labelled as
         * pending.
         */
        if (isPayAtPump)
            amountControl.addItem("amountFuelId", "FUEL", 0.0, "Amount pending")
        amountControl.setAmountTotal(0.0, "Amount pending")

        return amountControl
    }

    fun generateRequest(response: String?): SamsungPaymentData {
        var paymentData = SamsungPaymentData()
        // Any parsing exception is logged and swallowed, so the caller gets the empty default
        // instance instead.
        try {
            paymentData = Gson().fromJson(response, SamsungPaymentData::class.java)
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.d("SamsungPayUtils", it) }
        }
        return paymentData
    }

    fun getPartnerInfo(): PartnerInfo {
        // Only the first call writes the service type; later calls pass the same already-filled
        // bundle.
        if (bundle.isEmpty)
            bundle.putString(
                "PartnerServiceType",
                SpaySdk.ServiceType.INAPP_PAYMENT.toString()
            )

        return PartnerInfo(config.getSamsungPayServiceId(), bundle)
    }

    suspend fun isSamsungPayPresent(application: Application) {
        SamsungPay(application.applicationContext, getPartnerInfo())
        val status = getSamsungPayStatus(application).status
        // Any other status, for example 2, stores true. If the status call fails, its exception
        // propagates and the preference is left unchanged.
        when (status) {
            // statuses in which Samsung Pay is treated as unavailable
            0,
            1,
            3 -> {
                val prefs = PreferenceManager.getDefaultSharedPreferences(application)
                prefs.edit().apply {
                    putBoolean("samsung_pay_enabled_key",false)
                    apply()
                }
            }
            else -> {
                val prefs= PreferenceManager.getDefaultSharedPreferences(application)
                prefs.edit().apply {
                    putBoolean("samsung_pay_enabled_key",true)
                    apply()
                }
            }
        }
    }

    private suspend fun getSamsungPayStatus(application: Application): SamsungPayStatus {
        // Suspends until the SDK calls one listener method; onFail resumes with an exception whose
        // message is the error code.
        return suspendCoroutine { cont ->
            val spay = SamsungPay(application.applicationContext, getPartnerInfo())
            spay.getSamsungPayStatus(object : StatusListener {
                override fun onSuccess(status: Int, bundle: Bundle?) {
                    cont.resume(SamsungPayStatus(status, bundle))
                }

                override fun onFail(errorCode: Int, bundle: Bundle?) {
                    cont.resumeWithException(Exception(errorCode.toString()))
                }
            })
        }
    }

    fun generateWallet(supportedFundingPayload : Payload?,userPaymentSourceId : Int) : Wallet {
        // Fixed Samsung Pay identity; special notes and nickname are set to empty strings.
        val wallet = Wallet()
        wallet.fundingProviderName = "samsung_pay"
        wallet.mainDisplayText = "Samsung Pay"
        wallet.brandName = "Samsung Pay"
        wallet.userPaymentSourceId = userPaymentSourceId
        wallet.supportedFundingPayload = supportedFundingPayload
        wallet.specialNotes = ""
        wallet.nickName = ""

        return wallet
    }
}
