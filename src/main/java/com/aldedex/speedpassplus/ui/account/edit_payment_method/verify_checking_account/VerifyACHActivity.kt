/*
 * Shows the payment web view for verifying a checking account and reports success back to its
 * caller. onCreate injects dependencies before super.onCreate. It then pushes a web view fragment
 * built from the PaymentCard found under EXTRA_ACH_CARD, and if there is no intent or no such
 * extra, null is passed instead.
 */
package com.aldedex.speedpassplus.ui.account.edit_payment_method.verify_checking_account

import android.app.Activity
import android.os.Bundle
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.payment_method.payment_webviews.AddPaymentWebViewFragment
import javax.inject.Inject

class VerifyACHActivity : BaseActivity() {

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_ach)
        val addCreditCardWebViewFragment = AddPaymentWebViewFragment.newInstance(
            intent?.extras?.getParcelable<PaymentCard>(EXTRA_ACH_CARD)
        )
        pushFragment(R.id.container, addCreditCardWebViewFragment)
    }

    /**
     * Sets RESULT_OK with no result data and closes this screen.
     */
    fun onVerificationCompleted() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        const val EXTRA_ACH_CARD = "extra.ach.card"
        const val VERIFY_ACH = 1
    }
}
