package com.p97.pelsania.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.p97.pelsania.home.navigation.NavigationDestination
import com.p97.pelsania.offers.ui.Offers
import com.p97.pelsania.offers.ui.OffersViewState
import com.p97.pelsania.ui.base.BaseViewState

/**
 * The activity's navigation graph. Of the tab screens only the offers screen is in the tree, and
 * with no session layer (SessionManager) the user is signed out: it shows the sign-in prompt.
 */
@Composable
fun NavGraph(navController: NavHostController) {
    NavHost(navController, startDestination = NavigationDestination.OFFERS.screenRoute) {
        composable(NavigationDestination.OFFERS.screenRoute) {
            Offers(
                viewState = OffersViewState(),
                baseState = BaseViewState(),
                obtainEvent = {},
                onLoginClicked = {}
            )
        }
    }
}
