package com.p97.pelsania.ui.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * What the screens' view models share: the loading state and the navigation requests, which the
 * screen's route (NavRoute) applies to the navigation controller, each once.
 */
open class BaseViewModel : ViewModel() {

    private val _baseState = MutableStateFlow(BaseViewState())
    val baseState: StateFlow<BaseViewState> = _baseState.asStateFlow()

    private val _navigation = Channel<Navigation>(Channel.UNLIMITED)
    val navigation: Flow<Navigation> = _navigation.receiveAsFlow()

    fun setLoading(isLoading: Boolean) {
        _baseState.update { it.copy(isLoading = isLoading) }
    }

    fun navigateToRoute(route: String) {
        _navigation.trySend(Navigation.ToRoute(route))
    }

    fun navigateUp() {
        _navigation.trySend(Navigation.Up)
    }

    sealed class Navigation {
        data class ToRoute(val route: String) : Navigation()
        object Up : Navigation()
    }
}
