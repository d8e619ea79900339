/*
 * Registers the wallet-related routes on the given graph builder, each route object adding its own
 * composable destination.
 */
package com.p97.pelsania.more.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.p97.pelsania.more.ui.setting.wallets.WalletsRoute
import com.p97.pelsania.more.ui.setting.wallets.bim.BimRoute
import com.p97.pelsania.more.ui.setting.wallets.giftcarddetails.GiftCardDetailsRoute
import com.p97.pelsania.more.ui.setting.wallets.walletdetails.WalletDetailsRoute

/**
 * The more tab's routes on the main screen's graph. Of its screens only the wallet list is in the
 * tree, with the screens it opens; none of them signs in, so [onNavigateToAuth] is not called.
 */
fun moreGraph(
    builder: NavGraphBuilder,
    navController: NavHostController,
    onNavigateToAuth: (String?) -> Unit
) {
    // Each route receives navController so its screens can navigate onward to one another.
    WalletsRoute.composable(builder, navController)
    BimRoute.composable(builder, navController)
    GiftCardDetailsRoute.composable(builder, navController)
    WalletDetailsRoute.composable(builder, navController)
}
