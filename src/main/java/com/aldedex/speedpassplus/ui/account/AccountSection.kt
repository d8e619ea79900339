/*
 * Names the account screen sections used to restore its scroll position.
 */
package com.aldedex.speedpassplus.ui.account

enum class AccountSection {
    ACCOUNT, REWARDS, MEMBERSHIPS, PAYMENT_METHOD, PAYMENT_HISTORY, HELP
}
