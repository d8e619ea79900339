package com.p97.pelsania.ui.activities

/**
 * Callers see the value "WALLETS"; editing it changes every use.
 */
const val Wallet = "WALLETS"
