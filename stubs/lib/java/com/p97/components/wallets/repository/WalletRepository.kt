// Stand-in for the P97 SDK's wallet repository, absent from the tree: the P97 wallet (payment)
// service is not rebuilt, so loading the user's wallets fails as an unreachable service would.
package com.p97.components.wallets.repository

import com.p97.components.wallets.network.response.Wallet
import java.io.IOException

class WalletRepository {
    suspend fun getWallets(): Result<List<Wallet>> =
        Result.failure(IOException("The wallet service can't be reached"))
}
