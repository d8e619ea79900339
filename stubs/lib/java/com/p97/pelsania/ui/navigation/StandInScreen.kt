// Stand-in for the p97 screens that the tree's routes and graphs open and that are absent from it
// (nothing in the tree says what they show): a plain page with the screen's title, and the route of
// the wallet details screens.
package com.p97.pelsania.ui.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

@Composable
fun StandInScreen(title: String) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = title, style = MaterialTheme.typography.h6)
    }
}

/**
 * The route of an absent wallet details screen, which carries the wallet's id, top-up type and
 * deep-link flag, opening a plain page with the screen's title.
 */
open class StandInDetailsRoute(private val name: String, private val title: String) {
    private val arguments = listOf("id", "topUpTypeId", "isRemoveDeepLinkExtraData")

    fun route(id: String, topUpTypeId: String, isRemoveDeepLinkExtraData: String): String =
        "$name?id=$id&topUpTypeId=$topUpTypeId&isRemoveDeepLinkExtraData=$isRemoveDeepLinkExtraData"

    fun composable(builder: NavGraphBuilder, navController: NavHostController) {
        builder.composable(
            route = name + arguments.joinToString("&", prefix = "?") { "$it={$it}" },
            arguments = arguments.map { navArgument(it) { defaultValue = "" } }
        ) { StandInScreen(title) }
    }
}
