/*
 * Wraps a call result with a status, an optional payload and a message. The success factory sets
 * an empty message, and the error factory can also carry a key and a connection flag.
 */
package com.p97.components.wallets.utils.samsungpay

data class Resource<T>(
    val status: Status,
    val data: T?,
    val message: String,
    val errorKey: String? = null,
    val isConnectionIssue: Boolean? = false
) {
    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(status = Status.SUCCESS, data = data, message = "")
        }

        fun <T> error(msg: String, data: T?, errorKey: String? = null, isConnectionIssue: Boolean? = false): Resource<T> {
            return Resource(status = Status.ERROR, data = data, message = msg, errorKey = errorKey, isConnectionIssue = isConnectionIssue)
        }
    }
}
