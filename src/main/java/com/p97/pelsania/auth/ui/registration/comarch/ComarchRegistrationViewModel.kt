/*
 * Drives a registration form for one identity-flow step. Initial view state is built from the
 * current step's required key names, and UI events go into a shared flow that
 * ComarchRegistrationEventCollector reads for the lifetime of viewModelScope. nextEnableState
 * combines the form state with the base loading state to decide whether moving on is allowed.
 * Referral and loyalty results patch the state in place, and submitUserInput turns a state
 * snapshot into the input map passed to doStep.
 */
package com.p97.pelsania.auth.ui.registration.comarch

import androidx.lifecycle.viewModelScope
import com.p97.components.auth.identity.network.data.ReferCodePayLoad
import com.p97.pelsania.auth.P97IdentityFlow
import com.p97.pelsania.auth.R
import com.p97.pelsania.auth.constants.AuthConstants
import com.p97.pelsania.ui.base.BaseViewModel
import com.p97.pelsania.ui.utils.hasAtLeastOneDigit
import com.p97.pelsania.ui.utils.hasAtLeastOneSpecialChar
import com.p97.pelsania.ui.utils.hasLowerCase
import com.p97.pelsania.ui.utils.hasMin8Char
import com.p97.pelsania.ui.utils.hasUpperCase
import com.p97.pelsania.ui.utils.isValidEmail
import com.p97.pelsania.ui.utils.localized
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ComarchRegistrationViewModel constructor(
    private val p97IdentityFlow: P97IdentityFlow,
) : BaseViewModel() {

    /**
     * No replay or buffer is configured, so each emit from obtainEvent suspends until the
     * collector started in init takes the event.
     */
    private val eventFlow = MutableSharedFlow<ComarchRegistrationInfoEvent>()

    /**
     * Computed once during construction, so the form reflects whichever step is current when the
     * view model is created.
     */
    private val initState: ComarchRegistrationViewState = getPrePopulatedViewState()
    private val _viewState = MutableStateFlow(initState)
    val viewState: StateFlow<ComarchRegistrationViewState> = _viewState.asStateFlow()

    init {
        viewModelScope.launch {
            eventFlow.collect(ComarchRegistrationEventCollector(this@ComarchRegistrationViewModel))
        }
    }

    /**
     * For each opt-in key, the first matching required key sets both the checkbox visibility and
     * its label's localization key. A null step, a null key list or a missing key hides the
     * checkbox and leaves empty text. For example, if only optInMarketingEmail is required, only
     * the email checkbox is shown.
     */
    private fun getPrePopulatedViewState(): ComarchRegistrationViewState {
        val showMarketingSMS =
            p97IdentityFlow.currentStep?.requiredKeyNames?.firstOrNull { it.name == KEY_OPT_IN_MARKETING_SMS }
        val showMarketingEmail =
            p97IdentityFlow.currentStep?.requiredKeyNames?.firstOrNull { it.name == KEY_OPT_IN_MARKETING_EMAIL }
        val showMarketingPush =
            p97IdentityFlow.currentStep?.requiredKeyNames?.firstOrNull { it.name == KEY_OPT_IN_MARKETING_PUSH }
        // Biometric sign-in is not offered during phone enrollment
        val showBiometric =p97IdentityFlow.currentStep?.name != "comarch_phone_enrollment"
        return ComarchRegistrationViewState(
            isSMSPromoOffersVisible = showMarketingSMS != null,
            isEmailPromoOffersVisible = showMarketingEmail != null,
            isPushPromoOffersVisible = showMarketingPush != null,
            smSPromoOffersText = showMarketingSMS?.localizationKey ?: "",
            emailPromoOffersText = showMarketingEmail?.localizationKey ?: "",
            pushPromoOffersText = showMarketingPush?.localizationKey ?: "",
            showSMSPromoOffers = showMarketingSMS?.let { true },
            showEmailPromoOffers = showMarketingEmail?.let { true },
            showPushPromoOffers = showMarketingPush?.let { true },
            showBiometric = showBiometric,
            comarchNumber = p97IdentityFlow.accountId ?: "",
        )
    }

    val termsUrl: String = p97IdentityFlow.termsUrl
    val privacyUrl: String = p97IdentityFlow.privacyUrl
    /**
     * Recomputed whenever either source emits. The checks run in order: loading first, then email
     * validity, then non-empty password and names, and finally PIN length. The password is only
     * checked for emptiness here. Example: valid email and names with a PIN of the wrong length
     * gives false. It starts at false and stays active only while collected.
     */
    val nextEnableState: StateFlow<Boolean> =
        combine(
            viewState,
            baseState
        ) { viewState, baseState ->
            return@combine when {
                baseState.isLoading -> false
                validateEmail(viewState.email) != null -> {
                    false
                }
                viewState.password.isEmpty() -> false
                viewState.firstName.isEmpty() -> false
                viewState.lastName.isEmpty() -> false
                else -> {
                    val pinError = validatePin(viewState.pin)
                    pinError == null
                }
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Returns null when valid; otherwise returns the localized message for the first failing rule.
     */
    private fun validatePin(pin: String): String? {
        return when {
            pin.isEmpty() -> localized(R.string.pzv5_required_field_is_empty)
            pin.length != AuthConstants.PIN_LENGTH -> localized(R.string.p97v5_loyalty_invalid_pin)
            else -> null
        }
    }

    /**
     * Empty input is reported before the format check, so each case gets its own message.
     */
    private fun validateEmail(email: String): String? {
        return when {
            email.isEmpty() -> localized(R.string.pzv5_required_field_is_empty)
            !email.isValidEmail() -> localized(R.string.pzv5_email_invalid_input)
            else -> null
        }
    }

    /**
     * hasReferCode is false for a null, empty or whitespace-only code, and the message is copied
     * either way.
     */
    fun onReferralCodeResult(referCodePayLoad: ReferCodePayLoad) {
        _viewState.update {
            it.copy(
                referCode = referCodePayLoad.referCode,
                referCodeMessage = referCodePayLoad.referCodeMessage,
                hasReferCode = !referCodePayLoad.referCode.isNullOrBlank(),
            )
        }
    }

    fun onLoyaltyResult(isLoyaltyLinked: Boolean) {
        _viewState.update {
            it.copy(isLoyaltyLinked = isLoyaltyLinked)
        }
    }

    /**
     * The returned Job is tied to viewModelScope and is cancelled with it.
     */
    fun obtainEvent(event: ComarchRegistrationInfoEvent): Job = viewModelScope.launch {
        eventFlow.emit(event)
    }

    /**
     * All five character rules must hold at once.
     */
    private fun isPasswordValid(password: String): Boolean =
        hasMin8Char(password) && hasUpperCase(password) && hasLowerCase(password) && hasAtLeastOneDigit(
            password
        ) && hasAtLeastOneSpecialChar(password)

    /**
     * Opt-in entries are added only when their checked value is non-null. The other entries are
     * always sent, and the map goes to doStep with this view model as the first argument.
     */
    private fun submitUserInput(viewState: ComarchRegistrationViewState) {
        val input = mutableMapOf<String, Any>()
        input["first_name"] = viewState.firstName
        input["last_name"] = viewState.lastName
        input["email"] = viewState.email
        input["password"] = viewState.password
        input["pinCode"] = viewState.pin
        viewState.isEmailPromoOffersChecked?.let { isChecked ->
            input["optInMarketingEmail"] = isChecked
        }
        viewState.isPushPromoOffersChecked?.let { isChecked ->
            input["optInMarketingPush"] = isChecked
        }
        viewState.isSMSPromoOffersChecked?.let { isChecked ->
            input["optInMarketingSms"] = isChecked
        }
        input["issueBiometricToken"] = viewState.isBiometricChecked
        p97IdentityFlow.doStep(this, input)
    }

    companion object {
        /**
         * These names are matched against the required key names and are reused as opt-in map
         * keys.
         */
        private const val KEY_OPT_IN_MARKETING_SMS = "optInMarketingSms"
        private const val KEY_OPT_IN_MARKETING_EMAIL = "optInMarketingEmail"
        private const val KEY_OPT_IN_MARKETING_PUSH = "optInMarketingPush"
    }
}
