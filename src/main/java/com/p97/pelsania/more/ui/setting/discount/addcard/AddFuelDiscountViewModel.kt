package com.p97.pelsania.more.ui.setting.discount.addcard

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.p97.components.loyalty.network.request.MultiLoyaltyRequest
import com.p97.components.loyalty.repository.LoyaltyRepository
import com.p97.components.network.error.ApiError
import com.p97.pelsania.more.R
import com.p97.pelsania.more.ui.setting.wallets.utils.FormatCardData
import com.p97.pelsania.ui.EventItem
import com.p97.pelsania.ui.base.BaseViewModel
import com.p97.pelsania.ui.cache.Cache
import com.p97.pelsania.ui.utils.localized
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives the add-discount-card screen: the UI passes input to obtainEvent, which pushes it into
 * eventFlow, and one collector started in init turns each event into a new _viewState. A valid
 * AddCardClicked sends the number and PIN to the loyalty repository, and the result comes back
 * through the same flow as AddedWallet or ErrorOccurred.
 */
class AddFuelDiscountViewModel(
    private val loyaltyRepository: LoyaltyRepository,
    private val cache: Cache
) : BaseViewModel() {

    /**
     * Has no replay and no buffer, so an event emitted while no collector is subscribed is
     * dropped. With the collector present, events are handled one at a time in the order they are
     * emitted.
     */
    private val eventFlow = MutableSharedFlow<AddFuelDiscountEvent>()

    companion object {
        private const val LOYALTY_PROGRAM_ID_KEY = "LOYALTY_PP_PROGRAM_ID"
    }

    /**
     * Evaluated on first access and then kept, so later writes to the same cache key do not change
     * this value.
     */
    private val loyaltyProgramId by lazy {
        cache.getCached(LOYALTY_PROGRAM_ID_KEY) as String?
    }

    private val _viewState: MutableStateFlow<AddFuelDiscountViewState> =
        MutableStateFlow(AddFuelDiscountViewState())
    val viewState = _viewState.asStateFlow()

    /**
     * Emitted when ContinuePressed is handled. There is no replay, so only collectors subscribed
     * at that moment receive it.
     */
    private val _onSuccess = MutableSharedFlow<Unit>()
    internal val onSuccess = _onSuccess.asSharedFlow()

    /**
     * Skips the network call when a program id is already cached. Otherwise it caches the
     * loyaltyProgramId of the first card whose providerId matches. Both paths call onDone after
     * setLoading(true).
     */
    private fun getLoyaltyPrograms() {
        viewModelScope.launch {
            setLoading(true)

            if (!loyaltyProgramId.isNullOrEmpty()) {
                onDone()
                return@launch
            }

            // On failure, or when no card matches, nothing is cached and no error event is raised;
            // onDone below still runs.
            loyaltyRepository.getLoyaltyCards().onSuccess { response ->
                val loyaltyId =
                    response.firstOrNull { it.providerId.equals("PricePrivileges") }?.loyaltyProgramId
                loyaltyId?.let { cache.setCached(LOYALTY_PROGRAM_ID_KEY, it) }
            }

            onDone()
        }
    }

    /**
     * The program lookup starts before the collector is launched, and the collector runs for the
     * lifetime of viewModelScope.
     */
    init {
        getLoyaltyPrograms()
        viewModelScope.launch {
            eventFlow.collect { event ->
                when (event) {
                    is AddFuelDiscountEvent.AddedWallet -> {
                        logEventCommon(EventItem.PaymentMethodAdded)
                        _viewState.update {
                            it.copy(isSuccess = true)
                        }
                    }

                    is AddFuelDiscountEvent.ErrorOccurred -> {
                        _viewState.update {
                            it.copy(
                                isError = true,
                                backendErrorText = event.error
                            )
                        }
                    }

                    is AddFuelDiscountEvent.ContinuePressed -> {
                        // isSuccess is cleared before onSuccess is emitted. While that emit
                        // suspends, this collector processes no further events.
                        _viewState.update {
                            it.copy(
                                isSuccess = false
                            )
                        }
                        _onSuccess.emit(Unit)
                    }

                    is AddFuelDiscountEvent.ErrorContinuePressed -> {
                        _viewState.update {
                            it.copy(
                                isError = false,
                                backendErrorText = ""
                            )
                        }
                    }

                    is AddFuelDiscountEvent.CardNumberChanged -> {
                        // Strip the slash delimiters from the regex-style format
                        val pattern = viewState.value.format.replace("/([^/]*)/g?".toRegex(), "$1")
                        // The pattern above keeps only the text between the slashes, so "/####
                        // ####/g" becomes "#### ####". Input that is not all digits, or is longer
                        // than 19 characters, leaves the stored number unchanged. isDigitsOnly
                        // accepts an empty string, so clearing the field is stored.
                        if (TextUtils.isDigitsOnly(event.cardNumber) && event.cardNumber.length <= 19) {
                            _viewState.update {
                                it.copy(
                                    cardNumberError = false,
                                    isCardNumberCorrect = false,
                                    cardNumber = event.cardNumber,
                                    formattedCardNumberText = FormatCardData.formatText(
                                        event.cardNumber,
                                        pattern = pattern
                                    )
                                )
                            }
                        }

                        // Checks the raw event length, separately from the digit check. Nothing in
                        // this class sets isInputComplete back to false.
                        if (event.cardNumber.length == 19) {
                            _viewState.update {
                                it.copy(
                                    isInputComplete = true
                                )
                            }
                        }
                    }

                    is AddFuelDiscountEvent.PinChanged -> {
                        // The upper bound comes from the pinLength currently held in state, not
                        // from a constant.
                        if (TextUtils.isDigitsOnly(event.pin) && event.pin.length <= viewState.value.pinLength) {
                            _viewState.update {
                                it.copy(
                                    pin = event.pin,
                                    isPinCorrect = false,
                                    pinError = false,
                                )
                            }
                        }

                        if (event.pin.length == viewState.value.pinLength) {
                            _viewState.update {
                                it.copy(
                                    isInputComplete = true
                                )
                            }
                        }
                    }

                    // isFieldsValid raises error flags as a side effect. The request uses the
                    // state as it is after validation.
                    AddFuelDiscountEvent.AddCardClicked -> {
                        if (isFieldsValid()) {
                            addCard(viewState.value)
                        }
                    }
                }
            }
        }
    }

    fun obtainEvent(event: AddFuelDiscountEvent) = viewModelScope.launch {
        eventFlow.emit(event)
    }

    /**
     * On success, onDone runs before AddedWallet is queued; on failure, ErrorOccurred is queued
     * first. Both results go through obtainEvent, so the init collector handles them like user
     * input.
     */
    private fun addCard(viewState: AddFuelDiscountViewState) = viewModelScope.launch {
        setLoading(true)
        loyaltyRepository.addMultiLoyalty(
            MultiLoyaltyRequest(
                number = viewState.cardNumber,
                loyaltyProgramId = loyaltyProgramId ?: "e3d0a887-c02f-4778-a4ec-d4b88d3b98a3",
                securityData = MultiLoyaltyRequest.SecurityData(viewState.pin)
            )
        ).onSuccess {
            onDone()
            obtainEvent(AddFuelDiscountEvent.AddedWallet)
        }.onFailure {
            obtainEvent(
                AddFuelDiscountEvent.ErrorOccurred(getHandledError(it))
            )
            onDone()
        }
    }

    /**
     * Checks run in order and stop at the first failure, so at most one flag is raised per click:
     * an empty number sets cardNumberError, a length other than cardLength sets
     * isCardNumberCorrect, an empty PIN sets isPinCorrect, and a PIN shorter than pinLength sets
     * pinError. Example: with cardLength 16, a 15-digit number and an empty PIN set only
     * isCardNumberCorrect. Passing every check clears all four flags.
     */
    private fun isFieldsValid(): Boolean {
        val isCardNumberMatchLength =
            viewState.value.cardNumber.length == viewState.value.cardLength
        return when {
            viewState.value.cardNumber.isEmpty() -> {
                _viewState.update {
                    it.copy(cardNumberError = true)
                }; false
            }

            !isCardNumberMatchLength -> {
                _viewState.update {
                    it.copy(isCardNumberCorrect = true)
                }; false
            }

            viewState.value.pin.isEmpty() -> {
                _viewState.update {
                    it.copy(isPinCorrect = true)
                }; false
            }

            viewState.value.pin.length < viewState.value.pinLength -> {
                _viewState.update {
                    it.copy(pinError = true)
                }; false
            }

            else -> {
                _viewState.update {
                    it.copy(
                        cardNumberError = false,
                        isCardNumberCorrect = false,
                        isPinCorrect = false,
                        pinError = false
                    )
                }; true
            }
        }
    }

    /**
     * Prefers the localized text for a non-blank ApiError key, then partnerApiMessage, then the
     * generic connection message. Example: an ApiError with a blank key and a null
     * partnerApiMessage yields the connection message, as does any non-ApiError throwable.
     */
    fun getHandledError(error: Throwable): String = when (error) {
        is ApiError -> error.key
            .takeUnless { key -> key.isBlank() }
            ?.let { errorText -> localized(errorText) }
            ?: error.partnerApiMessage
            ?: localized(R.string.pzv5_common_connection_to_server_problem)

        else -> localized(R.string.pzv5_common_connection_to_server_problem)
    }
}
