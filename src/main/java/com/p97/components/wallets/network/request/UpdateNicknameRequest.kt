/*
 * Request body carrying a single new nickname, which must be non-null.
 */
package com.p97.components.wallets.network.request

data class UpdateNicknameRequest(
    var nickName:String
)
