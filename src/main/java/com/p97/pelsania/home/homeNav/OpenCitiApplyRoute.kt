/*
 * Turns a path string into navigation, opening the apply-and-buy route for one exact path only.
 */
package com.p97.pelsania.home.homeNav

import androidx.navigation.NavHostController
import com.p97.pelsania.more.ui.setting.wallets.citiapplyandbuy.CitiApplyRoute

internal class OpenCitiApplyRoute(
    private val navController: NavHostController
) : (String) -> Unit {
    override fun invoke(path: String) {
        // Any other path is ignored and causes no navigation.
        if (path == "citiapplyandbuy") {
            // The comparison is exact and case-sensitive, so a path with different casing or extra
            // characters does not navigate.
            navController.navigate(CitiApplyRoute.route)
        }
    }
}
