/*
 * Renders the wallet rows and the back button of the wallet screen's top bar.
 */
package com.p97.pelsania.more.ui.setting.wallets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.p97.components.wallets.network.response.Wallet
import com.p97.pelsania.theme.spacing

/**
 * The user's wallets, one row each: its name and subtitle. A tap hands on the wallet's funding
 * index (its card type) and the wallet.
 */
@Composable
fun WalletsList(
    walletData: List<Wallet>,
    appLanguage: String,
    onWalletListItemClicked: (cardType: Int, wallet: Wallet) -> Unit
) {
    // Read once per composition; spacing.medium, 16dp by default, pads each row.
    val spacing = MaterialTheme.spacing
    // A plain Column composes every wallet at once, so all rows exist even when they are off
    // screen.
    Column(modifier = Modifier.fillMaxWidth()) {
        walletData.forEach { wallet ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onWalletListItemClicked(wallet.walletFundingIndex, wallet) }
                    .padding(spacing.medium)
            ) {
                // The nickname is shown unless it is blank. For example, a nickname of "  " falls
                // back to mainDisplayText.
                Text(text = wallet.nickName.ifBlank { wallet.mainDisplayText }, style = MaterialTheme.typography.subtitle1)
                // The subtitle line is left out when getWalletSubtitle returns null, so rows can
                // differ in height.
                wallet.getWalletSubtitle()?.let { Text(text = it, style = MaterialTheme.typography.body2) }
            }
            // A divider follows every row, including the last one.
            Divider()
        }
    }
}

/** The wallet screen's back arrow. */
@Composable
fun WalletTopBarNavigation(onBackClicked: () -> Unit) {
    IconButton(onClick = onBackClicked) {
        // The onSurface tint keeps the arrow in the theme's text colour.
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null, tint = MaterialTheme.colors.onSurface)
    }
}
