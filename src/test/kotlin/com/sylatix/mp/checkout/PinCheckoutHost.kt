package com.sylatix.mp.checkout

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.sylatix.mp.checkout.merchant.R

/** A checkout activity as the SDK's own would host its PIN screen: it takes the screen's choices. */
class PinCheckoutHost : AppCompatActivity(), CheckoutWithPinFragment.CheckoutWithPinCallbacks {
    val heard = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme_ActionBar)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.content })
    }

    override fun onUsePasswordSelected() { heard += "onUsePasswordSelected" }
    override fun onResetPasswordSelected() { heard += "onResetPasswordSelected" }
    override fun onResetPinSelected() { heard += "onResetPinSelected" }
    override fun onSuspendWalletConfirmed() { heard += "onSuspendWalletConfirmed" }
    override fun onFingerprintSelected() { heard += "onFingerprintSelected" }
    override fun onStopCheckout() { heard += "onStopCheckout" }
    override fun onErrorDismissed() { heard += "onErrorDismissed" }
}
