// Stand-in for the p97 offers section's nested graph, absent from the tree: of its screens the tree
// names only the Citi apply-and-buy route, which the main screen opens for the "citiapplyandbuy"
// path; the screens that would hand such a path on are absent.
package com.p97.pelsania.offers.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.p97.pelsania.more.ui.setting.wallets.citiapplyandbuy.CitiApplyRoute

fun offerGraph(builder: NavGraphBuilder, navController: NavHostController, onPath: (String) -> Unit) {
    CitiApplyRoute.composable(builder, navController)
}
