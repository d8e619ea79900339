/*
 * Lists the wallet screen's actions as singleton events that carry no data.
 */
package com.p97.pelsania.more.ui.setting.wallets

/** What the wallet list screen sends its view model. */
sealed class WalletsEvent {
    object LoadWallets : WalletsEvent()
    /**
     * Starts the location check that adding a card requires.
     */
    object CheckForLocationServices : WalletsEvent()
    object PullToRefresh : WalletsEvent()
    object NavigateToWalletSelection : WalletsEvent()
    object ShowLocationServicesAlert : WalletsEvent()
    object DismissLocationServicesAlert : WalletsEvent()
}
