/*
 * Helpers that test a Resource for SUCCESS with non-null data. The newer one runs a block on that
 * data and returns null in every other case.
 */
@file:JvmName("ResourceKt")

package com.p97.components.wallets.utils.samsungpay

@Deprecated(
    message = "We are going to replace with letIfNotNullAndSuccess",
    replaceWith = ReplaceWith("letIfNotNullAndSuccess {} ?: run {}")
)
fun <T> Resource<out T>.isNotNullAndSuccess() = this.status == Status.SUCCESS && this.data != null

inline fun <T, R> Resource<out T>.letIfNotNullAndSuccess(block: (T) -> R): R? {
    return if (this.status == Status.SUCCESS && this.data != null) {
        block(this.data)
    } else {
        null
    }
}
