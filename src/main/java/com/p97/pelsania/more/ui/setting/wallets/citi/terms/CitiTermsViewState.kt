/*
 * Terms screen state: an optional URL, a wallet-flow flag that defaults to true, and a route that
 * defaults to WalletsRoute.route.
 */
package com.p97.pelsania.more.ui.setting.wallets.citi.terms

import com.p97.pelsania.more.ui.setting.wallets.WalletsRoute

data class CitiTermsViewState(
    val url: String? = null,
    val isFromWalletFlow: Boolean = true,
    val route: String = WalletsRoute.route
)
