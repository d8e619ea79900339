/*
 * Parcels as an empty object, since Parcelize has no properties to write; toString shows only the
 * class name.
 */
package com.p97.components.wallets.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Details of a prepaid (gift) card wallet; the app reads none of its fields.
 */
@Parcelize
class PrePaidCardInfoResponse : Parcelable {
    override fun toString(): String = "PrePaidCardInfoResponse()"
}
