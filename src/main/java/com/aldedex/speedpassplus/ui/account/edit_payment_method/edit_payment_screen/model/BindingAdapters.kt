/*
 * Data-binding adapters turn the edit-payment screen's state into view settings. Card-type and
 * expiration-status strings become drawables, and the screen variation decides which groups and
 * the delete action are visible. Registration status switches the checking-account text and icon.
 * The get helpers hold the lookup tables, so they can also be called outside binding.
 */
package com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.databinding.BindingAdapter
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.util.setVisible
import com.google.android.material.textfield.TextInputEditText

/**
 * These are the only expiration statuses that map to an icon; any other non-empty value gets
 * resource id 0.
 */
const val EXPIRED = "EXPIRED"
const val EXPIRING_SOON = "EXPIRING SOON"

@BindingAdapter("app:cardSrc")
fun setCardSourceImage(view: ImageView, cardType: String) {
    view.setImageResource( getCardSourceImage(cardType))
}

fun getCardSourceImage(cardType: String) : Int{
    // Matching is exact and case-sensitive, so "visa" falls to the default icon, which is the same
    // icon CHECKING uses.
    return when(cardType){
        "MASTERCARD" -> R.drawable.icon_spot_payment_big_mastercard
        "CHECKING" -> R.drawable.icon_spot_payment_big_default
        "MASTERPASS" -> R.drawable.icon_spot_payment_big_masterpass
        "AMEX" -> R.drawable.icon_spot_payment_big_amex
        "DISCOVER" -> R.drawable.icon_spot_payment_big_discover
        "VISA" -> R.drawable.icon_spot_payment_big_visa
        "PELSANIA" -> R.drawable.icon_spot_payment_big_emr
        "Google Pay" -> R.drawable.icon_spot_payment_big_googleplay
        "Samsung Pay" -> R.drawable.icon_spot_payment_big_samsungpay
        else -> R.drawable.icon_spot_payment_big_default
    }
}

@BindingAdapter("app:expirationStatus")
fun setExpirationStatusSourceImage(view: ImageView, expirationStatus: String) {

    // An empty status hides the icon instead of loading a resource.
    if(expirationStatus.isNotEmpty()) {
        view.setVisible(true)
        // A non-empty status that is neither constant leaves the view visible while passing
        // resource id 0.
        view.setImageResource( getExpirationStatusSourceImage(expirationStatus))
    }else{
        view.setVisible(false)
    }
}

fun getExpirationStatusSourceImage(expirationStatus: String) : Int{
    return when(expirationStatus){
        EXPIRED -> R.drawable.icon_marker_expired
        EXPIRING_SOON -> R.drawable.expiring_soon
        else -> 0
    }
}

@BindingAdapter("app:onFocus")
fun setFocus(editText: TextInputEditText?, onFocusChangeListener: View.OnFocusChangeListener) {
    // A null editText is skipped and gets no listener.
    editText?.let {
        it.setOnFocusChangeListener(onFocusChangeListener)
    }
}
/**
 * Layouts bind this adapter through the plain "text" attribute. An Int is resolved as a string
 * resource id. Any other non-String value, such as a Long, becomes null through the safe cast and
 * clears the text.
 */
@BindingAdapter("text")
fun setText(textView: AppCompatTextView, strOrResId: Any?) = when (strOrResId) {
    is Int -> textView.setText(textView.context.getString(strOrResId))
    else -> textView.setText(strOrResId as? String)
}
@BindingAdapter("app:updateGroupVisibility")
fun setUpdateGroupVisibility(group: Group, variation: EditPaymentScreenVariation) {
    // Update fields show only for DEBIT_CREDIT and PELSANIA, so WALLET, MASTERPASS and CHECKING
    // hide them.
    group.setVisible(variation == EditPaymentScreenVariation.DEBIT_CREDIT || variation == EditPaymentScreenVariation.PELSANIA)
}

@BindingAdapter("app:checkingGroupVisibility")
fun setCheckingGroupVisibility(group: Group, variation: EditPaymentScreenVariation) {
    group.setVisible(variation == EditPaymentScreenVariation.CHECKING)
}

@BindingAdapter("app:helpGroupVisibility")
fun setHelpGroupVisibility(group: Group, variation: EditPaymentScreenVariation) {
    group.setVisible(variation == EditPaymentScreenVariation.PELSANIA)
}

/**
 * Delete is shown for every variation except WALLET, MASTERPASS and CHECKING included.
 */
@BindingAdapter("app:deleteVisibility")
fun setDeleteVisibility(textView: TextView, variation: EditPaymentScreenVariation) {
    textView.setVisible(variation != EditPaymentScreenVariation.WALLET)
}

@BindingAdapter("app:deleteText")
fun setDeleteText(textView: TextView, cardType: String) {
    // The check uses the raw card type string, not the variation.
    if(cardType == "CHECKING"){
        textView.setText(R.string.delete_payment_method)
    }else{
        textView.setText(R.string.delete_card)
    }
}

@BindingAdapter("app:defaultGroupVisibility")
fun setDefaultGroupVisibility(group: Group, registrationStatus: String?) {
    // Null, or any value other than "PENDING", shows the group.
    group.setVisible(registrationStatus != "PENDING")
}

@BindingAdapter("app:checkingStatusText")
fun setCheckingStatusText(textView: TextView, registrationStatus: String?) {
    // This adapter and the next one use the same PENDING test, so the text and icon change
    // together: PENDING asks for verification with a forward arrow, and anything else, null
    // included, shows verified with a check.
    textView.setText(if(registrationStatus == "PENDING") R.string.verify_checking else R.string.checking_verified)
}

@BindingAdapter("app:checkingStatusSrc")
fun setCheckingStatusSrc(imageView: ImageView, registrationStatus: String?) {
    imageView.setImageResource(if(registrationStatus == "PENDING") R.drawable.icon_secondary_forwardarrow else R.drawable.ic_check_azure_24dp)
}

@BindingAdapter("visibilty")
fun setVisibilty(view: View, visibility: Boolean) {
    view.setVisible(visibility)
}
