/*
 * Mutable holder for an account, a reference token and fdCustomerId. It is a plain class rather
 * than a data class, so instances compare by identity, and each instance gets its own fresh
 * ReferenceToken by default.
 */
package com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model

class GetNonceParameters(
    var account: Account? = null,
    var referenceToken: ReferenceToken = ReferenceToken(),
    var fdCustomerId: String? = null
)
