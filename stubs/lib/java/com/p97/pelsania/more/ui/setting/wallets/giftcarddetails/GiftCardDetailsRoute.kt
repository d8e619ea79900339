// Stand-in for the gift card details screen, absent from the tree (nothing in it says what the screen shows):
// its route, which carries the wallet's id, top-up type and deep-link flag, opens a plain page with
// the screen's title.
package com.p97.pelsania.more.ui.setting.wallets.giftcarddetails

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.p97.pelsania.ui.navigation.StandInScreen

object GiftCardDetailsRoute {
    private const val ROUTE = "GIFT_CARD_DETAILS"
    private val arguments = listOf("id", "topUpTypeId", "isRemoveDeepLinkExtraData")

    fun route(id: String, topUpTypeId: String, isRemoveDeepLinkExtraData: String): String =
        "$ROUTE?id=$id&topUpTypeId=$topUpTypeId&isRemoveDeepLinkExtraData=$isRemoveDeepLinkExtraData"

    fun composable(builder: NavGraphBuilder, navController: NavHostController) {
        builder.composable(
            route = ROUTE + arguments.joinToString("&", prefix = "?") { "$it={$it}" },
            arguments = arguments.map { navArgument(it) { defaultValue = "" } }
        ) { StandInScreen("Gift card details") }
    }
}
