// Stand-in for the wallet details screen, absent from the tree (nothing in it says what the screen shows):
// its route, which carries the wallet's id, top-up type and deep-link flag, opens a plain page with
// the screen's title.
package com.p97.pelsania.more.ui.setting.wallets.walletdetails

import com.p97.pelsania.ui.navigation.StandInDetailsRoute

object WalletDetailsRoute : StandInDetailsRoute("WALLET_DETAILS", "Wallet details")
