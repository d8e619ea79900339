/*
 * Turns wallet screen events into updates of a single WalletsViewState flow. LoadWallets and
 * PullToRefresh load the wallets; the other events step the location-check flags.
 */
package com.p97.pelsania.more.ui.setting.wallets

import androidx.lifecycle.viewModelScope
import com.p97.components.wallets.repository.WalletRepository
import com.p97.pelsania.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The wallet list's state: the user's wallets loaded from the wallet repository (a failure leaves
 * the list empty and keeps the error), and the location check that adding a card asks for. The
 * wallet selection screen that a granted check leads to is not in the tree, so the check only ends.
 */
class WalletsViewModel(
    private val walletRepository: WalletRepository
) : BaseViewModel() {

    private val _viewState = MutableStateFlow(WalletsViewState())
    /**
     * asStateFlow gives a read-only view, so screens cannot write the state.
     */
    val viewState: StateFlow<WalletsViewState> = _viewState.asStateFlow()

    /** The BIM enrollment status the wallet service reports; none is reported, so a BIM wallet opens enrollment. */
    var bimEnrollmentStatus: String? = null

    /**
     * Apart from loading, every event updates the state synchronously. The location flags follow a
     * sequence: CheckForLocationServices sets the check; then NavigateToWalletSelection clears it,
     * or ShowLocationServicesAlert clears it and raises the alert, which
     * DismissLocationServicesAlert lowers.
     */
    fun obtainEvent(event: WalletsEvent) {
        when (event) {
            // Each call launches a new load, so two quick refreshes run concurrently and the one
            // that finishes last sets the list.
            WalletsEvent.LoadWallets, WalletsEvent.PullToRefresh -> loadWallets()
            WalletsEvent.CheckForLocationServices -> _viewState.update { it.copy(checkForLocationServices = true) }
            WalletsEvent.NavigateToWalletSelection -> _viewState.update { it.copy(checkForLocationServices = false) }
            WalletsEvent.ShowLocationServicesAlert ->
                _viewState.update { it.copy(checkForLocationServices = false, showLocationServicesAlert = true) }
            WalletsEvent.DismissLocationServicesAlert -> _viewState.update { it.copy(showLocationServicesAlert = false) }
        }
    }

    /** The funding provider name of the wallet with that funding index (its card type). */
    fun getFundingProviderNameFromWallet(index: Int): String =
        viewState.value.walletData.firstOrNull { it.walletFundingIndex == index }?.fundingProviderName.orEmpty()

    /**
     * Loading is tracked in two places: in the base view model through setLoading and in the view
     * state's isLoading.
     */
    private fun loadWallets() = viewModelScope.launch {
        setLoading(true)
        _viewState.update { it.copy(isLoading = true) }
        // The call's result is handled by onSuccess and onFailure, and a success clears any
        // earlier error.
        walletRepository.getWallets()
            .onSuccess { wallets -> _viewState.update { it.copy(walletData = wallets, error = null, isLoading = false) } }
            .onFailure { e -> _viewState.update { it.copy(walletData = listOf(), error = e.message, isLoading = false) } }
        // Reached after either branch, so the base loading flag clears on success and on failure
        // alike.
        setLoading(false)
    }
}
