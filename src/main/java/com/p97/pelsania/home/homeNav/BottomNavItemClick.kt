/*
 * Handles a tap on one bottom navigation tab. The home tab pops back to its existing entry; any
 * other tab navigates with single-top, save-state and restore-state options, so each tab keeps one
 * entry.
 */
package com.p97.pelsania.home.homeNav

import androidx.navigation.NavController
import com.p97.pelsania.home.navigation.NavigationDestination

/**
 * Implemented as Function0, so an instance can be passed directly wherever a () -> Unit click
 * handler is expected.
 */
internal class BottomNavItemClick(
    private val item: NavigationDestination,
    private val navController: NavController,
) : Function0<Unit> {
    /**
     * Routes are compared as strings, so any destination whose screenRoute equals home's takes the
     * pop branch.
     */
    override fun invoke() {
        // The home tab returns to the existing home entry instead of navigating again
        if (item.screenRoute == NavigationDestination.HOME.screenRoute) {
            // With inclusive false the home entry itself stays; if home is not on the back stack,
            // the call pops nothing and returns false.
            navController.popBackStack(
                route = NavigationDestination.HOME.screenRoute,
                inclusive = false
            )
        } else {
            // Example: from home, tapping offers pops to the start route, saving the state of what
            // was popped, and then pushes offers; tapping offers again while it is on top reuses
            // that entry.
            navController.navigate(item.screenRoute) {
                // Popping to the graph's start keeps the back stack one tab deep; with no start
                // route the pop is skipped.
                navController.graph.startDestinationRoute?.let { screenRoute ->
                    popUpTo(screenRoute) {
                        // Saved state lets a tab reopen where the user left it when restoreState
                        // is set.
                        saveState = true
                    }
                }
                // Reselecting the current tab reuses its entry instead of stacking a copy.
                launchSingleTop = true
                restoreState = true
            }
        }
    }
}
