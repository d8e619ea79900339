/*
 * Turns the checking account text into a link while ACH verification is pending. True attaches a
 * click handler that opens VerifyACHActivity with the fragment's card; false removes the handler.
 */
package com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen

import android.content.Intent
import android.os.Parcelable
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.ui.account.edit_payment_method.verify_checking_account.VerifyACHActivity

internal class EditPaymentScreenFragmentAchPendingObserver(
    private val fragment: EditPaymentScreenFragment
): Observer<Boolean> {

    /**
     * This must be observed only while the fragment's view exists, since both branches read
     * fragment.view.
     */
    override fun onChanged(value: Boolean) {

        // The click listener is replaced on every emission, so a false value must clear it or a
        // stale listener would keep launching verification.
        if(value) {

            // view!! throws if this fires after the fragment's view is destroyed.
            fragment.view!!.findViewById<AppCompatTextView>(R.id.checkingAccountText).setOnClickListener {

                // The cast to Parcelable selects that overload of putExtra. It throws
                // ClassCastException if the card does not implement Parcelable.
                val intent = Intent(fragment.context, VerifyACHActivity::class.java)
                // The key must match what VerifyACHActivity reads; VERIFY_ACH identifies the
                // result back in the fragment.
                intent.putExtra(VerifyACHActivity.EXTRA_ACH_CARD, fragment.card as Parcelable)

                // The result comes back to the fragment's onActivityResult under request code
                // VERIFY_ACH.
                fragment.startActivityForResult(intent, VerifyACHActivity.VERIFY_ACH)
            }
        }else{
            fragment.view!!.findViewById<AppCompatTextView>(R.id.checkingAccountText).setOnClickListener(null)
        }
    }
}
