/*
 * Lets the user correct a saved payment card's expiry date and security code, and its billing
 * address when the presenter turns that section on. onCreate wires the fields and listeners and
 * attaches the view. It then asks the presenter to fill the screen from the extras, and the
 * presenter answers through the view methods such as setCardLogo, setExpiryDate and
 * showAddressVisible. submit checks the fields locally and only then hands them to the presenter,
 * whose answer comes back as requestSuccess or requestFailure.
 */
package com.pelsania.speedpassplus.ui.updateCard

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.pelsania.speedpassplus.R
import com.pelsania.speedpassplus.activities.SppBaseActivity
import com.pelsania.speedpassplus.common.FontUtil
import com.pelsania.speedpassplus.common.Spinner
import com.pelsania.speedpassplus.utilities.CardTypeEnum
import com.pelsania.speedpassplus.utilities.DialogUtility
import com.pelsania.speedpassplus.utilities.ExpiryDateTextWatcher
import com.pelsania.speedpassplus.utilities.setVisible
import com.pelsania.speedpassplus.widgets.SppEditText

/**
 * Updating a saved card (the wallet's card at "wallet_activity_selected_card_key"): its expiry date and security
 * code, and with action 2 ("WALLET_ACTIVITY_SELECTED_ACTION") its billing address too. The presenter sends the
 * update (updatePayment) and reports back through [CardUpdatingMvpView].
 */
class CardInformationUpdatingActivity : SppBaseActivity(), CardUpdatingMvpView {

