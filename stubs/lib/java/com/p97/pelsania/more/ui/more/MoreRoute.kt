// Stand-in for the p97 more screen, absent from the tree (nothing in it says what the screen shows): the
// route registers its destination and shows a plain page.
package com.p97.pelsania.more.ui.more

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.p97.pelsania.home.navigation.NavigationDestination
import com.p97.pelsania.ui.utils.localizedString
import com.p97.pelsania.ui.navigation.StandInScreen

class MoreRoute(onNavigateToAuth: (String?) -> Unit) {
    fun composable(builder: NavGraphBuilder, navController: NavHostController) {
        builder.composable(NavigationDestination.MORE.screenRoute) {
            StandInScreen(NavigationDestination.MORE.title.localizedString())
        }
    }
}
