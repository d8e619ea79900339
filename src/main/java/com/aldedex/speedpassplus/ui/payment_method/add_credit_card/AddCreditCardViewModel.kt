/*
 * Drives an add-card form: field checks run in CreditCardFields when an input loses focus, and a
 * save press starts a chain of coroutine calls through PaymentMethodUseCase. The chain goes from
 * getToken to getNonceThenVaultCard to sendRequestIBM, each step starting the next only when its
 * result is non-null. Results and errors go out through SingleLiveEvent fields that the screen
 * observes. init must run before any listener, state-code change or save, because cardFields is
 * lateinit. The companion object holds data-binding adapters for the layout's error, focus and
 * password-toggle attributes.
 */
package com.aldedex.speedpassplus.ui.payment_method.add_credit_card

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.lifecycle.ViewModel
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodUseCase
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.CardDetailsRequest
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.CardToken
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.CreditCardFields
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.GetNonceResponseObject
import com.aldedex.speedpassplus.util.removeSpaces
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class AddCreditCardViewModel @Inject constructor(var paymentMethodUseCase: PaymentMethodUseCase) : ViewModel() {

    /**
     * Parent of every coroutine in uiScope. Cancelling it in onCleared stops any pending network
     * step once the ViewModel is discarded.
     */
    private val viewModelJob = Job()


    /**
     * The Main dispatcher lets getToken assign LiveData values directly with value instead of
     * postValue.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)


    /**
     * Set true when getToken starts and set false only on error paths, so a successful save leaves
     * it true while navigateNextScreen fires.
     */
    val showLoading = SingleLiveEvent<Boolean>()
    val navigateNextScreen = SingleLiveEvent<PaymentCard>()
    val errorResponse = SingleLiveEvent<String>()

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var cardFields: CreditCardFields

    /**
     * These stay null until init and reach the views through the onFocus binding adapter.
     */
    var cardNumberFocusChangeListener: View.OnFocusChangeListener? = null
    var expiryDateFocusChangeListener: View.OnFocusChangeListener? = null
    var zipCodeFocusChangeListener: View.OnFocusChangeListener? = null
    var cVVFocusChangeListener: View.OnFocusChangeListener? = null
    var cityFocusChangeListener: View.OnFocusChangeListener? = null


    /**
     * Each listener casts the view to TextInputEditText and asserts its text non-null, so binding
     * one to another view type throws ClassCastException. A check runs only when a field loses
     * focus while holding text, so leaving an empty field triggers nothing here.
     */
    fun init() {
        cardFields = CreditCardFields()
        cardNumberFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                val editInput = (v as TextInputEditText).text!!
                if (editInput.isNotEmpty() && !hasFocus) {
                    cardFields.isCardNumberValid()
                }
            }
        }
        expiryDateFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                val editInput = (v as TextInputEditText).text!!
                if (editInput.isNotEmpty() && !hasFocus) {
                    cardFields.validateExpiryDate()
                }
            }
        }
        cVVFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                val editInput = (v as TextInputEditText).text!!
                if (editInput.isNotEmpty() && !hasFocus) {
                    cardFields.validateCVV()
                }
            }
        }
        cityFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                val editInput = (v as TextInputEditText).text!!
                if (editInput.isNotEmpty() && !hasFocus) {
                    cardFields.validateCity()
                }
            }
        }
        zipCodeFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                val editInput = (v as TextInputEditText).text!!
                if (editInput.isNotEmpty() && !hasFocus) {
                    cardFields.validateZipCode()
                }
            }
        }
    }


    fun onStateCodeChanged() {
        cardFields.valideStateCode()
    }

    /**
     * If isValid returns false, nothing is sent and no loading state is shown.
     */
    fun onSaveButtonClick() {
        if (cardFields.isValid()) {
            getToken()
        }
    }

    /**
     * If the use case returns neither a token nor an error, no branch runs and showLoading stays
     * true.
     */
    fun getToken() {
        showLoading.value = true
        uiScope.launch {
            val (cardToken, error) = paymentMethodUseCase.getToken()
            when {
                cardToken != null -> {
                    getNonceThenVaultCard(cardToken)
                }
                error != null -> {
                    errorResponse.value = error
                    showLoading.value = false
                }
            }
        }
    }

    /**
     * Each field is asserted non-null, so this is only reached safely after validation has filled
     * them; a null field throws NullPointerException.
     */
    fun getNonceThenVaultCard(cardToken: CardToken) {
        // Spaces are stripped from the card number before it is sent, for example "1234 5678"
        // becomes "12345678".
        val cardDetailsRequest = CardDetailsRequest(
            cardFields.cardNumber!!.removeSpaces(),
            cardFields.expiryDate!!,
            cardFields.cvv!!,
            cardFields.zipCode!!,
            cardFields.city!!,
            cardFields.cardType!!
        );
        uiScope.launch {
            // The nonce parameters are built from the card details and token, and the same token
            // goes to the nonce call.
            val params = paymentMethodUseCase.buildGetNonceParameters(cardDetailsRequest, cardToken)
            val (nounceResponse, error) = paymentMethodUseCase.getNonceThenVaultCard(
                params,
                cardToken
            )
            when {
                nounceResponse != null -> {
                    // The token's oAuthToken is asserted non-null and passed on to the vaulting
                    // step.
                    sendRequestIBM(nounceResponse, cardToken.oAuthToken!!)
                }
                error != null -> {
                    errorResponse.postValue(error)
                    showLoading.postValue(false)
                }
            }
        }
    }

    /**
     * Last step of the chain. On success it posts the vaulted card for navigation and leaves
     * showLoading unchanged.
     */
    fun sendRequestIBM(getNonceResponseObject: GetNonceResponseObject, oAuthToken: String) {
        uiScope.launch {
            val (paymentCard, error) = paymentMethodUseCase.vaultCard(
                getNonceResponseObject,
                oAuthToken
            )
            when {
                paymentCard != null -> {
                    navigateNextScreen.postValue(paymentCard)
                }
                error != null -> {
                    errorResponse.postValue(error)
                    showLoading.postValue(false)
                }
            }
        }
    }

    /**
     * Cancels the coroutines running in uiScope; later launches in it still run.
     */
    fun cancelJob() {
        uiScope.coroutineContext.cancelChildren()
    }

    override fun onCleared() {
        // Unlike cancelChildren in cancelJob, this cancels the parent job, so later launches in
        // uiScope do not run.
        viewModelJob.cancel()
        super.onCleared()
    }

    companion object {
        @BindingAdapter("passwordToggleEnabled")
        @JvmStatic
        fun setEnabling(editText: TextInputLayout, pass: Boolean) {
            editText.isPasswordVisibilityToggleEnabled = pass
        }


        @BindingAdapter("error")
        @JvmStatic
        fun setError(editText: TextInputLayout, strOrResId: Any?) {
            // An Int is read as a string resource id. Any value that is neither Int nor String
            // becomes null, which clears the error.
            if (strOrResId is Int) {
                // String res id
                editText.error = editText.context.getString(strOrResId)
            } else {
                // String/null
                editText.error = strOrResId as? String
            }
        }

        @BindingAdapter("onFocus")
        @JvmStatic
        fun bindFocusChange(editText: TextInputEditText?, onFocusChangeListener: View.OnFocusChangeListener) {
            // A listener is set only when the view has none, so the first one bound stays and
            // later bindings are ignored. A null view is skipped.
            if (editText?.onFocusChangeListener == null) {
                editText?.onFocusChangeListener = onFocusChangeListener
            }
        }
    }

}