    /**
     * Created with the activity and bound to it from attachView in onCreate until detachView in
     * onDestroy.
     */
    private val presenter = CardUpdatingPresenter()
    private lateinit var expiryDate: SppEditText
    private lateinit var securityCode: SppEditText
    private lateinit var city: SppEditText
    private lateinit var region: SppEditText
    private lateinit var errorText: TextView
    /**
     * Set only by showAddressVisible. While it is false, submit skips the ZIP check and sends null
     * for ZIP, city and region.
     */
    private var addressVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card_information_updating)
        expiryDate = findViewById(R.id.card_update_expiry_date)
        securityCode = findViewById(R.id.card_update_security_code)
        city = findViewById(R.id.card_update_city)
        region = findViewById(R.id.card_update_region)
        errorText = findViewById(R.id.card_update_error)
        val zip = findViewById<SppEditText>(R.id.zip_or_postal_code)

        expiryDate.addTextChangedListener(ExpiryDateTextWatcher(expiryDate))
        clearButtonInit(findViewById(R.id.card_update_expiry_clear), expiryDate)
        clearButtonInit(findViewById(R.id.zip_or_postal_code_clear), zip)
        zip.onFocusChangeListener = CardInformationUpdatingActivityShowAddressVisibleClosure(this)
        // the watcher spaces a Canadian postal code (A1A 1A1); a US ZIP code takes no space
        if (getString(R.string.residency) == "CA") zip.addTextChangedListener(CardInformationUpdatingActivityPostalCodeTextWatcher(this))
        // Both the field's own checks and submit's invokeValidationErrorCallback end here, so the
        // ZIP message is set in one place. A success clears whatever error is showing, including
        // an expiry or security-code message.
        zip.setValidationCallback(object : SppEditText.ValidationCallback {
            override fun onValidationError(view: SppEditText) {
                errorText.setText(R.string.zip_code_error)
            }

            override fun onValidationSuccess(view: SppEditText) {
                errorText.text = null
            }
        })
        findViewById<ImageView>(R.id.card_update_csc_help).setOnClickListener { presenter.onCscClicked() }
        findViewById<Button>(R.id.card_update_submit).setOnClickListener { submit() }
        findViewById<TextView>(R.id.card_update_title).typeface = FontUtil.getTypeface(this, FontUtil.FontType.TITLE_FONT)

        presenter.attachView(this)
        // Runs after attachView so the presenter can call back into the view. Missing extras
        // default to position 0 and action 1.
        presenter.manageInitView(intent.getIntExtra(EXTRA_CARD_POSITION, 0), intent.getIntExtra(EXTRA_ACTION, 1))
    }

    override fun onDestroy() {
        // Pairs with attachView in onCreate.
        presenter.detachView()
        super.onDestroy()
    }

    private fun clearButtonInit(closeMark: ImageView, editText: SppEditText) {
        // Ties one clear mark to one field. A text watcher on the field is given the mark, and a
        // click listener on the mark is given the field.
        editText.addTextChangedListener(CardInformationUpdatingActivityClearButtonInitClosure(closeMark, editText))
        closeMark.setOnClickListener(CardInformationUpdatingActivityClearFieldClickListener(editText))
    }

    private fun submit() {
        val zip = findViewById<SppEditText>(R.id.zip_or_postal_code)
        val expiry = expiryDate.text.toString()
        // Checks run in order and only the first failure is reported. Nothing is sent unless every
        // check passes.
        when {
            // Two digits, a slash and two digits: "04/27" passes, while "4/27" and "0427" fail.
            !expiry.matches(Regex("\\d{2}/\\d{2}")) -> errorText.setText(R.string.invalid_expiry_date)
            // A length of 3 or 4 passes here whatever the card type. The length filter set in
            // setCardLogo is what limits non-AMEX input to 3.
            securityCode.text.toString().length !in 3..4 -> errorText.setText(R.string.card_update_csc_hint)
            // The ZIP is checked only while the address section is visible. A failure goes through
            // the field's callback, which sets the ZIP message.
            addressVisible && !zip.isPostalCodeFormatted -> zip.invokeValidationErrorCallback()
            else -> {
                errorText.text = null
                // While the address is hidden, ZIP, city and region are sent as null. When it is
                // shown, an empty city is sent as null but an empty region as an empty string.
                presenter.submitNewCardDetails(this,
                        if (addressVisible) zip.text.toString().trim() else null,
                        expiry, securityCode.text.toString(),
                        if (addressVisible) city.text.toString().trim().ifEmpty { null } else null,
                        if (addressVisible) region.text.toString().trim() else null)
            }
        }
    }

    override fun updateToolbar(screenTitle: Int) {
        findViewById<TextView>(R.id.card_update_title).setText(screenTitle)
    }

    override fun showCscHelpDialog(imageResource: Int, text: Int) {
        val dialog = Dialog(this)
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        val image = ImageView(this)
        image.setImageResource(imageResource)
        layout.addView(image)
        val message = TextView(this)
        message.setText(text)
        layout.addView(message)
        layout.setOnClickListener(CardInformationUpdatingActivityShowCscHelpDialogClosure(dialog))
        dialog.setContentView(layout)
        dialog.show()
    }

    override fun setCardLogo(imageResource: Int, cardType: CardTypeEnum) {
        findViewById<ImageView>(R.id.card_update_logo).setImageResource(imageResource)
        // AMEX codes have four digits, the others three
        securityCode.filters = arrayOf(android.text.InputFilter.LengthFilter(if (cardType == CardTypeEnum.AMEX) 4 else 3))
    }

    override fun setCardNumber(paymentCardNumber: String) {
        findViewById<TextView>(R.id.card_update_number).text = paymentCardNumber
    }

    override fun setExpiryDate(date: String) {
        expiryDate.setText(com.pelsania.speedpassplus.lib.utilities.Utilities.displayExpiryDate(date, "/", false))
    }

    override fun showAddressVisible(show: Boolean) {
        // The flag and the section's visibility always change together, so submit checks and sends
        // the address exactly when it is on screen.
        addressVisible = show
        findViewById<LinearLayout>(R.id.card_update_address_section).setVisible(show)
    }

    override fun showSpinner(show: Boolean) {
        if (show) Spinner.showSpinner(this) else Spinner.dismissSpinner()
    }

    /**
     * The dialog cannot be cancelled, so the screen closes only through OK, which sets RESULT_OK
     * for the caller before finishing.
     */
    override fun requestSuccess(requestedScreen: Int, expiryDate: String) {
        AlertDialog.Builder(this)
                .setMessage(R.string.card_update_success)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    setResult(RESULT_OK)
                    finish()
                }
                .setCancelable(false)
                .show()
    }

    override fun requestFailure(errorCode: String, responseCode: String?) {
        // A code from the server is shown through DialogUtility. Without one, a generic error
        // dialog is shown instead.
        if (responseCode != null) {
            DialogUtility.showAlertDialog(this, responseCode)
        } else {
            AlertDialog.Builder(this)
                    .setTitle(R.string.error_title)
                    .setMessage(R.string.generic_error_message)
                    .setPositiveButton(R.string.ok, CardInformationUpdatingActivityRequestFailureClosure)
                    .show()
        }
    }

    companion object {
        /**
         * Keys the caller uses to choose the wallet card and the action. They are read once, in
         * onCreate.
         */
        const val EXTRA_CARD_POSITION = "wallet_activity_selected_card_key"
        const val EXTRA_ACTION = "WALLET_ACTIVITY_SELECTED_ACTION"
    }
}
