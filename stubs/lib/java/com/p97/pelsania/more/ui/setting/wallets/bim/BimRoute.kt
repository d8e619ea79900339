// Stand-in for the BIM enrollment screen, absent from the tree (nothing in it says what the screen
// shows): its route opens a plain page with the screen's title.
package com.p97.pelsania.more.ui.setting.wallets.bim

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.p97.pelsania.ui.navigation.StandInScreen

object BimRoute {
    const val route = "BIM_ENROLLMENT"

    fun composable(builder: NavGraphBuilder, navController: NavHostController) {
        builder.composable(route) { StandInScreen("BIM enrollment") }
    }
}
