// Stand-in for the p97 home section's nested graph, absent from the tree: the screens it would hold
// are absent and nothing in the tree navigates to one, so it registers none.
package com.p97.pelsania.home.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

fun homeGraph(builder: NavGraphBuilder, navController: NavHostController, onNavigateToAuth: (String?) -> Unit) {
}
