/*
 * Holds two wallet settings; the Samsung Pay service id is private and can be read only through
 * its getter.
 */
package com.p97.components.wallets

/**
 * Wallet settings of the host app, provided through Koin: the tenant (also the Samsung Pay
 * merchant id) and the service id registered with Samsung Pay.
 */
class WalletsConfig(
    val tenantId: String,
    private val samsungPayServiceId: String
) {
    fun getSamsungPayServiceId(): String = samsungPayServiceId
}
