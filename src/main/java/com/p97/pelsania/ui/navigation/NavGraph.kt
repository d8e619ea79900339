package com.p97.pelsania.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.p97.pelsania.home.homeNav.MainScreenView

/**
 * The activity's navigation graph: the main screen with its tabs. The sign-in screens are absent
 * (the P97 sign-in is not rebuilt), so a request to sign in opens nothing.
 */
@Composable
fun NavGraph(navController: NavHostController) {
    NavHost(navController, startDestination = "MAIN") {
        composable("MAIN") {
            MainScreenView(onNavigateToAuth = {})
        }
    }
}
