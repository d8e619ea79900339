package com.p97.components.wallets.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Provider data of a wallet; zipLineUserHasToken tells whether the user already holds a token
 * with the ZipLine (bank account) provider.
 */
@Parcelize
data class WalletPayload(
    val zipLineUserHasToken: Boolean = false
) : Parcelable
