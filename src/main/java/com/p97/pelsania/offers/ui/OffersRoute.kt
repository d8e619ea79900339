/*
 * Adds the offers tab's destination to the navigation graph.
 */
package com.p97.pelsania.offers.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.p97.pelsania.home.navigation.NavigationDestination
import com.p97.pelsania.ui.base.BaseViewState

/**
 * The offers tab. Its view model rests on the P97 offers layer, absent from the tree, so the screen
 * shows its signed-out state; signing in is handed to [onNavigateToAuth].
 */
class OffersRoute(private val onNavigateToAuth: (String?) -> Unit) {
    fun composable(builder: NavGraphBuilder, navController: NavHostController) {
        // Registered under the OFFERS destination's screenRoute, so navigating to that string
        // opens this screen.
        builder.composable(NavigationDestination.OFFERS.screenRoute) {
            // A new default OffersViewState is built on each composition, with isAuthorized false
            // and no offers, and events go to a lambda that does nothing.
            Offers(
                viewState = OffersViewState(),
                baseState = BaseViewState(),
                obtainEvent = {},
                onLoginClicked = onNavigateToAuth
            )
        }
    }
}
