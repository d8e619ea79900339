/*
 * Two outcome values: success or error.
 */
package com.p97.components.wallets.utils.samsungpay

enum class Status {
    SUCCESS,
    ERROR,
}
