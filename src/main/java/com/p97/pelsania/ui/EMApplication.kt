/*
 * Renders NavGraph inside the EMTheme composable, using the NavHostController supplied by the
 * caller.
 */
package com.p97.pelsania.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.p97.pelsania.theme.EMTheme
import com.p97.pelsania.ui.navigation.NavGraph

@Composable
fun EMApp(navController: NavHostController) {
    EMTheme {
        NavGraph(navController)
    }
}
