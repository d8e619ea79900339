/*
 * Holds the wallets screen state; isLoading starts true, so the first frame shows loading before
 * any wallets arrive.
 */
package com.p97.pelsania.more.ui.setting.wallets

import com.p97.components.wallets.network.response.Wallet

data class WalletsViewState(
    var walletData: List<Wallet> = listOf(),
    val error: String? = null,
    var isLoading: Boolean = true,
    val checkForLocationServices: Boolean = false,
    val showLocationServicesAlert: Boolean = false
)
