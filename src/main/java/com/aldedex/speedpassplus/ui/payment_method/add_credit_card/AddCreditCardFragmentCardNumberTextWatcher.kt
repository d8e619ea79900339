/*
 * Keeps three things in step with the typed card number: the number field's brand icon, the view
 * model's card type and the CVV field's length limit. afterTextChanged lets the base
 * CardNumberTextWatcher handle the text first, then reads its leading characters to pick a brand
 * from fixed prefix lists. The last applied type is held in oldCardType, an AtomicReference passed
 * in by the fragment, and is compared before the view model is written. The CVV limit is decided
 * last from the view model's card type, so it follows whatever type is stored there, even one set
 * elsewhere.
 */
package com.aldedex.speedpassplus.ui.payment_method.add_credit_card

import android.text.Editable
import android.text.InputFilter
import android.widget.EditText

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.AddCreditCardFragment.CardType
import com.aldedex.speedpassplus.widget.CardNumberTextWatcher
import com.google.android.material.textfield.TextInputEditText

import java.util.concurrent.atomic.AtomicReference

/**
 * Text watcher for the card number field that sets the brand icon, the view model card type and
 * the CVV length limit after each edit.
 */
class AddCreditCardFragmentCardNumberTextWatcher internal constructor(
    private val fragment: AddCreditCardFragment,
    private val oldCardType: AtomicReference<String?>,
    text: EditText
) : CardNumberTextWatcher(text) {
    /**
     * Every view lookup below uses fragment.view!!, so this must only run while the fragment has a
     * view.
     */
    override fun afterTextChanged(editable: Editable) {
        // The base watcher runs first, so the brand checks below see the text as it leaves that
        // call.
        super.afterTextChanged(editable)



        // Detect the card brand from the leading digits of the number
        if(editable.length >= 4){

            // b1, b2 and b4 are the first one, two and four characters of the text as the base
            // watcher left it; with at least four present, none of these substring calls can go
            // out of range.
            val b1 = editable.toString().substring(0,1)
            val b2 = editable.toString().substring(0,2)
            val b4 = editable.toString().substring(0,4)
            val visaBINs = arrayOf("4")
            val mastercardBINs = arrayOf("51","52","53","54","55")
            val amexBINs = arrayOf("34","37")
            val discoverBINs = arrayOf("6011","65")
            val plccBINs = arrayOf("7302","7187")

            // Branch order matters: a number starting "6011" hits Discover only because no earlier
            // prefix list holds a "6" or "60" entry. For example, "3412…" gives b2 "34" and
            // matches AMEX.
            when {
                visaBINs.contains(b1) -> {
                    // The icon is set on every edit, even when the brand has not changed.
                    fragment.view!!.findViewById<TextInputEditText>(R.id.cardNumberEditText)
                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_payment_visa,
                            0, 0, 0)
                    // The card type is written only when it changes, so repeated edits within the
                    // same brand leave the view model untouched.
                    if (oldCardType.get() != CardType.Visa.cardName){
                        fragment.viewModel.cardFields.cardType = CardType.Visa.cardName
                        oldCardType.set(CardType.Visa.cardName)
                    }
                }
                // For example, "5412" gives b2 "54", which is in this list.
                mastercardBINs.contains(b2) -> {
                    fragment.view!!.findViewById<TextInputEditText>(R.id.cardNumberEditText)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.icon_payment_mastercard,
                            0, 0, 0)
                    if (oldCardType.get() != CardType.Mastercard.cardName){
                        fragment.viewModel.cardFields.cardType = CardType.Mastercard.cardName
                        oldCardType.set(CardType.Mastercard.cardName)
                    }
                }
                amexBINs.contains(b2) -> {
                    fragment.view!!.findViewById<TextInputEditText>(R.id.cardNumberEditText)
                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_payment_amex, 0, 0, 0)
                    if (oldCardType.get() != CardType.AMEX.cardName){
                        fragment.viewModel.cardFields.cardType = CardType.AMEX.cardName
                        oldCardType.set(CardType.AMEX.cardName)
                    }
                    fragment.view!!.findViewById<TextInputEditText>(R.id.cvvEditText).apply {
                        filters = arrayOf(InputFilter.LengthFilter(4))
                    }
                }
                // Discover matches either a four-digit prefix ("6011") or a two-digit one ("65").
                discoverBINs.contains(b4) || discoverBINs.contains(b2) -> {
                    // For example, "6512" matches through b2 "65", while "6011" matches through
                    // b4.
                    fragment.view!!.findViewById<TextInputEditText>(R.id.cardNumberEditText)
                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_payment_discover, 0, 0,
                            0)
                    if (oldCardType.get() != CardType.Discover.cardName){
                        fragment.viewModel.cardFields.cardType = CardType.Discover.cardName
                        oldCardType.set(CardType.Discover.cardName)
                    }
                }
                // Only four-character prefixes are tested for this type.
                plccBINs.contains(b4) -> {
                    fragment.view!!.findViewById<TextInputEditText>(R.id.cardNumberEditText)
                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_payment_emsc, 0, 0,
                            0)
                    if (oldCardType.get() != CardType.PLCC.cardName){
                        fragment.viewModel.cardFields.cardType = CardType.PLCC.cardName
                        oldCardType.set(CardType.PLCC.cardName)
                    }
                }
                else -> {
                    // Four or more characters that match no list, such as "9999", fall back to the
                    // default icon and the Other type.
                    fragment.view!!.findViewById<TextInputEditText>(R.id.cardNumberEditText)
                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_payment_default, 0, 0,
                            0)
                    if (oldCardType.get() != CardType.Other.cardName){
                        fragment.viewModel.cardFields.cardType = CardType.Other.cardName
                        oldCardType.set(CardType.Other.cardName)
                    }
                }
            }
        }
        else{
            // With fewer than four characters no prefix is tested, so even a leading "4" shows the
            // default icon until four characters are typed.
            fragment.view!!.findViewById<TextInputEditText>(R.id.cardNumberEditText)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_payment_default, 0, 0, 0)

            // Resetting to Other here means a brand is written to the view model again after the
            // field is shortened. For example, going from "4111" to "411" and back to "4111"
            // stores Visa twice.
            if (oldCardType.get() != CardType.Other.cardName){
                fragment.viewModel.cardFields.cardType = CardType.Other.cardName
                oldCardType.set(CardType.Other.cardName)
            }
        }
        // This check runs for every edit, so a CVV limit set inside the when is always replaced
        // here. AMEX allows 4 digits, every other type allows 3.
        if (fragment.viewModel.cardFields.cardType == CardType.AMEX.cardName){
            fragment.view!!.findViewById<TextInputEditText>(R.id.cvvEditText).apply {
                filters = arrayOf(InputFilter.LengthFilter(4))
            }
        }
        else{
            fragment.view!!.findViewById<TextInputEditText>(R.id.cvvEditText).apply {
                filters = arrayOf(InputFilter.LengthFilter(3))
            }
        }
    }
}
