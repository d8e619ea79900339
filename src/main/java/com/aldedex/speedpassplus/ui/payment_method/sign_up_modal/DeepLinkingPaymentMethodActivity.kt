/*
 * Forwards an incoming launch to the payment method screen. It picks the modal or full-screen
 * activity from DirectDebitViewModel.isModalEnabled, copies any TransactionId extra, starts that
 * activity and closes itself.
 */
package com.aldedex.speedpassplus.ui.payment_method.sign_up_modal

import android.content.Intent
import android.os.Bundle

import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodActivity

import directdebit.DirectDebitViewModel

import base.BaseActivity

import di.ActivityComponentHolder

import factory.ViewModelFactory

class DeepLinkingPaymentMethodActivity : BaseActivity() {

    override lateinit var viewModelFactory: ViewModelFactory

    /**
     * The component holder and factory are assigned before super.onCreate, so they are already in
     * place when the base class runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val activityComponent = getActivityComponent() as ActivityComponentHolder.ActivityComponent
        activityComponentHolder = ActivityComponentHolder.createHolder(
            activityComponent.component
        )
        viewModelFactory = activityComponent.viewModelFactory()
        super.onCreate(savedInstanceState)
        var buildIntent =
            if (DirectDebitViewModel.isModalEnabled) {
                Intent(this, PaymentMethodModalActivity::class.java)
            } else
                Intent(this, PaymentMethodActivity::class.java)
        // If the extra exists but holds no string, an empty string is forwarded instead.
        if (intent.hasExtra("TransactionId"))
            buildIntent.putExtra(
                "TransactionId",
                (intent.getStringExtra("TransactionId") ?: "")
            )
        startActivity(
            buildIntent
        )

        // Finishing right away keeps this activity out of the back stack, so Back skips it.
        finish()

    }
}
