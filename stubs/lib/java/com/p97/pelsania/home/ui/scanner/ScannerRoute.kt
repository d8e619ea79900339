// Stand-in for the p97 scanner screen, absent from the tree (nothing in it says what the screen shows): the
// route registers its destination and shows a plain page.
package com.p97.pelsania.home.ui.scanner

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.p97.pelsania.ui.navigation.StandInScreen

object ScannerRoute {
    fun composable(builder: NavGraphBuilder, navController: NavHostController) {
        builder.composable("SCANNER") { StandInScreen("Scanner") }
    }
}
