// Stand-in for the p97 Citi apply-and-buy screen, absent from the tree (only its events are):
// the route that the offers graph opens for the "citiapplyandbuy" path, showing a plain page.
package com.p97.pelsania.more.ui.setting.wallets.citiapplyandbuy

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.p97.pelsania.ui.navigation.StandInScreen

object CitiApplyRoute {
    const val route = "CITI_APPLY_AND_BUY"

    fun composable(builder: NavGraphBuilder, navController: NavHostController) {
        builder.composable(route) { StandInScreen("Apply for a Citi card") }
    }
}
