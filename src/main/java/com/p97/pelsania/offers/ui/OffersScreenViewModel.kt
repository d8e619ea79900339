/*
 * Loads loyalty offers for the offers screen and exposes them as an immutable view state. Callers
 * push events through obtainEvent into a shared flow, and one coroutine started in init handles
 * each event in turn by copying the state. On resume it clears the list, rereads the cached
 * station and runs the load chain: the wallet's instant-savings flag decides whether offers are
 * needed at all; the loyalty program id comes from the cache or from a loyalty card lookup; offers
 * come from the repository's held value or a fetch. The mutable fields stationDetails and
 * loyaltyProgramId are read by these paths, so the station must be cached before offers arrive.
 */
package com.p97.pelsania.offers.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.p97.components.auth.base.manager.SessionManager
import com.p97.components.loyalty.repository.LoyaltyRepository
import com.p97.components.offers.repository.OffersRepository
import com.p97.components.stores.data.store.Store
import com.p97.components.wallets.repository.WalletRepository
import com.p97.pelsania.theme.data.ConfigAppFeature
import com.p97.pelsania.ui.base.BaseViewModel
import com.p97.pelsania.ui.cache.Cache
import com.p97.pelsania.ui.data.LocalCacheRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OffersScreenViewModel(
    private val offersRepository: OffersRepository,
    private val walletRepository: WalletRepository,
    private val cache: Cache,
    private val localCacheRepository: LocalCacheRepository,
    authManager: SessionManager,
    private val loyaltyRepository: LoyaltyRepository,
    val configAppFeature: ConfigAppFeature,
) : BaseViewModel(), DefaultLifecycleObserver {
    private val isAuthorized = authManager.isUserAuthorized()
    internal var stationDetails: Store? = null
    /**
     * With no replay, an event emitted while nothing is collecting is dropped, so the collector in
     * init must subscribe first.
     */
    private val eventFlow = MutableSharedFlow<OffersEvent>()
    private val _viewState: MutableStateFlow<OffersViewState> = MutableStateFlow(OffersViewState())
    val viewState: StateFlow<OffersViewState> = _viewState.asStateFlow()

    private var loyaltyProgramId: String? = null

    init {
        viewModelScope.launch {
            _viewState.update {
                it.copy(
                    isAuthorized = this@OffersScreenViewModel.isAuthorized,
                )
            }
            // This collect never completes, so the coroutine lives until viewModelScope is
            // cancelled and handles events one at a time, in the order they were emitted.
            eventFlow.collect { step ->
                when (step) {
                    is OffersEvent.OfferItemClicked -> {
                        _viewState.update {
                            it.copy(clickedOffer = step.clickedOffer)
                        }
                    }
                    is OffersEvent.PreferredPayment -> {
                        _viewState.update {
                            it.copy(isInstantSavings = step.isInstantSavings)
                        }
                    }
                    is OffersEvent.Success -> {
                        val deviceDensity = localCacheRepository.deviceDensity
                        // Without a station id (null or empty), only "CB" offers are kept. With
                        // one, only "CR" offers are kept, capped at the first 20, so 30 matching
                        // offers show as 20.
                        var offers = if (stationDetails?.id.isNullOrEmpty()) {
                            step.offerList
                                .filter { it.offerType == "CB" }
                        } else {
                            step.offerList
                                .filter { it.offerType == "CR" }
                                .take(20)
                        }
                        // Each offer keeps only images whose resolution equals the device density,
                        // and an offer with no such image ends up with an empty list.
                        offers = offers.map { offers ->
                            offers.copy(images = offers.images
                                .filter { images -> images.resolution == deviceDensity })
                        }
                        _viewState.update {
                            it.copy(
                                offers = offers,
                                isStationIdEmpty = stationDetails?.id.isNullOrEmpty()
                            )
                        }
                    }
                    is OffersEvent.PullToRefresh -> {
                        // getOffers fetches anew only when the repository's held value is null,
                        // which is what is posted here before the reload.
                        offersRepository.postOffers(null)
                        getLoyaltyData()
                    }
                    is OffersEvent.Error -> {
                        _viewState.update {
                            it.copy(
                                isLoading = false,
                                error = step.error
                            )
                        }
                    }
                }
            }
        }
        // Only authorized users start in the loading state, because getLoyaltyData does nothing
        // for anyone else.
        if (isAuthorized)
            setLoading(true)
        // A cached program id lets getLoyaltyData go straight to getOffers and skip the loyalty
        // card lookup.
        loyaltyProgramId = cache.getCached("LOYALTY_PROGRAM_ID")
    }

    override fun onResume(owner: LifecycleOwner) {
        // The empty Success clears the shown offers before the reload, and the station is reread
        // so the offer filter sees the current station id.
        obtainEvent(OffersEvent.Success(listOf()))
        stationDetails = cache.getCached("STATION")
        getLoyaltyData()
    }

    fun obtainEvent(event: OffersEvent) = viewModelScope.launch {
        eventFlow.emit(event)
    }

    /**
     * A held response is shown at once and loading ends. Otherwise a fetch is launched, with this
     * view model passed to the repository.
     */
    private fun getOffers(loyaltyID: String) {
        val offersResponse = offersRepository.getOffers().value
        if (offersResponse == null) {
            loadOffers(loyaltyID)
        } else {
            obtainEvent(OffersEvent.Success(offersResponse))
            onDone()
        }
    }

    /**
     * If instant savings is true, only that preference is recorded and loading ends. If it is
     * false, offers are loaded. If the flag has no value yet, nothing runs after setLoading(true).
     */
    internal fun getLoyaltyData() {
        if (isAuthorized) {
            setLoading(true)
            val isInstantSavings = walletRepository.isInstanceSaving()
            if (isInstantSavings.value != null) {
                isInstantSavings.value?.let {
                    obtainEvent(OffersEvent.PreferredPayment(it))
                    if (!it) {
                        if (loyaltyProgramId != null)
                            getOffers(loyaltyProgramId ?: "")
                        else
                            getLoyaltyProgram()
                    } else {
                        onDone()
                    }
                }
            }

        }
    }

    private fun loadOffers(loyaltyID: String) = viewModelScope.launch {
        offersRepository
            .fetchOffers(loyaltyID, this@OffersScreenViewModel)
    }

    private fun getLoyaltyProgram() = viewModelScope.launch {
        setLoading(true)
        loyaltyRepository.getLoyaltyCards().onSuccess { loyaltyPrograms ->
            if (loyaltyPrograms.isNotEmpty()) {
                // The isExxonCAApp case takes the first program. Otherwise the first program with
                // providerId "Comarch" is taken, and loading stops if none matches.
                val comarch = if (configAppFeature.isExxonCAApp) {
                    loyaltyPrograms.first()
                } else {
                    loyaltyPrograms.firstOrNull {
                        it.providerId.equals("Comarch")
                    } ?: run {
                        setLoading(false)
                        return@onSuccess
                    }
                }
                // A null program id becomes "", so nothing is cached and no offers are requested.
                val loyaltyProgramId = comarch.loyaltyProgramId ?: ""
                if (loyaltyProgramId.isNotEmpty()) {
                    //set loyalty program id
                    cache.setCached("LOYALTY_PROGRAM_ID", loyaltyProgramId)
                    //get offers
                    getOffers(loyaltyProgramId)
                }
            } else {
                //stop the loading
                setLoading(false)
            }
        }.onFailure {
            setLoading(false)
            // The Error event also clears isLoading in the view state, and a failure with no
            // message is stored as an empty string.
            obtainEvent(OffersEvent.Error(it.message ?: ""))
        }
    }

}
