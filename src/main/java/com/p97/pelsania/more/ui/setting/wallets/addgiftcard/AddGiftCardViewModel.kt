/*
 * Runs the add-gift-card screen: UI events go into a shared flow that one coroutine started in
 * init collects, and that coroutine updates the view state or starts the work. Continue validates
 * the card number and pin, then queues the submit event. Submitting fetches a wallet public key,
 * encrypts the card details with RSA and registers a GIFT wallet. A successful registration raises
 * AddedWallet, which reaches observers through onSuccess.
 */
package com.p97.pelsania.more.ui.setting.wallets.addgiftcard

import android.util.Base64
import androidx.lifecycle.viewModelScope
import com.p97.components.wallets.CardData
import com.p97.components.wallets.JalvafenSdkManager
import com.p97.components.wallets.network.request.EncryptionBlock
import com.p97.components.wallets.network.request.V5WalletRegisterRequest
import com.p97.components.wallets.repository.WalletRepository
import com.p97.components.wallets.utils.RSA
import com.p97.pelsania.more.ui.setting.wallets.utils.getHandledError
import com.p97.pelsania.ui.base.BaseViewModel
import com.p97.pelsania.ui.utils.removeSpaces
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

class AddGiftCardViewModel(
    private val walletRepository: WalletRepository
) : BaseViewModel() {

    // region event management
    private val eventFlow = MutableSharedFlow<AddGiftCardEvent>()

    /**
     * Emitting inside a launched coroutine lets callers that are not suspending queue an event.
     * The single collector in init then handles events one at a time, in the order they arrive.
     */
    fun obtainEvent(event: AddGiftCardEvent) =
        viewModelScope.launch { eventFlow.emit(event) }

    // endregion

    private val _viewState = MutableStateFlow(AddGiftCardViewState())
    val viewState: StateFlow<AddGiftCardViewState> = _viewState.asStateFlow()

    private val _onSuccess = MutableSharedFlow<Unit>()
    internal val onSuccess: SharedFlow<Unit> = _onSuccess.asSharedFlow()

    init {
        viewModelScope.launch {
            // A missing flag counts as true.
            val isFromWallet: Boolean = walletRepository.isFromWalletFlow().value ?: true
            _viewState.update {
                it.copy(isFromWallet = isFromWallet)
            }
            // Loads card types once before collection starts. The GetSupportedCoFCardTypes event
            // can reload them later.
            getCofCards()
            // This collect keeps running for as long as viewModelScope lives. Handlers that launch
            // their own coroutine (getCofCards, addWallet) run alongside it, so a new event can be
            // handled before they finish.
            eventFlow.collect { event ->
                when (event) {
                    AddGiftCardEvent.GetSupportedCoFCardTypes -> getCofCards()
                    is AddGiftCardEvent.CardNumberChanged -> _viewState.update { it.copy(cardNumber = event.cardNumber) }
                    is AddGiftCardEvent.PinChanged -> _viewState.update { it.copy(pin = event.pin) }
                    // Validation does not call addWallet directly. It queues AddGiftCardApi, so
                    // the submit is read from the state as it is when that event is handled.
                    AddGiftCardEvent.ContinuePressed -> validateFieldsAndSubmit()
                    AddGiftCardEvent.AddGiftCardApi -> addWallet(viewState.value.toCardData())
                    is AddGiftCardEvent.AddedWallet -> _onSuccess.emit(Unit)
                    else -> Unit
                }
            }
        }
    }

    fun getCofCards() =
        viewModelScope.launch {
            walletRepository.getSupportedCoFCardTypes().let { result ->
                if (result.isSuccess) {
                    result.getOrThrow().let { fields ->
                        // keep only the card types that are listed as supported
                        val supportedCofs = fields.cardTypes.filter {
                            // The supported-types value is turned into a string, stripped of
                            // spaces and uppercased, and each fetched type is kept if its
                            // normalised name occurs in that string. For example, "Master Card"
                            // becomes "MASTERCARD". Because this is a substring match, "VISA" also
                            // matches inside "VISADEBIT".
                            walletRepository.getSupportedCardTypes().value.toString().removeSpaces()
                                .uppercase().contains(it.cardType.removeSpaces().uppercase())
                        }
                        _viewState.update { viewState ->
                            viewState.copy(cofCards = supportedCofs)
                        }
                        onDone()
                    }
                }
                // A Result is either a success or a failure, so only one of onDone or onDoneError
                // runs.
                result.exceptionOrNull()?.let {
                    onDoneError(errorMessage = it.getHandledError())
                }
            }
        }

    /**
     * Turns on loading, fetches the public key, then registers the encrypted card. Every failure
     * ends in onDoneError.
     */
    private fun addWallet(cardData: CardData) =
        viewModelScope.launch {
            setLoading(true)
            walletRepository.v5GetWalletPublicKey().let { result ->
                if (result.isSuccess) {
                    result.getOrThrow().let { response ->
                        val request = V5WalletRegisterRequest(
                            walletType = "GIFT",
                            encryptionBlock = EncryptionBlock(
                                encryptedData = v5EncryptCardData(
                                    cardData = cardData,
                                    publicKey = response.publicKey
                                )
                            ),
                            sessionId = JalvafenSdkManager.getSessionId()
                        )
                        walletRepository.v5RegisterWallet(request = request).let {
                            if (it.isSuccess) {
                                it.getOrThrow().let { response ->
                                    onDone()
                                    // Routing this through the event flow makes the collector emit
                                    // onSuccess. Passing null to saveWallets afterwards replaces
                                    // the cached wallets.
                                    obtainEvent(AddGiftCardEvent.AddedWallet(response.userPaymentSourceId))
                                    walletRepository.saveWallets(null)
                                }
                            }
                            it.exceptionOrNull()?.let { throwable ->
                                onDoneError(errorMessage = throwable.getHandledError())
                            }
                        }
                    }
                }
                // Runs when fetching the public key fails; in that case no registration is
                // attempted.
                result.exceptionOrNull()?.let { throwable ->
                    onDoneError(errorMessage = throwable.getHandledError())
                }
            }
        }

    /**
     * Builds a JSON payload from the card data. The PAN has its spaces and hyphens removed, so
     * "6011 1234-5678" becomes "601112345678". cvv and zipCode are added only when they are
     * non-empty. The key string's bytes are Base64-encoded with DEFAULT flags and then handed to
     * RSA.v5Encrypt with the OAEP transformation.
     */
    private fun v5EncryptCardData(cardData: CardData, publicKey: String?): String {
        val pan = cardData.cardNumber.replace(" ", "").replace("-", "").trim()
        val json = JSONObject()
        json.put("pan", pan)
        json.put("expDate", cardData.expDate)
        if (cardData.cvv.isNotEmpty()) {
            json.put("cvv", cardData.cvv)
        }
        if (cardData.zipCode.isNotEmpty()) {
            json.put("zipCode", cardData.zipCode)
        }
        val encodedKey = Base64.encodeToString(publicKey?.toByteArray(), Base64.DEFAULT)
        return RSA.v5Encrypt(json.toString(), encodedKey!!, false, "RSA/ECB/OAEPPadding")
    }

    private fun validateFieldsAndSubmit() {
        if (isFieldsValid()) {
            obtainEvent(AddGiftCardEvent.AddGiftCardApi)
        }
    }

    /**
     * Checks run in order and stop at the first empty field. A failing check sets only its own
     * flag and leaves the other flags as they were. Passing both checks clears all four error
     * flags.
     */
    private fun isFieldsValid(): Boolean {
        return when {
            viewState.value.cardNumber.isEmpty() -> {
                _viewState.update { viewState ->
                    viewState.copy(
                        isCardNumberError = true
                    )
                }
                false
            }
            // Reached only when the card number is not empty.
            viewState.value.pin.isEmpty() -> {
                _viewState.update { viewState ->
                    viewState.copy(
                        isExpMmYyError = true
                    )
                }
                false
            }
            else -> {
                _viewState.update { viewState ->
                    viewState.copy(
                        isCardNumberError = false,
                        isCardNumberInvalidError = false,
                        isExpMmYyError = false,
                        isCvvError = false
                    )
                }
                true
            }
        }
    }

}
